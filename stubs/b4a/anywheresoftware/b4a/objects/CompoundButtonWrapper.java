// Stand-in for the B4A core CompoundButton wrappers (CheckBox, RadioButton): real android.widget views; raise
// <eventname>_checkedchange(checked).
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, true);
		if (ba.subExists(eventName + "_checkedchange")) {
			getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton v, boolean isChecked) {
					ba.raiseEvent(v, eventName + "_checkedchange", isChecked);
				}
			});
		}
	}

	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean Checked) {
		getObject().setChecked(Checked);
	}

	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
		@Override
		protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
			if (!keepOldObject)
				setObject(new CheckBox(ba.viewContext()));
			super.innerInitialize(ba, eventName, true);
		}
	}

	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
		@Override
		protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
			// as in B4A, the radio buttons of one parent form one group: checking one unchecks the others
			if (!keepOldObject)
				setObject(new RadioButton(ba.viewContext()) {
					@Override
					public void setChecked(boolean checked) {
						super.setChecked(checked);
						if (checked && getParent() instanceof android.view.ViewGroup) {
							android.view.ViewGroup g = (android.view.ViewGroup) getParent();
							for (int i = 0; i < g.getChildCount(); i++)
								if (g.getChildAt(i) != this && g.getChildAt(i) instanceof RadioButton)
									((RadioButton) g.getChildAt(i)).setChecked(false);
						}
					}
				});
			super.innerInitialize(ba, eventName, true);
		}
	}
}
