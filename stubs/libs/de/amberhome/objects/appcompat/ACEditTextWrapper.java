// Stand-in for the B4A library de.amberhome.objects.appcompat (ACEditText): the B4A EditText wrapper over an
// appcompat-v7 android.support.v7.widget.AppCompatEditText.
package de.amberhome.objects.appcompat;

import android.support.v7.widget.AppCompatEditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.EditTextWrapper;

public class ACEditTextWrapper extends EditTextWrapper {
    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new AppCompatEditText(ba.viewContext()));
        super.innerInitialize(ba, eventName, true);
    }
}
