// Stand-in for the B4A core "IME" object (soft keyboard helper), written from the callers: SetCustomFilter gives an
// EditText an input type and the set of characters it accepts.
package anywheresoftware.b4a.objects;

import android.text.method.NumberKeyListener;
import android.widget.EditText;
import anywheresoftware.b4a.BA;

public class IME {
	/** No events of this object are used. */
	public void Initialize(String EventName) {
	}

	public void SetCustomFilter(EditText EditText, final int DefaultInputType, String AcceptedChars) {
		final char[] chars = AcceptedChars.toCharArray();
		EditText.setKeyListener(new NumberKeyListener() {
			@Override
			protected char[] getAcceptedChars() {
				return chars;
			}

			@Override
			public int getInputType() {
				return DefaultInputType;
			}
		});
	}
}
