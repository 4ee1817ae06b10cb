/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Draws each entry as an upright bar at its position. */
public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, float w, float h) {
        float slot = w / xSpan();
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                mPaint.setColor(set.getColor(i));
                drawBar(canvas, e.getX() * slot + slot * 0.1f, slot * 0.8f, e.getY() / yTop(), w, h);
            }
        }
    }

    /** A bar starting at offset along the x axis, thick wide, filling share of the value range. */
    protected void drawBar(Canvas canvas, float offset, float thick, float share, float w, float h) {
        canvas.drawRect(mPad + offset, mPad + h - share * h, mPad + offset + thick, mPad + h, mPaint);
    }
}
