// Stand-in for the marker view that comes with the MPAndroidChart 2.x B4A wrapper (components.MyMarkerView):
// a small view inflated from one of the layouts R.layout.custom_marker_view_1..4. The chart keeps it.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public class MyMarkerView extends RelativeLayout {
    public MyMarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }
}
