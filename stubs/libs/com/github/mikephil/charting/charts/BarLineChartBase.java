// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): the base of the bar and line charts. It
// draws the grid, the axes with their labels and the borders, and leaves the values to the subclass. The
// touch settings (zoom, drag, scale) are kept but this plain renderer does not react to touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.ViewParent;

import com.github.mikephil.charting.components.MyMarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected boolean mDrawGridBackground = true;
    protected int mGridBackgroundColor = Color.rgb(240, 240, 240);
    protected boolean mDrawBorders = false;
    protected int mBorderColor = Color.BLACK;
    protected float mBorderWidth = 1f;
    protected int mMaxVisibleCount = 100;
    protected boolean mPinchZoom = false;
    protected boolean mDoubleTapToZoom = true;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected MyMarkerView mMarkerView;

    /** The chart's value range and drawing area, valid while drawData runs. */
    protected RectF mContent;
    protected float mLow;
    protected float mHigh;
    protected int mSlots;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setGridBackgroundColor(int color) { mGridBackgroundColor = color; }
    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }
    public void setBorderColor(int color) { mBorderColor = color; }
    /** Width in dp. */
    public void setBorderWidth(float width) { mBorderWidth = width; }
    /** Values are written beside the bars/points only while fewer entries than this are shown. */
    public void setMaxVisibleValueCount(int count) { mMaxVisibleCount = count; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoom = enabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }
    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }
    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }
    /**
     * The marker view is only stored: this stub highlights nothing, so it is never drawn, while
     * MPAndroidChart shows it at a touched value.
     */
    public void setMarkerView(MyMarkerView v) { mMarkerView = v; }
    public MyMarkerView getMarkerView() { return mMarkerView; }

    /** Keeps the parent (a scroll view) from taking the chart's touches. */
    public void disableScroll() {
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
    }

    public void enableScroll() {
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
    }

    /** True when the x labels run down the side and the values across (horizontal bars). */
    protected boolean isHorizontal() { return false; }

    /** Pixel along the x label axis of the middle of slot i. */
    protected float indexPos(float i) {
        float slot = (isHorizontal() ? mContent.height() : mContent.width()) / mSlots;
        return isHorizontal() ? mContent.bottom - (i + 0.5f) * slot : mContent.left + (i + 0.5f) * slot;
    }

    protected float slotSize() {
        return (isHorizontal() ? mContent.height() : mContent.width()) / mSlots;
    }

    /** Pixel along the value axis of value v. */
    protected float valuePos(float v) {
        float f = (v - mLow) / (mHigh - mLow);
        return isHorizontal() ? mContent.left + f * mContent.width() : mContent.bottom - f * mContent.height();
    }

    /** The value the bars and the filled area start from. */
    protected float baseValue() {
        return Math.max(mLow, Math.min(mHigh, 0f));
    }

    protected boolean drawValuesOf(DataSet<?> set) {
        return set.isDrawValuesEnabled() && mData.getEntryCount() < mMaxVisibleCount;
    }

    protected abstract void drawData(Canvas canvas);

    /** x of a centered text moved so that the text stays between area's left and right edges. */
    private static float inside(Paint p, String text, float x, RectF area) {
        float half = p.measureText(text) / 2f;
        return Math.max(area.left + half, Math.min(area.right - half, x));
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        boolean hz = isHorizontal();
        int slots = mData.getXValCount();
        for (DataSet<?> set : mData.getDataSets()) {
            for (Entry e : set.getYVals()) slots = Math.max(slots, e.getXIndex() + 1);
        }
        mSlots = Math.max(1, slots);
        // One range serves both y axes and all data sets here; in MPAndroidChart each axis has its
        // own range, taken from the data sets that depend on it.
        YAxis range = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        mLow = range.lowerEnd(mData.getYMin());
        mHigh = range.upperEnd(mData.getYMax(), mLow);

        String[] yLabels = new String[6];
        float[] yValues = new float[6];
        // This stub always draws six labels, five equal and unrounded steps apart; MPAndroidChart
        // takes the label count from the axis and rounds the interval to a tidy number.
        float step = (mHigh - mLow) / 5f;
        DecimalFormat yf = new DecimalFormat(step >= 10f ? "###,###,###,##0" : "###,###,###,##0.##");
        for (int k = 0; k < 6; k++) {
            yValues[k] = mLow + k * step;
            yLabels[k] = yf.format(yValues[k]);
        }
        Paint leftP = textPaint(mAxisLeft.getTextSize(), mAxisLeft.getTextColor(), Paint.Align.RIGHT, null);
        Paint rightP = textPaint(mAxisRight.getTextSize(), mAxisRight.getTextColor(), Paint.Align.LEFT, null);
        Paint xP = textPaint(mXAxis.getTextSize(), mXAxis.getTextColor(), Paint.Align.CENTER, null);
        float gap = dp(4);

        XAxis.XAxisPosition xPos = mXAxis.getPosition();
        boolean xLow = mXAxis.isEnabled() && (xPos == XAxis.XAxisPosition.BOTTOM || xPos == XAxis.XAxisPosition.BOTH_SIDED);
        boolean xHigh = mXAxis.isEnabled() && (xPos == XAxis.XAxisPosition.TOP || xPos == XAxis.XAxisPosition.BOTH_SIDED);
        boolean xInside = mXAxis.isEnabled() && (xPos == XAxis.XAxisPosition.BOTTOM_INSIDE || xPos == XAxis.XAxisPosition.TOP_INSIDE);
        float xLabelW = 0f;
        for (String s : mData.getXVals()) xLabelW = Math.max(xLabelW, xP.measureText(s == null ? "" : s));

        RectF c = new RectF(area);
        if (!hz) {
            float yLeftW = 0f, yRightW = 0f;
            for (String s : yLabels) {
                yLeftW = Math.max(yLeftW, leftP.measureText(s));
                yRightW = Math.max(yRightW, rightP.measureText(s));
            }
            if (mAxisLeft.isEnabled()) c.left += yLeftW + gap;
            if (mAxisRight.isEnabled()) c.right -= yRightW + gap;
            if (xLow) c.bottom -= lineHeight(xP) + gap;
            if (xHigh) c.top += lineHeight(xP) + gap;
        } else {
            // Horizontal bars: the x labels stand beside the bars (BOTTOM = left), the left axis's
            // values run along the top and the right axis's along the bottom.
            if (xLow) c.left += xLabelW + gap;
            if (xHigh) c.right -= xLabelW + gap;
            if (mAxisLeft.isEnabled()) c.top += lineHeight(leftP) + gap;
            if (mAxisRight.isEnabled()) c.bottom -= lineHeight(rightP) + gap;
        }
        if (c.width() < 1f || c.height() < 1f) return;
        mContent = c;

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(c, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1f);
        if (mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            for (int i = 0; i < mSlots; i++) {
                float p = indexPos(i);
                if (hz) canvas.drawLine(c.left, p, c.right, p, mPaint);
                else canvas.drawLine(p, c.top, p, c.bottom, mPaint);
            }
        }
        if ((mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled())
                || (mAxisRight.isEnabled() && mAxisRight.isDrawGridLinesEnabled())) {
            // Both y axes' grid lines use the left axis's colour; MPAndroidChart draws each axis's
            // grid lines in that axis's own colour.
            mPaint.setColor(mAxisLeft.getGridColor());
            for (float v : yValues) {
                float p = valuePos(v);
                if (hz) canvas.drawLine(p, c.top, p, c.bottom, mPaint);
                else canvas.drawLine(c.left, p, c.right, p, mPaint);
            }
        }

        drawData(canvas);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1f);
        // Only the x axis line is drawn here; the y axes' lines, which MPAndroidChart draws by
        // default, never are.
        if (mXAxis.isDrawAxisLineEnabled() && mXAxis.isEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            if (hz) {
                if (xLow || xInside) canvas.drawLine(c.left, c.top, c.left, c.bottom, mPaint);
                if (xHigh) canvas.drawLine(c.right, c.top, c.right, c.bottom, mPaint);
            } else {
                if (xLow || xInside) canvas.drawLine(c.left, c.bottom, c.right, c.bottom, mPaint);
                if (xHigh) canvas.drawLine(c.left, c.top, c.right, c.top, mPaint);
            }
        }
        if (mDrawBorders) {
            mPaint.setColor(mBorderColor);
            mPaint.setStrokeWidth(dp(mBorderWidth));
            canvas.drawRect(c, mPaint);
        }

        // value labels of the axes
        for (int k = 0; k < 6; k++) {
            float p = valuePos(yValues[k]);
            if (!hz) {
                float mid = p - (leftP.getFontMetrics().ascent + leftP.getFontMetrics().descent) / 2f;
                if (mAxisLeft.isEnabled()) canvas.drawText(yLabels[k], c.left - gap, mid, leftP);
                if (mAxisRight.isEnabled()) canvas.drawText(yLabels[k], c.right + gap, mid, rightP);
            } else {
                leftP.setTextAlign(Paint.Align.CENTER);
                rightP.setTextAlign(Paint.Align.CENTER);
                if (mAxisLeft.isEnabled())
                    canvas.drawText(yLabels[k], inside(leftP, yLabels[k], p, area), c.top - gap - leftP.getFontMetrics().descent, leftP);
                if (mAxisRight.isEnabled())
                    canvas.drawText(yLabels[k], inside(rightP, yLabels[k], p, area), c.bottom + gap - rightP.getFontMetrics().ascent, rightP);
            }
        }

        // x labels, every step-th one so that they do not overlap
        if (!mXAxis.isEnabled()) return;
        float need = hz ? lineHeight(xP) : xLabelW + gap;
        int every = Math.max(1, (int) Math.ceil(need / slotSize()));
        Paint.FontMetrics fm = xP.getFontMetrics();
        for (int i = 0; i < mData.getXValCount(); i += every) {
            String s = mData.getXVal(i);
            float p = indexPos(i);
            if (!hz) {
                // Each x label is pushed inside the area here; MPAndroidChart moves only the first
                // and last label, and only when setAvoidFirstLastClipping is on.
                p = inside(xP, s, p, area);
                if (xLow) canvas.drawText(s, p, c.bottom + gap - fm.ascent, xP);
                if (xHigh) canvas.drawText(s, p, c.top - gap - fm.descent, xP);
                if (xPos == XAxis.XAxisPosition.BOTTOM_INSIDE) canvas.drawText(s, p, c.bottom - gap - fm.descent, xP);
                if (xPos == XAxis.XAxisPosition.TOP_INSIDE) canvas.drawText(s, p, c.top + gap - fm.ascent, xP);
            } else {
                float mid = p - (fm.ascent + fm.descent) / 2f;
                if (xLow) {
                    xP.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(s, c.left - gap, mid, xP);
                }
                if (xHigh) {
                    xP.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(s, c.right + gap, mid, xP);
                }
                if (xPos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                    xP.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(s, c.left + gap, mid, xP);
                }
                if (xPos == XAxis.XAxisPosition.TOP_INSIDE) {
                    xP.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(s, c.right - gap, mid, xP);
                }
            }
        }
    }
}
