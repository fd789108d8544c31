/*
 * Frame layout that sorts touches three ways: a press inside a visible watermark drags it, two or
 * more fingers report pinch distance changes to MirrorListener, and other gestures go through a
 * GestureDetector to MirrorTouchCallBack. It also holds an optional watermark image and an
 * eyeglass image placed and rotated from two points. dispatchTouchEvent runs first and may consume
 * the watermark drag before onTouch sees it. The drag offset is summed in originalMarginX/Y and
 * applied again after each layout pass.
 */
package ej.easyjoy.easymirror.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.common.MirrorOnGestureListener;

public class MirrorFrameLayout extends FrameLayout implements View.OnTouchListener {

    /**
     * Receives pinch deltas; may stay null, in which case pinches are ignored.
     */
    private MirrorListener mirrorListener;

    private GestureDetector mGestureDetector;

    /**
     * May be set at any time, since the callback built in init reads this field on every gesture
     * and skips null.
     */
    private MirrorOnGestureListener.MirrorTouchCallBack mirrorTouchCallBack;

    private Context mContext;

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Distance between the first two pointers when an extra finger went down; the pinch baseline.
     */
    private float twoFingerLen;

    private ValueAnimator animator;

    //水印
    private boolean isMoveWaterMark = false;
    /**
     * Created on the first addWaterMarkView call and reused afterwards; null until then.
     */
    private ImageView waterImageView;
    /**
     * Last touch point seen during a watermark drag, the reference for the next move delta.
     */
    private int waterMarkX = 0;
    private int waterMarkY = 0;
    //水印

    private ImageView eyeGlass;

    //放大缩小
    private int fingerNumber = 1;
    private long oldTouchTime = 0;
    //放大缩小

    //记录位置
    private int originalMarginX = 0;
    /**
     * Sum of every drag delta applied to the watermark since it was created.
     */
    private int originalMarginY = 0;
    //记录位置

    public MirrorFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public MirrorFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOnTouchListener(this);
        mContext = context;

        mGestureDetector = new GestureDetector(context, new MirrorOnGestureListener(new MirrorOnGestureListener.MirrorTouchCallBack() {
            @Override
            public void oneClick() {
                if (mirrorTouchCallBack != null) {
                    mirrorTouchCallBack.oneClick();
                }
            }

            @Override
            public void doubleClick() {
                if (mirrorTouchCallBack != null) {
                    mirrorTouchCallBack.doubleClick();
                }
            }

            @Override
            public void slideFrame(boolean left) {
                if (mirrorTouchCallBack != null) {
                    mirrorTouchCallBack.slideFrame(left);
                }
            }

            @Override
            public void slideScroll(MotionEvent e1, MotionEvent e2) {
                if (mirrorTouchCallBack != null) {
                    mirrorTouchCallBack.slideScroll(e1, e2);
                }
            }
        }));
    }

    /**
     * Euclidean distance between pointers 0 and 1, e.g. (0,0) and (30,40) give 50; the event must
     * hold at least two pointers.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public void addWaterMarkView(int resId) {
        // Delegates with 500 and 1000 as the size arguments.
        addWaterMarkView(500, 1000, resId);
    }

    public void addWaterMarkView(int viewWidth, int viewHeight, int resId) {
        // An existing watermark just gets the new image and is made visible again; otherwise a
        // centered wrap-content image is created once.
        if (waterImageView != null) {
            waterImageView.setVisibility(View.VISIBLE);
            waterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            waterImageView.setImageResource(resId);
        } else {
            waterImageView = new ImageView(mContext);
            waterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            waterImageView.setLayoutParams(params);
            waterImageView.setImageResource(resId);

            // Added at the last index so it draws above every other child.
            addView(waterImageView, getChildCount());
        }
    }

    /**
     * Each array is an x,y point. The glass is twice the distance wide and two thirds of it high,
     * centered on the midpoint. E.g. (100,200) and (160,280): distance 100, size 200x66, margins
     * 30 and 206, rotation atan(80/60) ≈ 53.13 plus 180 because dx > 0, so ≈ 233.13 degrees.
     */
    public void addMoveEyeGlass(float[] oldPoints, float[] newPoints) {
        float distance = newPoints[0] - oldPoints[0];
        float floatDistance = newPoints[1] - oldPoints[1];
        float len = (float) Math.sqrt(distance * distance + floatDistance * floatDistance);
        float rotate = 0f;
        rotate = (float) Math.toDegrees(Math.atan(floatDistance / distance));
        if ((distance > 0 && floatDistance < 0) || (distance > 0 && floatDistance > 0)) {
            rotate += 180;
        }
        LayoutParams lp;
        if (eyeGlass == null) {
            eyeGlass = new ImageView(mContext);
            eyeGlass.setBackgroundResource(R.mipmap.eyes_glass);
            //设置眼镜打底打大小和位置
            lp = new LayoutParams(0, 0);
            addView(eyeGlass);
        } else {
            lp = (LayoutParams) eyeGlass.getLayoutParams();
        }
        lp.width = (int) (len * 2);
        lp.height = (int) (len * 2 / 3);
        lp.leftMargin = (int) ((newPoints[0] + oldPoints[0]) / 2 - len);
        lp.topMargin = (int) ((newPoints[1] + oldPoints[1]) / 2 - (len / 3));
        eyeGlass.setLayoutParams(lp);
        eyeGlass.setRotation(rotate);
    }

    /**
     * Takes a snapshot from the drawing cache and then turns the cache off, so it is only built
     * for this call; null when no watermark exists.
     */
    public Bitmap getWaterMarkBitmap() {
        if (waterImageView != null) {
            waterImageView.setDrawingCacheEnabled(true);
            Bitmap cache = Bitmap.createBitmap(waterImageView.getDrawingCache());
            waterImageView.setDrawingCacheEnabled(false);
            return cache;
        }
        return null;
    }

    /**
     * Parent-relative left edge, which includes drag offsets since offsetLeftAndRight moves it; 0
     * with no watermark.
     */
    public int getWaterMarkPosX() {
        if (waterImageView != null) {
            return waterImageView.getLeft();
        }
        return 0;
    }

    public int getWaterMarkPosY() {
        if (waterImageView != null) {
            return waterImageView.getTop();
        }
        return 0;
    }

    /**
     * hideWaterMark makes this false, so a hidden watermark cannot be grabbed by a drag.
     */
    public boolean isWaterMarkShow() {
        return waterImageView != null && waterImageView.getVisibility() == View.VISIBLE;
    }

    public void removeEyeGlass() {
        if (eyeGlass != null) {
            removeView(eyeGlass);
            eyeGlass = null;
        }
    }

    public void showWaterMark() {
        if (waterImageView != null) {
            waterImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE keeps the watermark in layout, unlike the GONE used for the eyeglass.
     */
    public void hideWaterMark() {
        if (waterImageView != null) {
            waterImageView.setVisibility(View.INVISIBLE);
        }
    }

    public void showEyeGlass() {
        if (eyeGlass != null) {
            if (eyeGlass.getVisibility() != View.VISIBLE) {
                eyeGlass.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideEyeGlass() {
        if (eyeGlass != null) {
            if (eyeGlass.getVisibility() == View.VISIBLE) {
                eyeGlass.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking drops the pointer index bits, so the POINTER_1 cases match any extra finger
        // going down or up, and the baseline is always taken between pointers 0 and 1.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_1_DOWN:
                twoFingerLen = spacing(event);
                fingerNumber++;
                Log.i("MirrorFrameLayout", "num:" + fingerNumber);
                break;
            case MotionEvent.ACTION_POINTER_1_UP:
                fingerNumber--;
                break;
            case MotionEvent.ACTION_DOWN:
                fingerNumber = 1;
                break;
            case MotionEvent.ACTION_UP:
                // The next ACTION_DOWN sets the count back to 1.
                fingerNumber = 0;
                break;
        }
        // While two or more fingers are down, events skip the gesture detector, so no clicks or
        // slides are reported mid-pinch.
        if (fingerNumber > 1) {
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE) {
                oldTouchTime = System.currentTimeMillis();
                float newLen = spacing(event);
                float changeLen = newLen - twoFingerLen;
                if (mirrorListener != null) {
                    // The baseline is not updated between moves, so the value is cumulative since
                    // the second finger went down, e.g. 100 px to 250 px gives 10.
                    mirrorListener.scaleChange(changeLen / 15);
                }
            }

        } else {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The raw action is compared, so extra-finger events never start a drag and fall through
        // to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //选中控制水印
            waterMarkX = (int) ev.getX();
            waterMarkY = (int) ev.getY();
            if (isWaterMarkShow()) {
                // Strict comparisons: a press exactly on an edge does not grab the watermark.
                if (waterMarkX > waterImageView.getLeft() && waterMarkX < waterImageView.getRight()
                        && waterMarkY > waterImageView.getTop() && waterMarkY < waterImageView.getBottom()) {
                    isMoveWaterMark = true;
                }
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (isMoveWaterMark) {
                Log.i("MirrorFrameLayout", "dispatchTouchEvent move");
                int newX = (int) ev.getX();
                int newY = (int) ev.getY();
                // Moves by the delta since the last event. The total shift is kept so that a
                // later layout pass applies it again.
                waterImageView.offsetLeftAndRight(newX - waterMarkX);
                waterImageView.offsetTopAndBottom(newY - waterMarkY);
                originalMarginX += newX - waterMarkX;
                originalMarginY += newY - waterMarkY;
                waterMarkX = newX;
                waterMarkY = newY;
                // Consumed without super, so onTouch and the gesture detector see none of the drag
                // moves.
                return true;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            Log.i("MirrorFrameLayout", "dispatchTouchEvent up");
            if (isMoveWaterMark) {
                isMoveWaterMark = false;
                // The lifting of a watermark drag is also consumed, so onTouch never sees it and
                // fingerNumber keeps its value until the next ACTION_DOWN.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout puts the watermark back at its centered position, so without the offsets
        // below it would jump back after any relayout.
        super.onLayout(changed, left, top, right, bottom);
        if (waterImageView != null) {
            waterImageView.offsetLeftAndRight(originalMarginX);
            waterImageView.offsetTopAndBottom(originalMarginY);
        }
    }

    public void setMirrorListener(MirrorListener mirrorListener) {
        this.mirrorListener = mirrorListener;
    }

    /**
     * May be null; the gesture callbacks skip a null target.
     */
    public void setMirrorTouchCallBack(MirrorOnGestureListener.MirrorTouchCallBack mirrorTouchCallBack) {
        this.mirrorTouchCallBack = mirrorTouchCallBack;
    }

    @Override
    public void setForeground(Drawable drawable) {
        super.setForeground(drawable);

    }

    public void cancelAnimator() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public interface MirrorListener {
        /**
         * size is the pinch distance change since the second finger went down, divided by 15.
         */
        void scaleChange(float size);
    }

}
