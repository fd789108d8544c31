/*
 * Draws an interactive protractor: two rays from a fixed origin at the vertical middle near the
 * left edge, each with a cursor bitmap, over fixed guide lines, with the wedge between the rays
 * filled and the angle between them reported. Each ray is stored as the y where it would cross x =
 * width. onSizeChanged and onTouchEvent turn that y into a direction vector (drawX, drawY) of
 * length width. A touch down picks the nearer ray through isOneOrTwoLine, and later moves re-aim
 * that ray at the finger and invalidate. onDraw turns both vectors into angles and passes their
 * formatted difference to the ValueUpdateListener.
 */
package ej.easyjoy.cal.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ej.easyjoy.cal.constant.ViewUtils;
import ej.easyjoy.wxpay.cn.R;

import java.text.DecimalFormat;

public class ProtractorView extends View {

    private Paint paint;
    private RectF oval;
    /**
     * The y at which ray one, extended from (0, height / 2), meets x = width, so its slope is
     * (moveHOne - height / 2) / width; moveHTwo does the same for ray two.
     */
    private float moveHOne;
    private float moveHTwo;
    /**
     * Direction of ray one scaled to length width; the ray is drawn at twice this length and its
     * cursor at three quarters of it. drawYOne becomes NaN when the ray is vertical, which onDraw
     * handles.
     */
    private float drawXOne;
    private float drawYOne;
    private float drawXTwo;
    private float drawYTwo;
    private int width;
    private int height;
    private int circleColor;
    private int baseLineColor;
    private int lineColor;
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");
    private ValueUpdateListener valueUpdateListener;
    private Bitmap cursorBp;
    /**
     * Horizontal offset of the drawn origin, 21dp converted to pixels in init.
     */
    private int mStartWidth = 0;
    /**
     * Last finite end y of each ray, kept so onDraw can choose +90 or -90 degrees when a vertical
     * ray leaves its y as NaN.
     */
    private float isLastOneData = 0;
    private float isLastTwoData = 0;
    /**
     * True when the current gesture moves ray one, false for ray two; chosen on each accepted
     * ACTION_DOWN.
     */
    private boolean isOneOrTwo = true;
    /**
     * Set only when the down touch lands within 200 px of the chosen ray; until then move events
     * are ignored.
     */
    private boolean isReadyMoveLine = false;

    public ProtractorView(Context context) {
        super(context);
        init(context);
    }

    public ProtractorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    private void init(Context context) {
        mStartWidth = ViewUtils.INSTANCE.dip2px(context, 21);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLUE);
        paint.setStrokeWidth(4);
        paint.setTextSize(60);
        oval = new RectF();
        circleColor = context.getResources().getColor(R.color.ruler_rectf_color);
        lineColor = context.getResources().getColor(R.color.status_bar_color);
        baseLineColor = context.getResources().getColor(R.color.black);
        cursorBp = BitmapFactory.decodeResource(context.getResources(), R.drawable.protractor_cursor);

    }

    /**
     * Returns true when the touch is nearer ray one, with ties going to ray one. It measures each
     * distance as |k x - y + height / 2| / sqrt(k² + 1) for the line y = k x + height / 2. A NaN
     * distance, as from an infinite slope, counts as 0. It sets isReadyMoveLine when the nearer
     * distance is under 200 px but never clears it, so the caller resets it first.
     */
    private boolean isOneOrTwoLine(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float kOne = moveHOne / width - (float) height / width / 2;
        float kTwo = moveHTwo / width - (float) height / width / 2;
        float distanceOne = Math.abs(kOne * x - y + height / 2) / (float) Math.sqrt(kOne * kOne + 1);
        float distanceTwo = Math.abs(kTwo * x - y + height / 2) / (float) Math.sqrt(kTwo * kTwo + 1);
        if (Double.isNaN(distanceOne))
            distanceOne = 0;
        if (Double.isNaN(distanceTwo))
            distanceTwo = 0;
        if (distanceOne <= distanceTwo) {
            if (distanceOne < 200) {
                isReadyMoveLine = true;
            }
            return true;
        } else {
            if (distanceTwo < 200) {
                isReadyMoveLine = true;
            }
            return false;
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(lineColor);
        // Rays are drawn at twice their vector length so they reach the view edge; each cursor is
        // centred at three quarters of the vector, using the bitmap width for both axes.
        canvas.drawLine(mStartWidth, height / 2, drawXOne * 2 + mStartWidth, drawYOne * 2 + height / 2, paint);
        canvas.drawLine(mStartWidth, height / 2, drawXTwo * 2 + mStartWidth, drawYTwo * 2 + height / 2, paint);
        canvas.drawBitmap(cursorBp, (drawXOne * 3 / 4 + mStartWidth) - cursorBp.getWidth() / 2, (drawYOne * 3 / 4 + height / 2) - cursorBp.getWidth() / 2, paint);
        canvas.drawBitmap(cursorBp, (drawXTwo * 3 / 4 + mStartWidth) - cursorBp.getWidth() / 2, (drawYTwo * 3 / 4 + height / 2) - cursorBp.getWidth() / 2, paint);

        paint.setColor(baseLineColor);
        // Fixed guides: diagonals to the right-hand corners, the horizontal axis, and the vertical
        // axis above and below the origin.
        canvas.drawLine(mStartWidth, height / 2, width + mStartWidth, 0, paint);
        canvas.drawLine(mStartWidth, height / 2, width + mStartWidth, height, paint);
        canvas.drawLine(mStartWidth, height / 2, width, height / 2, paint);
        canvas.drawLine(mStartWidth, height / 2, mStartWidth, 0, paint);
        canvas.drawLine(mStartWidth, height / 2, mStartWidth, height, paint);
        paint.setColor(circleColor);
        float lineY = height / 2 + drawYOne;
        float lineYTwo = height / 2 + drawYTwo;
        // The wedge is cut from a circle of radius width / 4 centred on the origin.
        int r = width / 4;
        oval.left = -r + mStartWidth;
        oval.right = r + mStartWidth;
        oval.top = height / 2 - r;
        oval.bottom = height / 2 + r;
        // The slope is negated because screen y grows downward, so atan gives a mathematical angle
        // in (-90, 90). For width 800 and height 1600, the initial ray two has vector (715.5,
        // -357.8), slope 0.5 and angle 26.57 degrees.
        float kOne = (float) (height / 2 - lineY) / drawXOne;
        float kTwo = (float) (height / 2 - lineYTwo) / drawXTwo;
        float angleOne = (float) Math.toDegrees((Math.atan(kOne)));
        float angleTwo = (float) Math.toDegrees((Math.atan(kTwo)));
        // A vertical ray leaves drawX at 0 and drawY as NaN, so atan yields NaN. The last finite
        // end y then decides the sign: above the origin gives 90 and below gives -90.
        if (Float.isNaN(angleOne) && Float.isNaN(lineY)) {
            if (isLastOneData < height / 2) {
                angleOne = 90;
            } else {
                angleOne = -90;
            }
        } else {
            isLastOneData = lineY;
        }

        if (Float.isNaN(angleTwo) && Float.isNaN(lineYTwo)) {
            if (isLastTwoData < height / 2) {
                angleTwo = 90;
            } else {
                angleTwo = -90;
            }
        } else {
            isLastTwoData = lineYTwo;
        }

        // Canvas angles run clockwise, so the negated smaller angle is the start and the negated
        // difference is the sweep. This fills the wedge counterclockwise from one ray to the
        // other, and useCenter closes it at the origin.
        canvas.drawArc(oval, -(angleOne > angleTwo ? angleTwo : angleOne), -Math.abs(angleTwo - angleOne), true, paint);
        paint.setColor(getResources().getColor(R.color.white));
        // The listener gets the value on every redraw with one decimal, so 26.57 becomes "26.6°".
        String decimalStr = decimalFormat.format(Math.abs(angleTwo - angleOne));
        if (valueUpdateListener != null) {
            valueUpdateListener.update(decimalStr + "°");
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // Initial state: ray one is horizontal, with slope 0 and vector (width, 0), and ray two is
        // aimed at y = height / 4 on the right edge.
        moveHOne = height / 2;
        moveHTwo = height / 4;
        float k = (float) (moveHOne - height / 2) / (width);
        // Scales (1, k) to length width: x = width / sqrt(1 + k²), then y = k x.
        drawXOne = (float) Math.sqrt((width * width) / (1 + k * k));
        drawYOne = k * drawXOne;

        float kTwo = (float) (moveHTwo - height / 2) / (width);
        drawXTwo = (float) Math.sqrt((width * width) / (1 + kTwo * kTwo));
        drawYTwo = kTwo * drawXTwo;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only moves after an accepted down adjust a ray; moves left of x = 0 are ignored.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (isReadyMoveLine) {
                float moveX = event.getX();
                float moveY = event.getY();
                if (moveX < 0 ) {
                    return true;
                }
                if (isOneOrTwo) {
                    // Extends the line from (0, height / 2) through the finger out to x = width,
                    // giving height / 2 + (moveY - height / 2) * width / moveX. At moveX = 0 this
                    // is infinite or NaN, which produces the vertical case handled in onDraw.
                    moveHOne = (float) (height / 2 - ((moveY - height / 2) * (-width) / moveX));
                    float k = (float) (moveHOne - height / 2) / (width);
                    drawXOne = (float) Math.sqrt((width * width) / (1 + k * k));
                    drawYOne = k * drawXOne;
                } else {
                    moveHTwo = (float) (height / 2 - ((moveY - height / 2) * (-width) / moveX));
                    float k = (float) (moveHTwo - height / 2) / (width);
                    drawXTwo = (float) Math.sqrt((width * width) / (1 + k * k));
                    drawYTwo = k * drawXTwo;
                }
                invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each gesture starts not ready, and isOneOrTwoLine enables it only for touches near a
            // ray; a down at x <= 0 keeps the previous ray choice and stays not ready.
            isReadyMoveLine = false;
            if (event.getX() > 0) {
                // pick the line nearest to the touch point
                isOneOrTwo = isOneOrTwoLine(event);
            } else {
                return true;
            }
        }
        // Consuming every event keeps the following MOVE events coming to this view.
        return true;
    }

    public void setValueUpdateListener(ValueUpdateListener valueUpdateListener) {
        this.valueUpdateListener = valueUpdateListener;
    }

    /**
     * Receives the angle text, such as "26.6°", after each draw.
     */
    public interface ValueUpdateListener {
        void update(String value);
    }
}
