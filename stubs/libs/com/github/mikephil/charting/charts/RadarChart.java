// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): a radar (spider web) chart drawn plainly:
// the web, one polygon a data set, the x labels at the spokes and the y labels up the first spoke.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;

import java.text.DecimalFormat;

/**
 * Takes as the spoke count the larger of the x-value count and the highest x index plus one. It
 * maps each value between the y axis's lower and upper ends to a distance along its spoke, with
 * spokes starting at the top and going clockwise. It then draws the web, one closed polygon per
 * data set, the y labels up the top spoke and the x labels just past the spoke ends.
 */
public class RadarChart extends Chart<RadarData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mYAxis = new YAxis();
    private boolean mDrawWeb = true;
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private float mWebLineWidth = 2.5f;
    private float mWebLineWidthInner = 1.5f;
    private int mWebAlpha = 150;
    private boolean mRotationEnabled = true;

    public RadarChart(Context context) {
        super(context);
    }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getYAxis() { return mYAxis; }
    public void setDrawWeb(boolean enabled) { mDrawWeb = enabled; }
    public void setWebColor(int color) { mWebColor = color; }
    public void setWebColorInner(int color) { mWebColorInner = color; }
    /** Width in dp. */
    public void setWebLineWidth(float width) { mWebLineWidth = width; }
    /** Width in dp. */
    public void setWebLineWidthInner(float width) { mWebLineWidthInner = width; }
    public void setWebAlpha(int alpha) { mWebAlpha = alpha; }
    /** Kept; the plain renderer does not turn. */
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        int n = mData.getXValCount();
        for (RadarDataSet set : mData.getDataSets()) {
            for (Entry e : set.getYVals()) n = Math.max(n, e.getXIndex() + 1);
        }
        if (n == 0) return;
        Paint xP = textPaint(mXAxis.getTextSize(), mXAxis.getTextColor(), Paint.Align.CENTER, null);
        float lineH = lineHeight(xP);
        float cx = area.centerX(), cy = area.centerY();
        float r = Math.min(area.width(), area.height()) / 2f - lineH * 1.5f - dp(5);
        if (r <= 0f) return;
        float lo = mYAxis.lowerEnd(mData.getYMin());
        float hi = mYAxis.upperEnd(mData.getYMax(), lo);
        float slice = 360f / n;

        if (mDrawWeb) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mWebColor);
            mPaint.setAlpha(mWebAlpha);
            mPaint.setStrokeWidth(dp(mWebLineWidth));
            for (int i = 0; i < n; i++) {
                canvas.drawLine(cx, cy, px(cx, r, 270f + i * slice), py(cy, r, 270f + i * slice), mPaint);
            }
            mPaint.setColor(mWebColorInner);
            mPaint.setAlpha(mWebAlpha);
            mPaint.setStrokeWidth(dp(mWebLineWidthInner));
            // There are always five inner rings, whatever the y axis holds; the library spaces its
            // rings by the y axis label count.
            for (int k = 1; k <= 5; k++) {
                float d = r * k / 5f;
                Path p = new Path();
                for (int i = 0; i < n; i++) {
                    float a = 270f + i * slice;
                    if (i == 0) p.moveTo(px(cx, d, a), py(cy, d, a));
                    else p.lineTo(px(cx, d, a), py(cy, d, a));
                }
                p.close();
                canvas.drawPath(p, mPaint);
            }
            mPaint.setAlpha(255);
        }

        for (RadarDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            Path p = new Path();
            float[][] pts = new float[set.getEntryCount()][2];
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getYVals().get(j);
                float d = Math.max(0f, (e.getVal() - lo) / (hi - lo)) * r;
                float a = 270f + e.getXIndex() * slice;
                pts[j][0] = px(cx, d, a);
                pts[j][1] = py(cy, d, a);
                if (j == 0) p.moveTo(pts[j][0], pts[j][1]);
                else p.lineTo(pts[j][0], pts[j][1]);
            }
            p.close();
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(p, mPaint);
                mPaint.setAlpha(255);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor(0));
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(p, mPaint);
            if (set.isDrawValuesEnabled()) {
                Paint vp = valuePaint(Paint.Align.CENTER);
                for (int j = 0; j < pts.length; j++) {
                    canvas.drawText(formatValue(set.getYVals().get(j).getVal()), pts[j][0], pts[j][1] - dp(4), vp);
                }
            }
        }

        if (mYAxis.isEnabled()) {
            Paint yP = textPaint(mYAxis.getTextSize(), mYAxis.getTextColor(), Paint.Align.LEFT, null);
            DecimalFormat f = new DecimalFormat((hi - lo) / 5f >= 10f ? "###,###,###,##0" : "###,###,###,##0.##");
            for (int k = 0; k <= 5; k++) {
                canvas.drawText(f.format(lo + (hi - lo) * k / 5f), cx + dp(2), cy - r * k / 5f, yP);
            }
        }
        if (mXAxis.isEnabled()) {
            Paint.FontMetrics fm = xP.getFontMetrics();
            for (int i = 0; i < mData.getXValCount(); i++) {
                float a = 270f + i * slice;
                float x = px(cx, r + dp(5), a);
                float y = py(cy, r + dp(5), a) - (fm.ascent + fm.descent) / 2f;
                float cos = (float) Math.cos(Math.toRadians(a));
                xP.setTextAlign(cos > 0.1f ? Paint.Align.LEFT : cos < -0.1f ? Paint.Align.RIGHT : Paint.Align.CENTER);
                canvas.drawText(mData.getXVal(i), x, y, xP);
            }
        }
    }

    private static float px(float cx, float d, float angle) {
        return cx + (float) Math.cos(Math.toRadians(angle)) * d;
    }

    private static float py(float cy, float d, float angle) {
        return cy + (float) Math.sin(Math.toRadians(angle)) * d;
    }
}
