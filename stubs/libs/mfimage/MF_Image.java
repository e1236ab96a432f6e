// Stand-in for the B4A image library mfimage (MF_Image): a bitmap as Base64 text for the item upload.
package mfimage;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class MF_Image {
    /** The bitmap compressed as JPEG at quality (0..100), Base64 without line breaks. */
    public String BitmapToString(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
