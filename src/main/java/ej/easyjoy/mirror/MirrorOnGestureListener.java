/*
 * Turns GestureDetector callbacks into MirrorTouchCallBack events: a confirmed single tap, a
 * double tap and a fling's horizontal direction. Down, tap-up and scroll are only logged. Every
 * handler returns false.
 */
package ej.easyjoy.mirror;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class MirrorOnGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * May be null; each callback checks it before use.
     */
    private MirrorTouchCallBack myClickCallBack;

    public MirrorOnGestureListener(MirrorTouchCallBack myClickCallBack) {
        this.myClickCallBack = myClickCallBack;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Log.i(getClass().getName(), "onDown-----");
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Log.i(getClass().getName(), "onSingleTapUp-----");
        return false;
    }

    /**
     * Fires only after the double-tap timeout passes without a second tap, so a double tap never
     * also counts as a single tap.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Log.i(getClass().getName(), "onSingleTapConfirmed-----");
        if (null != myClickCallBack) {
            myClickCallBack.oneClick();
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        Log.i(getClass().getName(), "onDoubleTap-----");
        if (null != myClickCallBack) {
            myClickCallBack.doubleClick();
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.i(getClass().getName(), "onScroll-----,(" + e1.getX() + "," + e1.getY() + ") ,(" + e2.getX() + "," + e2.getY() + ")");
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Log.i(getClass().getName(), "onFling-----,(" + e1.getX() + "," + e1.getY() + ") ,(" + e2.getX() + "," + e2.getY() + ")");
        if (null != myClickCallBack) {
            // Direction comes from horizontal travel alone: a fling from x=100 to x=300 gives
            // slideFrame(true), while zero or leftward travel gives slideFrame(false).
            if (e2.getX() - e1.getX() > 0) {
                myClickCallBack.slideFrame(true);
            } else {
                myClickCallBack.slideFrame(false);
            }
        }

        return false;
    }

    public interface MirrorTouchCallBack {
        void oneClick();

        void doubleClick();

        void slideFrame(boolean isLeft);
    }
}
