// Stand-in for the Android library com.phillipcalvin.iconbutton (IconButton): a plain android.widget.Button
// whose compound-drawable icon keeps a padding to the text.
package com.phillipcalvin.iconbutton;

import android.content.Context;
import android.widget.Button;

public class IconButton extends Button {
    public IconButton(Context context) {
        super(context);
    }

    /** Space between the icon and the text, in px. */
    public void setIconPadding(int padding) {
        setCompoundDrawablePadding(padding);
    }
}
