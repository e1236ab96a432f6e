// Stand-in for the agraham Dialogs library (InputDialog and its DateDialog): modal dialogs that
// return the user's answer to the calling sub.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.DatePicker;

import java.util.Calendar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class InputDialog {

    /** Modal date picker; Month is 1 to 12; DateTicks is the chosen day at 00:00 in ms. */
    public static class DateDialog {
        private int year, month, day;

        public DateDialog() {
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DAY_OF_MONTH);
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getDayOfMonth() {
            return day;
        }

        public void setDayOfMonth(int day) {
            this.day = day;
        }

        public long getDateTicks() {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, day, 0, 0, 0);
            return c.getTimeInMillis();
        }

        /** Shows the picker; returns DialogResponse.POSITIVE (date taken), CANCEL or NEGATIVE. */
        public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            Msgbox.Answer answer = new Msgbox.Answer();
            DatePicker picker = new DatePicker(ba.viewContext());
            picker.init(year, month - 1, day, null);
            AlertDialog.Builder b = Msgbox.builder(ba, title, positive, cancel, negative, icon, answer);
            if (message != null && message.length() > 0)
                b.setMessage(message);
            AlertDialog d = b.setView(picker).create();
            int result = Msgbox.showAndWait(d, answer);
            if (result == DialogResponse.POSITIVE) {
                picker.clearFocus();
                year = picker.getYear();
                month = picker.getMonth() + 1;
                day = picker.getDayOfMonth();
            }
            return result;
        }
    }
}
