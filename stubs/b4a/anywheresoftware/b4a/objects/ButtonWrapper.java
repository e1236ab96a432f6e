// Stand-in for the B4A core "Button" view wrapper: a real android.widget.Button; raises <eventname>_click.
package anywheresoftware.b4a.objects;

import android.widget.Button;
import anywheresoftware.b4a.BA;

public class ButtonWrapper extends TextViewWrapper<Button> {
	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			setObject(new Button(ba.viewContext()));
			// no theme elevation: a panel added later draws, and takes touches, above the button
			getObject().setStateListAnimator(null);
		}
		super.innerInitialize(ba, eventName, true);
	}
}
