// Stand-in for the B4A core TextView base wrapper (shared by Label, Button, EditText, CheckBox and RadioButton):
// text, text colour, text size (in sp), gravity and typeface of a real android.widget.TextView.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public String getText() {
		return getObject().getText().toString();
	}

	public void setText(CharSequence Text) {
		getObject().setText(Text);
	}

	public int getTextColor() {
		return getObject().getCurrentTextColor();
	}

	public void setTextColor(int Color) {
		getObject().setTextColor(Color);
	}

	/** Size in sp (scaled points). */
	public float getTextSize() {
		return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
	}

	public void setTextSize(float Size) {
		getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, Size);
	}

	public int getGravity() {
		return getObject().getGravity();
	}

	public void setGravity(int Gravity) {
		getObject().setGravity(Gravity);
	}

	public void setTypeface(Typeface Typeface) {
		getObject().setTypeface(Typeface);
	}
}
