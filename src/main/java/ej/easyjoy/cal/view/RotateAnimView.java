/*
 * Image view that spins using the loading_anim resource: startRotateAnim loads a fresh animation
 * instance and starts it on this view, and stopRotateAnim cancels the most recently started one.
 */
package ej.easyjoy.cal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;

import ej.easyjoy.wxpay.cn.R;

public class RotateAnimView extends AppCompatImageView {
    /**
     * The last animation started; it is null until startRotateAnim runs, so stopping before any
     * start does nothing.
     */
    private Animation animation;
    private Context context;

    public RotateAnimView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }

    public void startRotateAnim(){
        // Each call loads a new instance, so only the latest one can be cancelled later.
        animation = AnimationUtils.loadAnimation(context, R.anim.loading_anim);

        startAnimation(animation);
    }

    public void stopRotateAnim(){
        if(animation != null){
            animation.cancel();
        }
    }

    public RotateAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}
