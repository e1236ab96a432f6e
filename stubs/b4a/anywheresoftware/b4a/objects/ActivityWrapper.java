// Stand-in for the B4A runtime class ActivityWrapper: the "Activity" object of an activity module,
// wrapping the activity's root BALayout.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.LayoutLoader;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    public void reinitializeForShell(BA ba, String name) {
        setObject(ba.vg);
        innerInitialize(ba, name.toLowerCase(BA.cul), true);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    /** Loads the layout file layouts/<name>.json into the activity (see LayoutLoader). */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutLoader.load(layoutFile, ba, getObject(), getWidth(), getHeight());
    }

    public void Finish() {
        Activity a = ba != null ? ba.activity : null;
        if (a == null && getObject() != null && getObject().getContext() instanceof Activity)
            a = (Activity) getObject().getContext();
        if (a != null)
            a.finish();
    }

    @Override
    public int getWidth() {
        BALayout l = getObject();
        return l.getWidth() > 0 ? l.getWidth() : Math.max(0, l.getLayoutParams() == null ? 0 : l.getLayoutParams().width);
    }

    @Override
    public int getHeight() {
        BALayout l = getObject();
        return l.getHeight() > 0 ? l.getHeight() : Math.max(0, l.getLayoutParams() == null ? 0 : l.getLayoutParams().height);
    }

    @Override
    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public IntentWrapper GetStartingIntent() {
        IntentWrapper iw = new IntentWrapper();
        Activity a = ba != null ? ba.activity : null;
        if (a != null)
            iw.setObject(a.getIntent());
        return iw;
    }
}
