// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): the bars of a bar chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private float mBarSpacePercent = 15f;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /** Percent of each bar's slot left empty beside the bar. */
    public void setBarSpacePercent(float percent) { mBarSpacePercent = percent; }
    public float getBarSpacePercent() { return mBarSpacePercent; }
}
