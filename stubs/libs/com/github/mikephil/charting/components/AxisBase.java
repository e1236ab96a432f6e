// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): what the x and y axes share.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Grid and axis-line colors stay gray in this stub, which has no setters for them, unlike
 * MPAndroidChart, whose AxisBase offers setGridColor and setAxisLineColor.
 */
public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected int mGridColor = Color.GRAY;
    protected int mAxisLineColor = Color.GRAY;

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public int getGridColor() { return mGridColor; }
    public int getAxisLineColor() { return mAxisLineColor; }
}
