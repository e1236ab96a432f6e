// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): one line of a line chart.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import java.util.List;

public class LineDataSet extends LineRadarDataSet<Entry> {
    private float mCircleSize = 4f;
    private int mCircleColor = Color.rgb(140, 234, 255);
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private boolean mDrawCubic = false;
    private float mCubicIntensity = 0.2f;
    private DashPathEffect mDashPathEffect = null;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /** Radius in dp. */
    public void setCircleSize(float size) { mCircleSize = size; }
    /**
     * Gives the dp radius as set; MPAndroidChart converts it to px in setCircleSize, so its getter
     * gives px.
     */
    public float getCircleSize() { return mCircleSize; }
    public void setCircleColor(int color) { mCircleColor = color; }
    public int getCircleColor() { return mCircleColor; }
    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
    public boolean isDrawCirclesEnabled() { return mDrawCircles; }
    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }
    public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }
    public void setDrawCubic(boolean enabled) { mDrawCubic = enabled; }
    public boolean isDrawCubicEnabled() { return mDrawCubic; }

    /** 0.05 to 1; a value outside is moved to the nearest end. */
    public void setCubicIntensity(float intensity) {
        mCubicIntensity = Math.max(0.05f, Math.min(1f, intensity));
    }
    public float getCubicIntensity() { return mCubicIntensity; }

    /** Lengths in px. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[] { lineLength, spaceLength }, phase);
    }
    public void disableDashedLine() { mDashPathEffect = null; }
    public DashPathEffect getDashPathEffect() { return mDashPathEffect; }
}
