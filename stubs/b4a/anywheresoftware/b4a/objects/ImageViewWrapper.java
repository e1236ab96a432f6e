// Stand-in for the B4A core "ImageView" view wrapper: a real android.widget.ImageView; Gravity.FILL (the default)
// stretches the bitmap, other gravities keep its proportions. Raises <eventname>_click.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			ImageView v = new ImageView(ba.viewContext());
			v.setScaleType(ImageView.ScaleType.FIT_XY);
			setObject(v);
		}
		super.innerInitialize(ba, eventName, true);
	}

	public Bitmap getBitmap() {
		Drawable d = getObject().getDrawable();
		return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
	}

	public void setBitmap(Bitmap Bitmap) {
		getObject().setImageBitmap(Bitmap);
	}

	public void setGravity(int Gravity) {
		getObject().setScaleType(Gravity == android.view.Gravity.FILL ? ImageView.ScaleType.FIT_XY
				: Gravity == android.view.Gravity.CENTER ? ImageView.ScaleType.CENTER_INSIDE
				: ImageView.ScaleType.FIT_CENTER);
	}
}
