/*
 * A LinearLayout that hands every touch event it receives to a GestureDetector with itself as the
 * listener, and reports the detector's result as whether the event was consumed. The gesture
 * callbacks either return false or do nothing, so this layout leaves touches unconsumed.
 */
package ej.easyjoy.cal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class CustomLinearLayout extends LinearLayout implements GestureDetector.OnGestureListener {

    private float mCurPosX;
    private float mCurPosY;
    private float mPosX;
    private float mPosY;

    private static final int FLING_MIN_DISTANCE = 20;// 移动最小距离
    private static final int FLING_MIN_VELOCITY = 200;// 移动最小速度
    GestureDetector myGesture = new GestureDetector(this);

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float x = e1.getY();
        float y = e2.getY();
        // The check needs the second event more than 20 px below the first together with a
        // horizontal fling speed above 200 px per second; the method returns false either way.
        if (e2.getY() - e1.getY() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
            // downward fling is not handled
        }
            return false;

    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return  myGesture.onTouchEvent(ev);
    }
}
