// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): a pie chart drawn plainly: slices from
// the top clockwise, an optional hole with a center text, slice labels and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Sizes the pie to the smaller side of the area the legend leaves, and sweeps each slice clockwise
 * from the top by its entry's share of the set's value sum, less the slice space. It then paints
 * the hole, the translucent ring, the values and x labels half way across each slice, and the
 * center text, split at newlines and wrapped by width when wrapping is on.
 */
public class PieChart extends Chart<PieData> {
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private boolean mHoleTransparent = false;
    private float mHoleRadius = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadius = 55f;
    private String mCenterText = "";
    private boolean mDrawCenterText = true;
    private float mCenterTextSizePx = -1f;
    private float mCenterTextSizeDp = 12f;
    private int mCenterTextColor = Color.BLACK;
    private boolean mCenterTextWordWrap = false;
    private float mCenterTextRadiusPercent = 1f;
    private boolean mDrawSliceText = true;
    private boolean mUsePercentValues = false;

    public PieChart(Context context) {
        super(context);
    }

    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public boolean isDrawHoleEnabled() { return mDrawHole; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public void setHoleColorTransparent(boolean enabled) { mHoleTransparent = enabled; }
    public boolean isHoleTransparent() { return mHoleTransparent; }
    /** Percent of the radius. */
    public void setHoleRadius(float percent) { mHoleRadius = percent; }
    public float getHoleRadius() { return mHoleRadius; }
    public void setTransparentCircleColor(int color) { mTransparentCircleColor = color; }
    public void setTransparentCircleAlpha(int alpha) { mTransparentCircleAlpha = alpha; }
    /** Percent of the radius. */
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadius = percent; }
    public float getTransparentCircleRadius() { return mTransparentCircleRadius; }
    public void setCenterText(String text) { mCenterText = text == null ? "" : text; }
    public String getCenterText() { return mCenterText; }
    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }
    public boolean isDrawCenterTextEnabled() { return mDrawCenterText; }
    /** Size in dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSizeDp = size;
        mCenterTextSizePx = -1f;
    }
    public void setCenterTextSizePixels(float px) { mCenterTextSizePx = px; }
    public void setCenterTextColor(int color) { mCenterTextColor = color; }
    public void setCenterTextWordWrapEnabled(boolean enabled) { mCenterTextWordWrap = enabled; }
    public boolean isCenterTextWordWrapEnabled() { return mCenterTextWordWrap; }
    /** Share (0..1) of the hole the wrapped center text may use. */
    public void setCenterTextRadiusPercent(float percent) { mCenterTextRadiusPercent = percent; }
    public float getCenterTextRadiusPercent() { return mCenterTextRadiusPercent; }
    public void setDrawSliceText(boolean enabled) { mDrawSliceText = enabled; }
    public boolean isDrawSliceTextEnabled() { return mDrawSliceText; }
    public boolean isDrawRoundedSlicesEnabled() { return false; }
    /** Values are shown as their percent of the whole. */
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return mUsePercentValues; }

    /** The plain renderer highlights nothing; this only redraws. */
    public void highlightValues(Object[] highs) {
        invalidate();
    }

    @Override
    protected List<LegendEntry> legendEntries() {
        List<LegendEntry> l = new ArrayList<LegendEntry>();
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            l.add(new LegendEntry(mData.getXVal(set.getYVals().get(i).getXIndex()), set.getColor(i), true));
        }
        if (set.getLabel().length() > 0) l.add(new LegendEntry(set.getLabel(), 0, false));
        return l;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = mData.getDataSet();
        float r = Math.min(area.width(), area.height()) / 2f - dp(5);
        if (r <= 0f) return;
        float cx = area.centerX(), cy = area.centerY();
        float holeR = mDrawHole ? r * mHoleRadius / 100f : 0f;
        RectF outer = new RectF(cx - r, cy - r, cx + r, cy + r);
        RectF inner = new RectF(cx - holeR, cy - holeR, cx + holeR, cy + holeR);
        float sum = set.getYValueSum();
        float space = set.getSliceSpace();
        float angle = 270f;
        float[] mids = new float[set.getEntryCount()];
        mPaint.setStyle(Paint.Style.FILL);
        for (int j = 0; j < set.getEntryCount(); j++) {
            float sweep = sum > 0f ? Math.abs(set.getYVals().get(j).getVal()) / sum * 360f : 0f;
            mids[j] = angle + sweep / 2f;
            float drawn = sweep - space;
            if (drawn > 0f) {
                float start = angle + space / 2f;
                Path p = new Path();
                if (drawn >= 360f) {
                    p.addOval(outer, Path.Direction.CW);
                    if (holeR > 0f) p.addOval(inner, Path.Direction.CCW);
                } else {
                    p.arcTo(outer, start, drawn);
                    if (holeR > 0f) p.arcTo(inner, start + drawn, -drawn);
                    else p.lineTo(cx, cy);
                    p.close();
                }
                mPaint.setColor(set.getColor(j));
                canvas.drawPath(p, mPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            if (!mHoleTransparent) {
                mPaint.setColor(mHoleColor);
                canvas.drawCircle(cx, cy, holeR, mPaint);
            }
            if (mTransparentCircleRadius > mHoleRadius) {
                float tr = r * mTransparentCircleRadius / 100f;
                Path ring = new Path();
                ring.addCircle(cx, cy, tr, Path.Direction.CW);
                ring.addCircle(cx, cy, holeR, Path.Direction.CCW);
                mPaint.setColor(mTransparentCircleColor);
                mPaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawPath(ring, mPaint);
                mPaint.setAlpha(255);
            }
        }

        // slice labels and values, half way across each slice
        Paint vp = valuePaint(Paint.Align.CENTER);
        float lineH = lineHeight(vp);
        float textR = mDrawHole ? (r + holeR) / 2f : r * 0.6f;
        for (int j = 0; j < set.getEntryCount(); j++) {
            Entry e = set.getYVals().get(j);
            double a = Math.toRadians(mids[j]);
            float x = cx + (float) Math.cos(a) * textR;
            float y = cy + (float) Math.sin(a) * textR;
            boolean value = set.isDrawValuesEnabled();
            if (value) {
                float v = mUsePercentValues && sum > 0f ? Math.abs(e.getVal()) / sum * 100f : e.getVal();
                canvas.drawText(formatValue(v), x, y, vp);
            }
            if (mDrawSliceText) {
                canvas.drawText(mData.getXVal(e.getXIndex()), x, value ? y + lineH : y, vp);
            }
        }

        if (mDrawCenterText && mCenterText.length() > 0) {
            Paint tp = textPaint(mCenterTextSizeDp, mCenterTextColor, Paint.Align.CENTER, null);
            if (mCenterTextSizePx > 0f) tp.setTextSize(mCenterTextSizePx);
            float maxW = (holeR > 0f ? holeR : r) * 2f * mCenterTextRadiusPercent;
            List<String> lines = new ArrayList<String>();
            for (String part : mCenterText.split("\n")) {
                if (!mCenterTextWordWrap) {
                    lines.add(part);
                    continue;
                }
                String cur = "";
                for (String w : part.split(" ")) {
                    String next = cur.length() == 0 ? w : cur + " " + w;
                    if (cur.length() > 0 && tp.measureText(next) > maxW) {
                        lines.add(cur);
                        cur = w;
                    } else {
                        cur = next;
                    }
                }
                lines.add(cur);
            }
            float h = lineHeight(tp);
            float top = cy - lines.size() * h / 2f - tp.getFontMetrics().ascent;
            for (int i = 0; i < lines.size(); i++) canvas.drawText(lines.get(i), cx, top + i * h, tp);
        }
    }
}
