// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): the shared settings of legend and axes.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    // Sizes are kept in dp, as the chart library takes them; the chart converts them when drawing.
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = 10f;
    protected float mYOffset = 5f;

    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public boolean isEnabled() { return mEnabled; }
    public void setTextColor(int color) { mTextColor = color; }
    public int getTextColor() { return mTextColor; }
    /**
     * Unclamped here; the library keeps sizes within 6 to 24.
     */
    public void setTextSize(float size) { mTextSize = size; }
    public float getTextSize() { return mTextSize; }
    public void setYOffset(float offset) { mYOffset = offset; }
    public float getYOffset() { return mYOffset; }
}
