// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): one polygon of a radar chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class RadarDataSet extends LineRadarDataSet<Entry> {
    public RadarDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /** A radar polygon is filled with its line color. */
    @Override
    public int getFillColor() { return getColor(0); }
}
