// Stand-in for the B4A runtime class PanelWrapper: a panel (a BALayout) that holds views at
// absolute positions, raises "<eventname>_click" and can load a layout file.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.LayoutLoader;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new BALayout(ba.viewContext()));
        super.innerInitialize(ba, eventName, true);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    /** Loads the layout file layouts/<name>.json into the panel (see LayoutLoader). */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutLoader.load(layoutFile, ba, getObject(), getWidth(), getHeight());
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }
}
