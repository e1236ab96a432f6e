// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): what line and radar data sets share.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public abstract class LineRadarDataSet<T extends Entry> extends DataSet<T> {
    protected int mFillColor = Color.rgb(140, 234, 255);
    protected int mFillAlpha = 85;
    protected boolean mDrawFilled = false;
    protected float mLineWidth = 1f;

    public LineRadarDataSet(List<T> yVals, String label) {
        super(yVals, label);
    }

    public void setFillColor(int color) { mFillColor = color; }
    public int getFillColor() { return mFillColor; }
    /**
     * Fixed at 85 in this stub; MPAndroidChart also offers setFillAlpha.
     */
    public int getFillAlpha() { return mFillAlpha; }
    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }
    public boolean isDrawFilledEnabled() { return mDrawFilled; }
    /** Width in dp. */
    public void setLineWidth(float width) { mLineWidth = width; }
    public float getLineWidth() { return mLineWidth; }
}
