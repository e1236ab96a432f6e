// Stand-in for the B4A "XmlLayoutBuilder" library: loads app resources by name, written from the callers
// (GetDrawable("save_w") and the like).
package anywheresoftware.b4a.object;

import android.content.Context;
import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
	/** The drawable resource with this name. */
	public Drawable GetDrawable(String Name) {
		Context c = BA.applicationContext;
		int id = c.getResources().getIdentifier(Name, "drawable", c.getPackageName());
		if (id == 0)
			throw new RuntimeException("Resource not found: drawable/" + Name);
		return c.getResources().getDrawable(id, c.getTheme());
	}
}
