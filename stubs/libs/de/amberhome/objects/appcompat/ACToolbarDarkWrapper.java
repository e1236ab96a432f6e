// Stand-in for the B4A library de.amberhome.objects.appcompat (ACToolbarDark): an appcompat-v7
// android.support.v7.widget.Toolbar with light text on the theme's primary color. SetAsActionBar makes it the
// activity's support action bar (the activity must be an AppCompatActivity), so the options menu the
// activity builds in Activity_CreateMenu shows in it; after InitMenuListener a tap on a menu item raises
// <eventname>_MenuItemClick(item).
package de.amberhome.objects.appcompat;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.appcompat.R;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarDarkWrapper extends ViewWrapper<Toolbar> {
    private boolean menuListener;

    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            Context c = new ContextThemeWrapper(ba.viewContext(), R.style.ThemeOverlay_AppCompat_Dark_ActionBar);
            Toolbar t = new Toolbar(c);
            t.setPopupTheme(R.style.ThemeOverlay_AppCompat_Light);
            TypedValue v = new TypedValue();
            if (c.getTheme().resolveAttribute(R.attr.colorPrimary, v, true)
                    && v.type >= TypedValue.TYPE_FIRST_COLOR_INT && v.type <= TypedValue.TYPE_LAST_COLOR_INT)
                t.setBackgroundColor(v.data);
            setObject(t);
        }
        super.innerInitialize(ba, eventName, true);
    }

    /** Makes the toolbar the activity's (an AppCompatActivity's) action bar. */
    public void SetAsActionBar(BA ba) {
        Activity a = ba.findActivity();
        ((AppCompatActivity) a).setSupportActionBar(getObject());
        // setSupportActionBar installs its own item listener; a listener asked for before stays in place
        if (menuListener)
            InitMenuListener();
    }

    /** Menu item taps raise <eventname>_MenuItemClick(item) in the module. */
    public void InitMenuListener() {
        menuListener = true;
        getObject().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                ACMenuItemWrapper w = new ACMenuItemWrapper();
                w.setObject(item);
                ba.raiseEvent(getObject(), eventName + "_menuitemclick", w);
                return true;
            }
        });
    }

    public ACMenuWrapper getMenu() {
        return new ACMenuWrapper(getObject().getMenu());
    }

    public void setTitle(CharSequence title) {
        getObject().setTitle(title);
    }

    public void setSubTitle(CharSequence subTitle) {
        getObject().setSubtitle(subTitle);
    }
}
