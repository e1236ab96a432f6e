// Stand-in for the B4A library de.amberhome.objects.appcompat (ACSearchViewWrapper): an appcompat-v7
// android.support.v7.widget.SearchView for the toolbar; a submitted query raises
// <eventname>_QuerySubmitted(query).
package de.amberhome.objects.appcompat;

import android.support.v7.appcompat.R;
import android.support.v7.widget.SearchView;
import android.view.ContextThemeWrapper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACSearchViewWrapper extends ViewWrapper<SearchView> {
    @Override
    protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        // light text and icons, as on the dark toolbar it is shown in
        if (!keepOldObject)
            setObject(new SearchView(new ContextThemeWrapper(ba.viewContext(), R.style.ThemeOverlay_AppCompat_Dark_ActionBar)));
        super.innerInitialize(ba, eventName, true);
        getObject().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                getObject().clearFocus();
                ba.raiseEvent(getObject(), eventName + "_querysubmitted", query);
                return true;
            }

            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    /** true shows only the search icon, false the open search field. */
    public void setIconfied(boolean iconified) {
        getObject().setIconified(iconified);
    }

    public void setIconifiedByDefault(boolean iconified) {
        getObject().setIconifiedByDefault(iconified);
    }

    /** Attaches this search view to the menu item (as ACMenuItemWrapper.setSearchView does). */
    public void setSearchView(ACMenuItemWrapper item) {
        item.setSearchView(this);
    }
}
