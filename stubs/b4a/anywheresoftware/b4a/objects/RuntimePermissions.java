// Stand-in for the B4A "RuntimePermissions" library, written from the callers: CheckAndRequest asks for a
// dangerous permission through the real Activity API; the answer arrives as the activity's
// "activity_permissionresult(permission, granted)" event (raised at once when it is already granted).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;
import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

	private static final int REQUEST_CODE = 1;

	public void CheckAndRequest(BA ba, String Permission) {
		if (BA.applicationContext.checkSelfPermission(Permission) == PackageManager.PERMISSION_GRANTED) {
			ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true,
					new Object[] {Permission, true});
			return;
		}
		Activity a = ba.findActivity();
		a.requestPermissions(new String[] {Permission}, REQUEST_CODE);
	}
}
