// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): a bar chart drawn plainly, one bar a value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    protected boolean mDrawBarShadow = false;
    protected boolean mDrawValueAboveBar = true;
    protected boolean mDrawHighlightArrow = false;

    public BarChart(Context context) {
        super(context);
    }

    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }
    /** Kept; the plain renderer highlights nothing. */
    public void setDrawHighlightArrow(boolean enabled) { mDrawHighlightArrow = enabled; }

    @Override
    protected void drawData(Canvas canvas) {
        boolean hz = isHorizontal();
        float base = valuePos(baseValue());
        float gap = dp(4);
        // The bars of every data set share the same slot, so later sets are painted over earlier
        // ones; MPAndroidChart places the bars of several data sets side by side in each group.
        for (BarDataSet set : mData.getDataSets()) {
            float half = slotSize() * (1f - set.getBarSpacePercent() / 100f) / 2f;
            Paint vp = valuePaint(hz ? Paint.Align.LEFT : Paint.Align.CENTER);
            Paint.FontMetrics fm = vp.getFontMetrics();
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getYVals().get(j);
                float c = indexPos(e.getXIndex());
                float end = valuePos(e.getVal());
                mPaint.setStyle(Paint.Style.FILL);
                if (mDrawBarShadow) {
                    // This stub uses a fixed grey; MPAndroidChart uses each data set's bar shadow
                    // colour, which only defaults to this grey.
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    if (hz) canvas.drawRect(mContent.left, c - half, mContent.right, c + half, mPaint);
                    else canvas.drawRect(c - half, mContent.top, c + half, mContent.bottom, mPaint);
                }
                mPaint.setColor(set.getColor(j));
                if (hz) canvas.drawRect(Math.min(base, end), c - half, Math.max(base, end), c + half, mPaint);
                else canvas.drawRect(c - half, Math.min(base, end), c + half, Math.max(base, end), mPaint);
                if (!drawValuesOf(set)) continue;
                String text = formatValue(e.getVal());
                boolean positive = e.getVal() >= 0;
                if (hz) {
                    // "above" the bar means past its end: right of a positive bar, left of a negative one
                    boolean right = mDrawValueAboveBar == positive;
                    vp.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(text, right ? end + gap : end - gap, c - (fm.ascent + fm.descent) / 2f, vp);
                } else {
                    float y = mDrawValueAboveBar == positive ? end - gap - fm.descent : end + gap - fm.ascent;
                    canvas.drawText(text, c, y, vp);
                }
            }
        }
    }
}
