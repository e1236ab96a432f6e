// Stand-in for the B4A library de.amberhome.objects.appcompat (ACMenuWrapper): wraps the android.view.Menu of
// the toolbar (the activity's options menu once the toolbar is the action bar).
package de.amberhome.objects.appcompat;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ACMenuWrapper extends AbsObjectWrapper<Menu> {
    public ACMenuWrapper(Menu menu) {
        setObject(menu);
    }

    /** Adds an item with the given id, order and title; icon may be null. */
    public ACMenuItemWrapper Add(int itemId, int order, CharSequence title, Bitmap icon) {
        return Add2(itemId, order, title, icon);
    }

    /** Like Add; icon is a Drawable or a Bitmap (or null). */
    public ACMenuItemWrapper Add2(int itemId, int order, CharSequence title, Object icon) {
        MenuItem item = getObject().add(Menu.NONE, itemId, order, title);
        if (icon instanceof Drawable)
            item.setIcon((Drawable) icon);
        else if (icon instanceof Bitmap)
            item.setIcon(new BitmapDrawable(BA.applicationContext.getResources(), (Bitmap) icon));
        ACMenuItemWrapper w = new ACMenuItemWrapper();
        w.setObject(item);
        return w;
    }

    public void Clear() {
        getObject().clear();
    }

    /** Removes the item with this id; nothing happens when there is none. */
    public void RemoveItem(int itemId) {
        getObject().removeItem(itemId);
    }
}
