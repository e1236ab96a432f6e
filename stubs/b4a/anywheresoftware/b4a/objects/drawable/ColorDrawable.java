// Stand-in for the B4A core "ColorDrawable" object: a solid colour with rounded corners (a GradientDrawable),
// written from the callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import anywheresoftware.b4a.AbsObjectWrapper;

public class ColorDrawable extends AbsObjectWrapper<Drawable> {
	/** Color is an ARGB int, CornerRadius in pixels. */
	public void Initialize(int Color, int CornerRadius) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(Color);
		drawable.setCornerRadius(CornerRadius);
		setObject(drawable);
	}
}
