package app.invision.radbotreceiver.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A battery outline filled to the charge level, green above 20 percent and red at or below.
 */
public class BatteryView extends View {
    private int mLevel;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the charge in percent, kept within 0 to 100, and redraws.
     */
    public void setmLevel(int level) {
        mLevel = Math.max(0, Math.min(100, level));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight(), cap = w / 10;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(1, 1, w - cap, h - 1, paint);
        canvas.drawRect(w - cap, h / 3, w - 1, 2 * h / 3, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mLevel > 20 ? Color.rgb(46, 125, 50) : Color.rgb(198, 40, 40));
        canvas.drawRect(3, 3, 3 + (w - cap - 6) * mLevel / 100f, h - 3, paint);
    }
}
