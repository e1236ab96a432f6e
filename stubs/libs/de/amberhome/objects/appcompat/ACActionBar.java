// Stand-in for the B4A library de.amberhome.objects.appcompat (ACActionBar): the activity's support action
// bar (the toolbar after ACToolbarDarkWrapper.SetAsActionBar).
package de.amberhome.objects.appcompat;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.BA;

public class ACActionBar {
    private BA ba;

    public void Initialize(BA ba) {
        this.ba = ba;
    }

    /** Shows the "up" arrow; a tap on it raises the module's Activity_ActionBarHomeClick. */
    public void setShowUpIndicator(boolean show) {
        Activity a = ba.findActivity();
        ActionBar bar = a instanceof AppCompatActivity ? ((AppCompatActivity) a).getSupportActionBar() : null;
        if (bar != null)
            bar.setDisplayHomeAsUpEnabled(show);
    }
}
