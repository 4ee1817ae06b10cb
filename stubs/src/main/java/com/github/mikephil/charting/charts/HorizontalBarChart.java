/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/** A bar chart lying on its side: positions run down, values run right. */
public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, float w, float h) {
        // The base lays positions along the width: swap the sides of the area.
        super.drawData(canvas, h, w);
    }

    @Override
    protected void drawBar(Canvas canvas, float offset, float thick, float share, float h, float w) {
        canvas.drawRect(mPad, mPad + offset, mPad + share * w, mPad + offset + thick, mPaint);
    }
}
