// Stand-in for the B4A core "Label" view wrapper: a real android.widget.TextView; raises <eventname>_click.
package anywheresoftware.b4a.objects;

import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new TextView(ba.viewContext()));
		super.innerInitialize(ba, eventName, true);
	}
}
