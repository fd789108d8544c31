/*
 * A button that grows while pressed and shrinks when released by animating its own width and
 * height between two dimension resources. A press starts a 200 ms animation from take_pic_n to
 * take_pic_p. A release animates back from whatever size was reached. Both go through the single
 * animator field, so only one size animation runs at a time.
 */
package ej.easyjoy.mirror;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;

import ej.easyjoy.common.R;

public class TakPicView extends AppCompatButton implements View.OnTouchListener {

    /**
     * The latest size animation, replaced on every press and release.
     */
    private ValueAnimator animator;
    private Context context;
    public TakPicView(Context context) {
        super(context);
        this.context = context;
        setOnTouchListener(this);
    }

    public TakPicView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        setOnTouchListener(this);
    }

    /**
     * Does nothing before the first touch or once the animation has ended.
     */
    public void cancelAnimator() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.i("onTouch", "down--------------");
            // Cancelling first stops an earlier animation from still writing layout params
            // alongside the new one.
            cancelAnimator();
            animator = ValueAnimator.ofFloat(context.getResources().getDimension(R.dimen.take_pic_n),
                    context.getResources().getDimension(R.dimen.take_pic_p));
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float)animation.getAnimatedValue();
                    // The cast requires a FrameLayout parent; the params are changed in place and
                    // set again so the new size triggers a layout pass.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                    layoutParams.width = (int)value;
                    layoutParams.height = (int)value;
                    TakPicView.this.setLayoutParams(layoutParams);
                }
            });
            animator.start();
        }
        if(event.getAction() == MotionEvent.ACTION_UP) {
            Log.i("onTouch", "up-----------");
            // If the press animation is still running at release, it is cancelled and the shrink
            // animation starts from the size the view has reached.
            float startSize = context.getResources().getDimension(R.dimen.take_pic_p);
            if (animator != null && animator.isRunning()) {
                startSize = (float) animator.getAnimatedValue();
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(startSize,
                    context.getResources().getDimension(R.dimen.take_pic_n));
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float)animation.getAnimatedValue();
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                    layoutParams.width = (int)value;
                    layoutParams.height = (int)value;
                    TakPicView.this.setLayoutParams(layoutParams);
                }
            });
            animator.start();
        }
        // Returning false lets the button's own touch handling still run, so click listeners keep
        // firing.
        return false;
    }
}
