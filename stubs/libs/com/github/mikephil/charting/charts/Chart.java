// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): the base of every chart view. It keeps the
// data it is given and draws it plainly on a Canvas (no touch, zoom or animation); it draws the legend and
// the description itself and leaves the chart area to the subclass.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the data, the legend and the description settings, and on each draw shows a centered "no
 * data" text when there is no data or no entries. Otherwise it lays out the legend, takes the
 * legend's room from the drawing area, lets the subclass draw into what is left, and then paints
 * the legend and the description over it.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Legend mLegend = new Legend();
    /**
     * Empty by default, so no description is drawn until one is set; the library's charts show the
     * text "Description" until it is changed.
     */
    protected String mDescription = "";
    protected int mDescColor = Color.BLACK;
    /**
     * A size given to the setter is kept as it is; the library's setter clamps it to between 6 and
     * 16 dp.
     */
    protected float mDescTextSize = 9f;
    protected float mDescX = Float.NaN;
    protected float mDescY = Float.NaN;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mDefaultFormat = new DecimalFormat("###,###,###,##0.##");

    public Chart(Context context) {
        super(context);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() { return mData; }

    /** Forgets the data; the chart shows its "no data" text until data is set again. */
    public void clearValues() {
        mData = null;
        invalidate();
    }

    public Legend getLegend() { return mLegend; }
    public void setDescription(String desc) { mDescription = desc == null ? "" : desc; }
    public void setDescriptionColor(int color) { mDescColor = color; }
    /** Size in dp. */
    public void setDescriptionTextSize(float size) { mDescTextSize = size; }
    /** Position of the description's right end and baseline, in px. */
    public void setDescriptionPosition(float x, float y) {
        mDescX = x;
        mDescY = y;
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    protected Paint textPaint(float sizeDp, int color, Paint.Align align, Typeface tf) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(dp(sizeDp));
        p.setColor(color);
        p.setTextAlign(align);
        if (tf != null) p.setTypeface(tf);
        return p;
    }

    protected static float lineHeight(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    protected String formatValue(float v) {
        ValueFormatter f = mData.getValueFormatter();
        return f != null ? f.getFormattedValue(v) : mDefaultFormat.format(v);
    }

    protected Paint valuePaint(Paint.Align align) {
        return textPaint(mData.getValueTextSize(), mData.getValueTextColor(), align, mData.getValueTypeface());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            Paint p = textPaint(12f, Color.rgb(247, 189, 51), Paint.Align.CENTER, null);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, p);
            return;
        }
        RectF area = new RectF(dp(5), dp(5), getWidth() - dp(5), getHeight() - dp(5));
        List<LegendEntry> entries = mLegend.isEnabled() ? legendEntries() : new ArrayList<LegendEntry>();
        float[][] at = layoutLegend(area, entries);
        drawChart(canvas, area);
        drawLegend(canvas, entries, at);
        if (mDescription.length() > 0) {
            Paint p = textPaint(mDescTextSize, mDescColor, Paint.Align.RIGHT, null);
            float x = Float.isNaN(mDescX) ? getWidth() - dp(10) : mDescX;
            float y = Float.isNaN(mDescY) ? getHeight() - dp(10) : mDescY;
            canvas.drawText(mDescription, x, y, p);
        }
    }

    /** Draws the chart itself into area (what the legend leaves of the view). */
    protected abstract void drawChart(Canvas canvas, RectF area);

    protected static class LegendEntry {
        final String label;
        final int color;
        final boolean hasForm;

        LegendEntry(String label, int color, boolean hasForm) {
            this.label = label == null ? "" : label;
            this.color = color;
            this.hasForm = hasForm;
        }
    }

    /** A data set with several colors shows one entry per value (x label) and then its own label. */
    protected List<LegendEntry> legendEntries() {
        List<LegendEntry> l = new ArrayList<LegendEntry>();
        for (DataSet<?> set : mData.getDataSets()) {
            if (set.getColors().size() > 1) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    l.add(new LegendEntry(mData.getXVal(set.getYVals().get(i).getXIndex()), set.getColor(i), true));
                }
                if (set.getLabel().length() > 0) l.add(new LegendEntry(set.getLabel(), 0, false));
            } else {
                l.add(new LegendEntry(set.getLabel(), set.getColor(0), true));
            }
        }
        return l;
    }

    private Paint legendPaint() {
        return textPaint(mLegend.getTextSize(), mLegend.getTextColor(), Paint.Align.LEFT, null);
    }

    private float entryWidth(Paint p, LegendEntry e) {
        return (e.hasForm ? dp(mLegend.getFormSize()) + dp(5) : 0f) + p.measureText(e.label);
    }

    /** Places the legend entries (x of the form, text baseline) and takes their room from area. */
    private float[][] layoutLegend(RectF area, List<LegendEntry> entries) {
        float[][] at = new float[entries.size()][2];
        if (entries.isEmpty()) return at;
        Paint p = legendPaint();
        Paint.FontMetrics fm = p.getFontMetrics();
        float lineH = lineHeight(p);
        float ySpace = dp(mLegend.getYEntrySpace());
        float xSpace = Math.max(dp(mLegend.getXEntrySpace()), dp(4));
        Legend.LegendPosition pos = mLegend.getPosition();
        switch (pos) {
            case BELOW_CHART_LEFT:
            case BELOW_CHART_CENTER:
            case BELOW_CHART_RIGHT: {
                List<List<Integer>> rows = new ArrayList<List<Integer>>();
                List<Float> widths = new ArrayList<Float>();
                List<Integer> row = new ArrayList<Integer>();
                float w = 0f;
                for (int i = 0; i < entries.size(); i++) {
                    float ew = entryWidth(p, entries.get(i));
                    if (!row.isEmpty() && w + xSpace + ew > area.width()) {
                        rows.add(row);
                        widths.add(w);
                        row = new ArrayList<Integer>();
                        w = 0f;
                    }
                    w += (row.isEmpty() ? 0f : xSpace) + ew;
                    row.add(i);
                }
                rows.add(row);
                widths.add(w);
                float height = rows.size() * lineH + (rows.size() - 1) * ySpace + dp(mLegend.getYOffset());
                float top = area.bottom - rows.size() * lineH - (rows.size() - 1) * ySpace;
                for (int r = 0; r < rows.size(); r++) {
                    float x = area.left;
                    if (pos == Legend.LegendPosition.BELOW_CHART_CENTER) x = area.centerX() - widths.get(r) / 2f;
                    if (pos == Legend.LegendPosition.BELOW_CHART_RIGHT) x = area.right - widths.get(r);
                    float baseline = top + r * (lineH + ySpace) - fm.ascent;
                    for (int i : rows.get(r)) {
                        at[i][0] = x;
                        at[i][1] = baseline;
                        x += entryWidth(p, entries.get(i)) + xSpace;
                    }
                }
                area.bottom -= height;
                return at;
            }
            default: {
                float colW = 0f;
                for (LegendEntry e : entries) colW = Math.max(colW, entryWidth(p, e));
                float colH = entries.size() * lineH + (entries.size() - 1) * ySpace;
                boolean right = pos == Legend.LegendPosition.RIGHT_OF_CHART
                        || pos == Legend.LegendPosition.RIGHT_OF_CHART_CENTER
                        || pos == Legend.LegendPosition.RIGHT_OF_CHART_INSIDE;
                boolean center = pos == Legend.LegendPosition.RIGHT_OF_CHART_CENTER
                        || pos == Legend.LegendPosition.LEFT_OF_CHART_CENTER
                        || pos == Legend.LegendPosition.PIECHART_CENTER;
                float x = right ? area.right - colW : area.left;
                if (pos == Legend.LegendPosition.PIECHART_CENTER) x = area.centerX() - colW / 2f;
                float top = center ? area.centerY() - colH / 2f : area.top + dp(mLegend.getYOffset());
                for (int i = 0; i < entries.size(); i++) {
                    at[i][0] = x;
                    at[i][1] = top + i * (lineH + ySpace) - fm.ascent;
                }
                if (pos == Legend.LegendPosition.RIGHT_OF_CHART || pos == Legend.LegendPosition.RIGHT_OF_CHART_CENTER) {
                    area.right -= colW + dp(5);
                } else if (pos == Legend.LegendPosition.LEFT_OF_CHART || pos == Legend.LegendPosition.LEFT_OF_CHART_CENTER) {
                    area.left += colW + dp(5);
                }
                return at;
            }
        }
    }

    private void drawLegend(Canvas canvas, List<LegendEntry> entries, float[][] at) {
        if (entries.isEmpty()) return;
        Paint p = legendPaint();
        Paint.FontMetrics fm = p.getFontMetrics();
        float f = dp(mLegend.getFormSize());
        for (int i = 0; i < entries.size(); i++) {
            LegendEntry e = entries.get(i);
            float x = at[i][0];
            float baseline = at[i][1];
            if (e.hasForm) {
                float cy = baseline + (fm.ascent + fm.descent) / 2f;
                mPaint.setColor(e.color);
                switch (mLegend.getForm()) {
                    case CIRCLE:
                        mPaint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(x + f / 2f, cy, f / 2f, mPaint);
                        break;
                    case LINE:
                        mPaint.setStyle(Paint.Style.STROKE);
                        mPaint.setStrokeWidth(dp(3));
                        canvas.drawLine(x, cy, x + f, cy, mPaint);
                        break;
                    default:
                        mPaint.setStyle(Paint.Style.FILL);
                        canvas.drawRect(x, cy - f / 2f, x + f, cy + f / 2f, mPaint);
                }
                x += f + dp(5);
            }
            canvas.drawText(e.label, x, baseline, p);
        }
    }
}
