// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): the slices of a pie chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {
    private float mSliceSpace = 0f;
    private float mSelectionShift = 18f;

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /** Gap between slices in degrees (0 to 45). */
    public void setSliceSpace(float degrees) { mSliceSpace = Math.max(0f, Math.min(45f, degrees)); }
    public float getSliceSpace() { return mSliceSpace; }
    /** How far a highlighted slice moves out, in dp. */
    public void setSelectionShift(float shift) { mSelectionShift = shift; }
    /**
     * In dp here; MPAndroidChart returns this in pixels.
     */
    public float getSelectionShift() { return mSelectionShift; }
}
