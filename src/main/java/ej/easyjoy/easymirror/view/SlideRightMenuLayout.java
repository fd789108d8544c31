/*
 * Moves a full-screen panel in from the right edge and back out by changing its FrameLayout
 * leftMargin, where screenW means fully hidden and 0 means fully shown. A touch handler calls
 * checkIsReadyInSlideAdMode on the down event to arm a drag, then slideShowHideMenuView on each
 * move with the down x, then slideRightAdViewEnd on release to snap the panel open or shut with a
 * short animation. The flags isReadySlideMenu and isRightSlideMenuShow carry state between these
 * calls, and ShowListener is told when the panel commits to shown or hidden.
 */
package ej.easyjoy.easymirror.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import ej.easyjoy.easymirror.common.Utils;

public class SlideRightMenuLayout extends FrameLayout {
    private int screenW, screenH;
    /**
     * Set when a drag starts near the right edge while the panel is hidden; cleared by
     * slideRightAdViewEnd, hideWithAnim and hide.
     */
    private boolean isReadySlideMenu = false;
    /**
     * Decides whether a drag closes the panel (true) or opens it (false).
     */
    private boolean isRightSlideMenuShow = false;
    private int maxH = 0;
    /**
     * While true, checkIsReadyInSlideAdMode and slideShowHideMenuView return false and change
     * nothing.
     */
    private boolean isInAdShowTouch = false;

    public interface ShowListener {
        void isShow(boolean isShow);
    }

    private ShowListener showListener;

    public SlideRightMenuLayout(Context context) {
        super(context);
        init(context);
    }

    public SlideRightMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        screenW = Utils.getWidth(context);
        screenH = Utils.getHeight(context);
        maxH = screenH;
    }

    /**
     * 判断广告View是否粘连在右边边缘，是，则可以拖拽出来
     */
    private boolean checkShouldShowRightMenu() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        return params.leftMargin < (screenW /2);
    }

    /**
     * 边缘二次贴靠或者隐藏
     * @param difXMargin
     */
    private void slideAdViewShow(int difXMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        int normalX = screenW - difXMargin;

        params.leftMargin = normalX;
        setLayoutParams(params);
    }

    /**
     * Called with the down event; returns true when the gesture belongs to this panel, either
     * because the panel is already open or because the touch armed an opening drag.
     */
    public boolean checkIsReadyInSlideAdMode(MotionEvent event) {
        if (isInAdShowTouch) return false;
        if (isRightSlideMenuShow) {
            return true;
        } else {
            int curX = (int) event.getX(), curY = (int) event.getY();
            // A drag is only armed when the touch x is within 100 px of the right edge (screenW)
            // and y lies strictly between 0 and maxH. The armed flag is what slideShowHideMenuView
            // and slideRightAdViewEnd check.
            if (curX > screenW - 100) {
                if (curY > 0 && curY < maxH) {
                    isReadySlideMenu = true;
                    return true;
                }
            }
        }
        return false;
    }

    public boolean slideShowHideMenuView(int downX, MotionEvent event) {
        if (isInAdShowTouch) return false;
        if (isRightSlideMenuShow) {
            // While open, only rightward drags move the panel, and the margin is the raw distance:
            // dragging 300 px right gives leftMargin 300. Leftward drags are still consumed but
            // leave the panel in place.
            int difXMargin = (int) event.getX() - downX;
            if (difXMargin > 0) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
                if (params.leftMargin < screenW) {
                    params.leftMargin = difXMargin;
                } else if (params.leftMargin > screenW) {
                    params.leftMargin = screenW;
                }
                setLayoutParams(params);
            }
            return true;
        } else {
            if (isReadySlideMenu) {
                Log.i("dispatchTouchEvent", "显示Ad菜单");
                // Opening distance is measured leftward: on a 1080-wide screen, downX 1060 and
                // current x 700 give 360, so slideAdViewShow puts the left edge at 1080 - 360 =
                // 720.
                int difXMargin = downX - (int) event.getX();
                slideAdViewShow(difXMargin);
                return true;
            }
        }
        return false;
    }

    /**
     * 二次贴靠
     * @param isMenuShow
     * @param difXMargin
     */
    public void slideRightAdViewEnd(boolean isMenuShow, int difXMargin) {
        // Does nothing unless a drag was armed or the panel is open.
        if (isReadySlideMenu || isRightSlideMenuShow) {
            isReadySlideMenu = false;
            ValueAnimator valueAnimator;
            // An opening drag of more than 100 px marks the panel shown and notifies the listener
            // before the animation runs; a shorter one slides it back to screenW.
            if (isMenuShow) {
                if (difXMargin > 100) {
                    isRightSlideMenuShow = true;
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
                    valueAnimator = ValueAnimator.ofInt(params.leftMargin, 0);
                    if(showListener != null){
                        showListener.isShow(true);
                    }
                } else {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
                    valueAnimator = ValueAnimator.ofInt(params.leftMargin, screenW);
                }
            } else {
                // A closing drag of more than 100 px hides the panel and notifies; a shorter one
                // snaps it back to 0, and the panel stays shown.
                if (difXMargin > 100) {
                    isReadySlideMenu = false;
                    isRightSlideMenuShow = false;
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
                    valueAnimator = ValueAnimator.ofInt(params.leftMargin, screenW);
                    if(showListener != null) showListener.isShow(false);
                } else {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
                    valueAnimator = ValueAnimator.ofInt(params.leftMargin, 0);

                }
            }
            valueAnimator.setDuration(60);
            // Each frame writes the interpolated value into leftMargin and re-applies the params,
            // moving the panel over 60 ms from where the drag left it.
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int curValue = (int) animation.getAnimatedValue();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
                    params.leftMargin = curValue;
                    setLayoutParams(params);
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Acts only when the panel is open, animating it from 0 to screenW over 120 ms; the flags are
     * cleared at once, so isRightSlideMenuShow reads false while the animation is still running.
     */
    public boolean hideWithAnim() {
        if (isRightSlideMenuShow) {
            if(showListener != null) showListener.isShow(false);
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, screenW);
            valueAnimator.setDuration(120);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int curValue = (int) animation.getAnimatedValue();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
                    params.leftMargin = curValue;
                    setLayoutParams(params);
                }
            });
            valueAnimator.start();
            isReadySlideMenu = false;
            isRightSlideMenuShow = false;
            return true;
        }
        return false;
    }

    /** 隐藏layout
     */
    public void hide() {
        // Hides with no animation: sets the margin and width to screenW and the height to screenH,
        // resets both flags, and notifies the listener even if the panel was already hidden.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.leftMargin = screenW;
        params.width = params.leftMargin;
        params.height = screenH;
        setLayoutParams(params);
        isReadySlideMenu = false;
        isRightSlideMenuShow = false;
        if(showListener != null){
            showListener.isShow(false);
        }
    }

    public boolean isRightSlideMenuShow() {
        return isRightSlideMenuShow;
    }

    public void setInAdShowTouch(boolean inAdShowTouch) {
        isInAdShowTouch = inAdShowTouch;
    }

    public void setShowListener(ShowListener showListener) {
        this.showListener = showListener;
    }
}
