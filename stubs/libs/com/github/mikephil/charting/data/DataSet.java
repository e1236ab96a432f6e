// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): a labelled list of entries with its colors.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected final List<T> mYVals;
    protected final String mLabel;
    protected List<Integer> mColors = new ArrayList<Integer>();
    protected boolean mDrawValues = true;
    protected int mHighLightColor = Color.rgb(255, 187, 115);

    public DataSet(List<T> yVals, String label) {
        mYVals = yVals == null ? new ArrayList<T>() : yVals;
        mLabel = label == null ? "" : label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getYVals() { return mYVals; }
    public int getEntryCount() { return mYVals.size(); }
    public String getLabel() { return mLabel; }

    public void setColors(List<Integer> colors) {
        // Copies the given list, unlike MPAndroidChart, which keeps the caller's list itself.
        mColors = new ArrayList<Integer>(colors);
    }

    public void setColor(int color) {
        mColors = new ArrayList<Integer>();
        mColors.add(color);
    }

    public List<Integer> getColors() { return mColors; }

    /** The color of entry i; a shorter color list is repeated. */
    public int getColor(int i) {
        // An empty color list gives gray in this stub; MPAndroidChart's getColor takes the index
        // modulo the list size with no such check.
        if (mColors.isEmpty()) return Color.GRAY;
        return mColors.get(Math.abs(i) % mColors.size());
    }

    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    public boolean isDrawValuesEnabled() { return mDrawValues; }
    public void setHighLightColor(int color) { mHighLightColor = color; }
    public int getHighLightColor() { return mHighLightColor; }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : mYVals) min = Math.min(min, e.getVal());
        return mYVals.isEmpty() ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mYVals) max = Math.max(max, e.getVal());
        return mYVals.isEmpty() ? 0f : max;
    }

    public float getYValueSum() {
        float sum = 0f;
        for (T e : mYVals) sum += Math.abs(e.getVal());
        return sum;
    }
}
