// Stand-in for the B4A keywords class DialogResponse: the button a modal dialog was closed with
// (android.content.DialogInterface BUTTON_* values).
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = -1;
    public static final int NEGATIVE = -2;
    public static final int CANCEL = -3;
}
