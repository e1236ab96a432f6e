// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): a bar chart with the bars lying down; the
// x labels stand at the side and the values run across.
package com.github.mikephil.charting.charts;

import android.content.Context;

public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
    }

    @Override
    protected boolean isHorizontal() { return true; }
}
