// Stand-in for the B4A library de.amberhome.objects.appcompat (ACRadioButton): an appcompat-v7
// android.support.v7.widget.AppCompatRadioButton; raises <eventname>_CheckedChange(checked).
package de.amberhome.objects.appcompat;

import android.support.v7.widget.AppCompatRadioButton;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;

public class ACRadioButtonWrapper extends CompoundButtonWrapper<AppCompatRadioButton> {
    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new AppCompatRadioButton(ba.viewContext()));
        super.innerInitialize(ba, eventName, true);
    }
}
