/*
 * Drives a preview of an LED strip made of a slate layout and two texts, ledView and ledView1,
 * with ledView1 given a red glow. isHighlighted picks one of three looks (inverted, highlighted,
 * dull) and stores whether the strip is inverted, and animateView reads that flag to choose which
 * text blinks, so call isHighlighted first. setOnOF shows or hides the texts, setBrightness sets
 * the slate's alpha, and scrollAnimation slides both texts sideways in an endless loop.
 */
package app.invision.radbotreceiver.viewholders;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LEDPreviewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.direction)
    public
    TextView direction;

    @BindView(R.id.led_text)
    public
    TextView ledView;

    @BindView(R.id.led_text1)
    public
    TextView ledView1;

    @BindView(R.id.led_slate)
    RelativeLayout ledSlate;

    Animation startAnimation;
    Animation translationAnimation;

    View itemView;
    Context context;

    boolean isInverted = false;

    ObjectAnimator animationX;
    ObjectAnimator animationX1;

    public LEDPreviewHolder(View itemView, Context context) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
        this.context = context;

        startAnimation = AnimationUtils.loadAnimation(context, R.anim.blink_animation);
        translationAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_left_to_right);


        // Radius 20 with zero offset draws an even red glow around ledView1's text.
        ledView1.setShadowLayer(20, 0, 0, Color.RED);

        position = ledView1.getX();
    }

    float position;

    public void animateView(boolean animate) {


        // When not inverted, the glowing ledView1 is shown and blinks; when inverted, it is hidden
        // and the main ledView blinks instead. Passing false stops both blinks.
        if (animate) {
            if (!isInverted) {
                ledView1.setVisibility(View.VISIBLE);
                ledView1.startAnimation(startAnimation);
            } else {
                ledView1.setVisibility(View.GONE);
                ledView.startAnimation(startAnimation);
            }
        } else {
            ledView1.clearAnimation();
            ledView.clearAnimation();
        }

    }

    public void isHighlighted(boolean isHighlighted, boolean invert) {

        // invert takes precedence: when it is true the highlighted flag is ignored, and the bright
        // slate with black text is shown.
        if (invert) {
            ledSlate.setBackgroundResource(R.drawable.bright_led);
            ledView.setTextColor(ContextCompat.getColor(context, android.R.color.black));
            ledView1.setVisibility(View.GONE);
            isInverted = true;

        } else if (isHighlighted) {
            ledSlate.setBackgroundResource(R.drawable.led_strip);
            ledView.setTextColor(ContextCompat.getColor(context, R.color.yellow));
            ledView1.setVisibility(View.VISIBLE);
            isInverted = false;
        } else {
            ledSlate.setBackgroundResource(R.drawable.dull_led);
            ledView.setTextColor(ContextCompat.getColor(context, R.color.yellow));
            ledView1.setVisibility(View.GONE);
            isInverted = false;
        }
    }

    public void setOnOF(boolean isOn) {
        // Turning off hides both texts and stops their blinks, but the scroll animators keep
        // running; stop those with scrollAnimation(speed, false). Turning on shows only ledView,
        // leaving ledView1 as isHighlighted or animateView last set it.
        if (!isOn){
            ledSlate.setBackgroundResource(R.drawable.dull_led);
            ledView1.setVisibility(View.GONE);
            ledView.setVisibility(View.GONE);
            ledView1.clearAnimation();
            ledView.clearAnimation();
        } else {
            ledView.setVisibility(View.VISIBLE);
        }
    }

    public void setBrightness(int brightness){
        // The cast comes before the division, so the division is done in float: brightness 5 gives
        // 1.0, 0 gives 0.5 and 2 gives 0.7.
        float alpha = (float) (brightness+5)/10;
        Log.d("alpha", ""+alpha);
        ledSlate.setAlpha(alpha);
    }

    public void scrollAnimation(int scrollSpeed, boolean start){

        // A higher scrollSpeed means a shorter pass: 300 gives 7000 ms, 900 gives 1000 ms, and 950
        // gives 500 ms, which the check below raises to the 1000 ms floor.
        int animationSpeed = 10000 - scrollSpeed*10;


        Log.d("animationSpeed", ""+animationSpeed);

        if (animationSpeed<1000){
            animationSpeed = 1000;
        }

        // Both texts are re-centred in the slate on every call, whether starting or stopping, so
        // translationX moves them relative to the centre.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ledView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) ledView1.getLayoutParams();
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);

        ledView.setLayoutParams(params);
        ledView1.setLayoutParams(params1);

        if (start) {
            // A scroll still running (a rebind, or the scroll string after the global scroll) stops
            // first, so no animator is left running without a reference.
            scrollAnimation(scrollSpeed, false);
            // Each pass runs from 500 px right of the laid-out position to four text widths left
            // of it. getWidth is 0 if the text is not laid out yet, so in that case the pass ends
            // at 0.
            animationX = ObjectAnimator.ofFloat(ledView, "translationX", 500, -ledView.getWidth()*4);
            animationX.setRepeatCount(ObjectAnimator.INFINITE);
            animationX.setInterpolator(new LinearInterpolator());

            animationX1 = ObjectAnimator.ofFloat(ledView1, "translationX", 500, -ledView1.getWidth()*4);
            animationX1.setRepeatCount(ObjectAnimator.INFINITE);
            animationX1.setInterpolator(new LinearInterpolator());

            animationX.setDuration(animationSpeed);
            animationX1.setDuration(animationSpeed);

            animationX.start();
            animationX1.start();
        } else {
            if (animationX != null) {
                animationX.cancel();
            }
            if (animationX1 != null) {
                animationX1.cancel();
            }
        }
    }
}
