// Stand-in for the B4A "Phone" library (anywheresoftware.b4a.phone.Phone and Phone.ContentChooser), written from
// the callers: device model, secure settings, screen orientation and picking content through the system chooser.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import anywheresoftware.b4a.BA;

public class Phone {
	public static String getModel() {
		return Build.MODEL;
	}

	/** A value of Settings.Secure (e.g. "android_id"); "" when not set. */
	public static String GetSettings(String Setting) {
		String s = Settings.Secure.getString(BA.applicationContext.getContentResolver(), Setting);
		return s == null ? "" : s;
	}

	/** Orientation: -1 unspecified, 0 landscape, 1 portrait (ActivityInfo values). */
	public static void SetScreenOrientation(BA ba, int Orientation) {
		Activity a = ba.findActivity();
		if (a != null)
			a.setRequestedOrientation(Orientation);
	}

	/** Lets the user pick content; raises <EventName>_Result(Success, Dir, FileName) with FileName the content uri. */
	public static class ContentChooser {
		private String eventName;

		public void Initialize(String EventName) {
			eventName = EventName.toLowerCase(BA.cul);
		}

		public void Show(final BA ba, String Mime, String Title) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.setType(Mime);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			ba.startActivityForResult(new BA.IOnActivityResult() {
				public void ResultArrived(int resultCode, Intent data) {
					boolean ok = resultCode == Activity.RESULT_OK && data != null && data.getData() != null;
					ba.raiseEventFromDifferentThread(ContentChooser.this, null, 0, eventName + "_result", false,
							new Object[] {ok, ok ? "ContentDir" : "", ok ? data.getData().toString() : ""});
				}
			}, Intent.createChooser(i, Title));
		}
	}
}
