/*
 * Builds short view animations: four 300 ms vertical slides that callers receive and start
 * themselves, and two alpha fades that start at once on the given view. Each call creates a new
 * animation and no state is kept between calls.
 */
package ej.easyjoy.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 动计工具类
 */
public class AnimUtils {

    public static TranslateAnimation moveToViewBottom(){
        // These four floats are absolute pixels, so the view moves 300 px down from its place;
        // without fill-after it jumps back when the animation ends.
        TranslateAnimation mHiddenAction = new TranslateAnimation(0.0f, 0.0f, 0.0f, 300.0f);
        mHiddenAction.setDuration(300L);
        return mHiddenAction;
    }

    public static TranslateAnimation moveToViewTop() {
        // Same as the bottom slide but with a negative Y delta, so the view rises 300 px.
        TranslateAnimation mHiddenAction = new TranslateAnimation(0.0f, 0.0f, 0.0f, -300.0f);
        mHiddenAction.setDuration(300L);
        return mHiddenAction;
    }

    public static  TranslateAnimation moveToViewInBottom(){
        // Relative-to-parent values are fractions of the parent's size: Y starts one full parent
        // height below and ends at 0, so the view slides in from the bottom.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);

        mHiddenAction.setDuration(300L);
        return mHiddenAction;
    }

    /**
     * 从顶部滑入
     */
    public static  TranslateAnimation moveToViewInTop(){
        // A Y of -1 starts the view one parent height above its resting place.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f);

        mHiddenAction.setDuration(300L);
        return mHiddenAction;
    }

    public static void setHideAnimation( View view, int duration) {
        // A null view or a negative duration does nothing; a duration of 0 finishes the fade at
        // once.
        if(null == view || duration < 0){
            return;
        }

        AlphaAnimation hiddenAction = new AlphaAnimation(1.0f,0.0f);
        hiddenAction.setDuration(duration);
        // Fill-after keeps alpha at 0 once done, but the view's visibility flag is left as it was.
        hiddenAction.setFillAfter(true);
        view.startAnimation(hiddenAction);
    }

    public static void setShowAnimation(View view, int duration) {
       if(null == view || duration <0){
           return;
       }
       AlphaAnimation showAction = new AlphaAnimation(0.0f, 1.0f);
       showAction.setDuration(duration);
       showAction.setFillAfter(true);
       view.startAnimation(showAction);
    }


}
