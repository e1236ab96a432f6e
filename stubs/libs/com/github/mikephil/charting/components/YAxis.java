// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): a value axis (left/right, or the radar's).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean mStartAtZero = true;
    private float mAxisMin = Float.NaN;
    private float mAxisMax = Float.NaN;

    public void setStartAtZero(boolean enabled) { mStartAtZero = enabled; }
    public boolean isStartAtZeroEnabled() { return mStartAtZero; }
    public void setAxisMinValue(float min) { mAxisMin = min; }
    public void setAxisMaxValue(float max) { mAxisMax = max; }

    /** The lower end of the axis for data whose smallest value is dataMin. */
    public float lowerEnd(float dataMin) {
        if (!Float.isNaN(mAxisMin)) return mAxisMin;
        return mStartAtZero ? Math.min(0f, dataMin) : dataMin;
    }

    /** The upper end of the axis for data whose largest value is dataMax (10 % room above). */
    public float upperEnd(float dataMax, float lower) {
        if (!Float.isNaN(mAxisMax)) return mAxisMax;
        float top = dataMax + Math.abs(dataMax - lower) * 0.1f;
        return top > lower ? top : lower + 1f;
    }
}
