// Stand-in for the B4A library de.amberhome.locale (AHLocale): holds the java.util.Locale that AHNumeric
// formats with.
package de.amberhome.locale;

import java.util.Locale;

public class AHLocale {
    private Locale locale = Locale.getDefault();

    /** The United States locale: "." as decimal separator, "," for grouping. */
    public void InitializeUS() {
        locale = Locale.US;
    }

    public Locale getLocale() {
        return locale;
    }
}
