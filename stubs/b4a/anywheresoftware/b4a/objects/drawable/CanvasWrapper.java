// Stand-in for the B4A core "Canvas" object; only its nested Bitmap wrapper is used (a bitmap decoded from a stream),
// written from the callers.
package anywheresoftware.b4a.objects.drawable;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize2(InputStream InputStream) throws IOException {
			Bitmap b = BitmapFactory.decodeStream(InputStream);
			if (b == null)
				throw new IOException("Error loading bitmap.");
			setObject(b);
		}
	}
}
