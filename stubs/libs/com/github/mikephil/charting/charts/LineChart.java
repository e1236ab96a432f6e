// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting): a line chart drawn plainly (straight or
// cubic line, optional fill, circles and values).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Turns each entry into a point through indexPos and valuePos and builds one path per data set,
 * with straight segments or cubic curves whose control points come from neighbouring points scaled
 * by the cubic intensity. It then paints the optional fill, the line, the circles and the values,
 * in that order.
 */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) continue;
            float[] x = new float[n];
            float[] y = new float[n];
            for (int i = 0; i < n; i++) {
                Entry e = set.getYVals().get(i);
                x[i] = indexPos(e.getXIndex());
                y[i] = valuePos(e.getVal());
            }
            Path line = new Path();
            line.moveTo(x[0], y[0]);
            float k = set.getCubicIntensity();
            for (int i = 1; i < n; i++) {
                if (set.isDrawCubicEnabled()) {
                    int prev = Math.max(0, i - 2);
                    int next2 = Math.min(n - 1, i + 1);
                    float dx1 = (x[i] - x[prev]) * k, dy1 = (y[i] - y[prev]) * k;
                    float dx2 = (x[next2] - x[i - 1]) * k, dy2 = (y[next2] - y[i - 1]) * k;
                    line.cubicTo(x[i - 1] + dx1, y[i - 1] + dy1, x[i] - dx2, y[i] - dy2, x[i], y[i]);
                } else {
                    line.lineTo(x[i], y[i]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                float base = valuePos(baseValue());
                Path fill = new Path(line);
                fill.lineTo(x[n - 1], base);
                fill.lineTo(x[0], base);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor(0));
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(line, mPaint);
            mPaint.setPathEffect(null);
            if (set.isDrawCirclesEnabled()) {
                float r = dp(set.getCircleSize());
                mPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < n; i++) {
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x[i], y[i], r, mPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mPaint.setColor(Color.WHITE);
                        canvas.drawCircle(x[i], y[i], r / 2f, mPaint);
                    }
                }
            }
            if (drawValuesOf(set)) {
                Paint vp = valuePaint(Paint.Align.CENTER);
                float lift = dp(set.getCircleSize()) + dp(3) + vp.getFontMetrics().descent;
                for (int i = 0; i < n; i++) {
                    canvas.drawText(formatValue(set.getYVals().get(i).getVal()), x[i], y[i] - lift, vp);
                }
            }
        }
    }
}
