/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/** A chart with a left and a right value axis; it writes the x axis labels under the data. */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** The number of x positions the data spans (at least 1). */
    protected float xSpan() {
        return Math.max(1f, mData.getXMax() + 1f);
    }

    /** The value drawn at the top of the area (at least 1). */
    protected float yTop() {
        return Math.max(1f, mData.getYMax());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0 || !mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(20f);
        float slot = (getWidth() - 2 * mPad) / xSpan();
        for (int x = 0; x < xSpan(); x++)
            canvas.drawText(mXAxis.getFormattedLabel(x), mPad + x * slot, getHeight() - mPad / 2, mPaint);
    }
}
