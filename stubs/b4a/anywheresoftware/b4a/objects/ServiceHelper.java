// Stand-in for the B4A runtime class ServiceHelper: service-module support. Only the starter
// hand-off of the activities' onCreate is used.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        private static boolean starterStarted;

        /**
         * Called by every activity's onCreate. Starts the "starter" service module once, when the
         * package has one, and lets the caller go on with its layout wait at once (returns true): the
         * program keeps no work in the starter that an activity has to wait for.
         */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean always) {
            if (!starterStarted) {
                starterStarted = true;
                try {
                    Class<?> c = Class.forName(activity.getPackageName() + ".starter");
                    if (Service.class.isAssignableFrom(c))
                        activity.startService(new Intent(activity, c));
                } catch (ClassNotFoundException e) {
                    // no starter service in this package
                }
            }
            // waitForLayout and always go unused here; B4A itself holds the activity until the
            // starter service has been created.
            return true;
        }
    }
}
