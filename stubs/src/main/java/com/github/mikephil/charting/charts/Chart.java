/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;

/**
 * A plain chart view: it holds the data it is given and draws it in plain shapes, or nothing when it
 * has none.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mPad = 16f;
    private boolean highlightPerTap = true;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data: the chart draws nothing until it gets new data. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) return;
        drawData(canvas, getWidth() - 2 * mPad, getHeight() - 2 * mPad);
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            mPaint.setColor(Color.GRAY);
            mPaint.setTextSize(24f);
            canvas.drawText(mDescription.getText(), mPad, getHeight() - 4f, mPaint);
        }
    }

    /** Draws the data inside the padding, in an area w wide and h high. */
    protected abstract void drawData(Canvas canvas, float w, float h);
}
