// Stand-in for the B4A library de.amberhome.objects.appcompat (ACMenuItemWrapper): one item of the toolbar's
// menu (an android.view.MenuItem).
package de.amberhome.objects.appcompat;

import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ACMenuItemWrapper extends AbsObjectWrapper<MenuItem> {
    public static final int SHOW_AS_ACTION_IF_ROOM = MenuItem.SHOW_AS_ACTION_IF_ROOM;
    public static final int SHOW_AS_ACTION_ALWAYS = MenuItem.SHOW_AS_ACTION_ALWAYS;
    public static final int SHOW_AS_ACTION_WITH_TEXT = MenuItem.SHOW_AS_ACTION_WITH_TEXT;

    /** The id given to Add/Add2. */
    public int getId() {
        return getObject().getItemId();
    }

    /** Where the item shows: in the bar (ALWAYS, IF_ROOM) or, by default, in the overflow menu. */
    public void setShowAsAction(int action) {
        getObject().setShowAsAction(action);
    }

    /**
     * Makes the search view the item's action view: the item shows as its icon in the bar and opens
     * into the search field when tapped.
     */
    public void setSearchView(ACSearchViewWrapper searchView) {
        ViewParent parent = searchView.getObject().getParent();
        if (parent instanceof ViewGroup)
            ((ViewGroup) parent).removeView(searchView.getObject());
        getObject().setActionView(searchView.getObject());
        getObject().setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
    }

    /** true closes the item's action view (the search field), false opens it. */
    public void setItemCollapsed(boolean collapsed) {
        if (collapsed)
            getObject().collapseActionView();
        else
            getObject().expandActionView();
    }
}
