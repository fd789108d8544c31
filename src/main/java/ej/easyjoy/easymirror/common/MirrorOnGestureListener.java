package ej.easyjoy.easymirror.common;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the mirror's gestures into callbacks: a confirmed single tap, a double tap, a horizontal
 * fling (true when the finger moved to the right) and every scroll step.
 */
public class MirrorOnGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final MirrorTouchCallBack myClickCallBack;

    public MirrorOnGestureListener(MirrorTouchCallBack myClickCallBack) {
        this.myClickCallBack = myClickCallBack;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // true keeps the gesture alive so taps, scrolls and flings that follow are seen.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (myClickCallBack != null) {
            myClickCallBack.oneClick();
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (myClickCallBack != null) {
            myClickCallBack.doubleClick();
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (myClickCallBack != null && e1 != null && e2 != null) {
            myClickCallBack.slideScroll(e1, e2);
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (myClickCallBack != null && e1 != null && e2 != null) {
            myClickCallBack.slideFrame(e2.getX() - e1.getX() > 0);
        }
        return false;
    }

    public interface MirrorTouchCallBack {
        void oneClick();

        void doubleClick();

        void slideFrame(boolean toRight);

        void slideScroll(MotionEvent e1, MotionEvent e2);
    }
}
