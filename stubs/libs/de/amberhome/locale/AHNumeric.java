// Stand-in for the B4A library de.amberhome.locale (AHNumeric): number formatting and parsing in a chosen
// locale, on java.text.NumberFormat.
package de.amberhome.locale;

import java.text.NumberFormat;
import java.text.ParseException;

public class AHNumeric {
    private NumberFormat format = NumberFormat.getNumberInstance();

    /** A grouped number format of the locale. */
    public void Initialize2(AHLocale locale) {
        format = NumberFormat.getNumberInstance(locale.getLocale());
    }

    public void setMaximumFractionDigits(int digits) {
        format.setMaximumFractionDigits(digits);
    }

    /** Example (US): 1234567.891 with 2 fraction digits gives "1,234,567.89". */
    public String Format(double value) {
        return format.format(value);
    }

    /** Reads the leading number of text; text that starts with no number gives 0. */
    public double Parse(String text) {
        try {
            return format.parse(text.trim()).doubleValue();
        } catch (ParseException e) {
            return 0;
        }
    }
}
