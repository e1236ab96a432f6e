// Stand-in for the B4A "Phone" library's PackageManager object, written from the callers (GetVersionCode).
package anywheresoftware.b4a.phone;

import android.content.pm.PackageManager;
import anywheresoftware.b4a.BA;

public class PackageManagerWrapper {
	public int GetVersionCode(String Package) throws PackageManager.NameNotFoundException {
		return BA.applicationContext.getPackageManager().getPackageInfo(Package, 0).versionCode;
	}
}
