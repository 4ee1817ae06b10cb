/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/** Draws each data set as a line through its points, each point a small circle. */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, float w, float h) {
        float slot = w / xSpan();
        for (LineDataSet set : mData.getDataSets()) {
            float px = 0, py = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = mPad + e.getX() * slot + slot / 2, y = mPad + h - e.getY() / yTop() * h;
                mPaint.setColor(set.getColor(i));
                if (i > 0) canvas.drawLine(px, py, x, y, mPaint);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, 4f, mPaint);
                px = x;
                py = y;
            }
        }
    }
}
