// Stand-in for the B4A library de.amberhome.objects.appcompat (ACCheckBox): an appcompat-v7
// android.support.v7.widget.AppCompatCheckBox; raises <eventname>_CheckedChange(checked).
package de.amberhome.objects.appcompat;

import android.support.v7.widget.AppCompatCheckBox;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;

public class ACCheckBoxWrapper extends CompoundButtonWrapper<AppCompatCheckBox> {
    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new AppCompatCheckBox(ba.viewContext()));
        super.innerInitialize(ba, eventName, true);
    }
}
