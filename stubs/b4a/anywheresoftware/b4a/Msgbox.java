// Stand-in for the B4A runtime class Msgbox: modal dialogs. A modal dialog is shown for real and the
// calling sub waits in a nested message loop (it pulls MessageQueue.next() itself, so the main looper
// keeps running) until the dialog is closed; then the sub gets the button as a DialogResponse value.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class Msgbox {
    /** Reset by the activities in their lifecycle callbacks. */
    public static boolean isDismissing;
    private static Dialog visible;

    /** Closes the modal dialog that is showing (its answer is CANCEL); called when an activity pauses. */
    public static void dismiss(boolean onlyIfUserClosed) {
        Dialog d = visible;
        if (d != null && d.isShowing()) {
            isDismissing = true;
            d.dismiss();
        }
    }

    /** The modal dialog that is showing, or null. */
    public static Dialog getVisibleDialog() {
        return visible;
    }

    /** Holds the answer of one modal dialog. */
    public static final class Answer implements DialogInterface.OnClickListener {
        public int value = DialogResponse.CANCEL;
        public boolean done;

        public void onClick(DialogInterface dialog, int which) {
            value = which;
        }
    }

    /** An AlertDialog builder whose buttons (empty text = no button) store their value in answer. */
    public static AlertDialog.Builder builder(BA ba, CharSequence title, String positive, String cancel, String negative,
            android.graphics.Bitmap icon, Answer answer) {
        AlertDialog.Builder b = new AlertDialog.Builder(ba.viewContext());
        if (title != null && title.length() > 0)
            b.setTitle(title);
        if (positive != null && positive.length() > 0)
            b.setPositiveButton(positive, answer);
        if (cancel != null && cancel.length() > 0)
            b.setNeutralButton(cancel, answer);
        if (negative != null && negative.length() > 0)
            b.setNegativeButton(negative, answer);
        if (icon != null)
            b.setIcon(new android.graphics.drawable.BitmapDrawable(ba.viewContext().getResources(), icon));
        return b;
    }

    /** Shows the dialog and returns when it has been closed (any button, back key or dismiss). */
    public static int showAndWait(Dialog dialog, final Answer answer) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                answer.done = true;
            }
        });
        Dialog previous = visible;
        visible = dialog;
        dialog.show();
        try {
            waitUntil(answer);
        } finally {
            visible = previous;
        }
        return answer.value;
    }

    private static Method next;

    /** Runs the main looper's messages in place until answer.done. */
    static void waitUntil(Answer answer) {
        try {
            if (next == null) {
                next = MessageQueue.class.getDeclaredMethod("next");
                next.setAccessible(true);
            }
            MessageQueue q = Looper.myQueue();
            while (!answer.done) {
                Message m = (Message) next.invoke(q);
                if (m == null)
                    return;
                m.getTarget().dispatchMessage(m);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            throw new RuntimeException(t);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
