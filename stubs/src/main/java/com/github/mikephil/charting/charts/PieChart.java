/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/** Draws the slices of its data set as a pie, or a ring when the hole is on. */
public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    /**
     * This value is only stored. The stub handles no touches, so the pie never turns, unlike
     * MPAndroidChart, which rotates it on drag while this is on.
     */
    private boolean rotationEnabled = true;
    /**
     * These values are only stored. The stub draws no entry labels and no transparent circle
     * around the hole, unlike MPAndroidChart, which draws both by default.
     */
    private boolean drawEntryLabels = true;
    private float holeRadius = 50f;
    private int transparentCircleAlpha = 100;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    /** The hole's radius in percent of the pie's. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public int getTransparentCircleAlpha() {
        return transparentCircleAlpha;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    @Override
    protected void drawData(Canvas canvas, float w, float h) {
        PieDataSet set = mData.getDataSetByIndex(0);
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += set.getEntryForIndex(i).getValue();
        if (total <= 0f) return;
        float r = Math.min(w, h) / 2, cx = mPad + w / 2, cy = mPad + h / 2;
        RectF box = new RectF(cx - r, cy - r, cx + r, cy + r);
        float start = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / total * 360f;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(box, start, sweep, true, mPaint);
            start += sweep;
        }
        if (drawHole) {
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, r * holeRadius / 100f, mPaint);
        }
        if (centerText != null && centerText.length() > 0) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(centerTextSize * getResources().getDisplayMetrics().scaledDensity);
            mPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), cx, cy, mPaint);
            mPaint.setTextAlign(android.graphics.Paint.Align.LEFT);
        }
    }
}
