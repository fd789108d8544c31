/*
 * Draws the round dial of a bubble level: an outer circle, two inner circles at one and two thirds
 * of its radius, a small centre circle, two crosshair lines, and a bubble bitmap offset from the
 * centre. The activity supplies the tilt through setXY and the centred state through
 * setIsInMiddle, and reads the cursor size and track lengths computed in init. setXY scales
 * degrees to pixels using the radius set in onSizeChanged, and onDraw clamps the bubble to the
 * dial edge when its offset exceeds maxR. release recycles both bubble bitmaps.
 */
package ej.easyjoy.gradienter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import ej.easyjoy.cal.constant.Tools;
import ej.easyjoy.cal.constant.ViewUtils;
import ej.easyjoy.wxpay.cn.R;

public class LevelView extends View {
    private float x;
    private float y;
    private Paint paint;
    private int colorOut, colorIn;
    private int viewWidth, viewHeight;
    private int radius;
    private boolean isMiddle = false;
    private int maxR;
    /**
     * cursorR is half the height of the level_long image, and the two move lengths are the track
     * sizes the activity's cursors slide on.
     */
    private int cursorR,cursorMoveLong,cursorYMoveLong;

    public int getCursorR() {
        return cursorR;
    }

    private int circleBpR;
    private Bitmap circleBp, circleBpN;

    private Rect dst;
    private Rect src;

    public int getCircleBpR() {
        return circleBpR;
    }

    public int getCursorMoveLong() {
        return cursorMoveLong;
    }
    public int getYCursorMoveLong() {
        return cursorYMoveLong;
    }

    public LevelView(Context context) {
        super(context);
        init(context);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setFilterBitmap(true);
        colorOut = context.getResources().getColor(R.color.ruler_line_color);

        colorIn = context.getResources().getColor(R.color.level_line_in);

        circleBp = BitmapFactory.decodeResource(context.getResources(), R.drawable.level_cursor_n);
        circleBpN = BitmapFactory.decodeResource(context.getResources(), R.drawable.level_cursor);
        circleBpR = circleBpN.getWidth()/2;
        Bitmap longBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.level_long);
        // The image is decoded only for its height and recycled right after.
        cursorR = longBmp.getHeight()/2;
        cursorMoveLong = ViewUtils.INSTANCE.getMaxWidth(context) - Tools.dip2px(context, 50);
        cursorYMoveLong = ViewUtils.INSTANCE.getMaxHeight(context) - Tools.dip2px(context, 200);
        longBmp.recycle();
        src = new Rect();
        dst = new Rect();
        src.left = 0;
        src.top = 0;
        src.right = circleBp.getWidth();
        src.bottom = circleBp.getHeight();
    }

    /**
     * Returns the bubble's pixel offset from the centre rather than the view's position, and getY
     * likewise.
     */
    @Override
    public float getX() {
        return x;
    }

    @Override
    public float getY() {
        return y;
    }

    public void setIsInMiddle(boolean b) {
        isMiddle = b;
    }

    public void setXY(float a1, float a2) {
        // 90° maps to a full radius: with radius 300, a 45° tilt gives an offset of 150 px.
        x = a1 * radius / 90;
        y = a2 * radius / 90;

        invalidate();
        Log.i("LevelView","setXY:"+x+",y"+y);
    }

    @Override
    protected void onSizeChanged(int w, int h, int w2, int h2) {
        super.onSizeChanged(w, h, w2, h2);

        viewWidth = w;
        viewHeight = h;
        // Defaults to the smaller side so the outer circle fits a non-square view.
        radius = Math.min(w, h) / 2 - 4;
        x = viewWidth / 2;
        y = viewWidth / 2;
        // The bubble is clamped once its centre is farther than this from the middle of the view.
        maxR = viewWidth / 2 - circleBpN.getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int cx = viewWidth / 2;
        int cy = viewHeight / 2;

        paint.setStrokeWidth(9);
        paint.setColor(colorOut);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStrokeWidth(2);
        paint.setColor(colorIn);
        canvas.drawCircle(cx, cy, radius * 2 / 3, paint);
        canvas.drawCircle(cx, cy, radius / 3, paint);
        canvas.drawCircle(cx, cy , cursorR, paint);
        canvas.drawLine(cx, 0, cx, viewHeight, paint);
        canvas.drawLine(0, cy, viewWidth, cy, paint);

        // Distance from the view centre to the bubble centre, compared with maxR.
        float spacing = spacing((int) x + cx, (int) y + cy);
        Log.i("LevelView","spacing:"+spacing+",maxR"+maxR);
        if (spacing > maxR) {
            // Outside the allowed range: clamp the cursor to the edge along the tilt direction
            float k = y / x;
            // drawX = (W/2) / sqrt(1 + k²) and drawY = |k| · drawX put the point on a circle of
            // radius W/2 along the tilt direction; with W = 600, x = 400, y = 300, k = 0.75 gives
            // 240 and 180, and 240² + 180² = 300². The sign branches pick the quadrant and pull
            // the point back by circleBpR.
            double drawX = Math.sqrt(viewWidth * viewWidth / (4 * (k * k + 1)));
            double drawY = Math.abs(k * drawX);
            int tempX =(int) (x < 0 ? -drawX + viewWidth / 2 + circleBpR  : viewWidth / 2 + drawX - circleBpR);
            int tempY =(int) (y < 0 ? drawY + viewWidth / 2 - circleBpR    : -drawY + viewWidth / 2 + circleBpR);
            dst.left = tempX -cursorR ;
            dst.right = tempX + cursorR  ;
            dst.top = tempY - cursorR ;
            dst.bottom = tempY+cursorR  ;
        } else {

            // y is subtracted because screen coordinates grow downward, so a positive y draws the
            // bubble above the centre.
            dst.left = (int) x + cx - cursorR ;
            dst.right = cx + (int) x + cursorR ;
            dst.top = cy - (int) y - cursorR ;
            dst.bottom = cy - (int) y + cursorR ;
        }
        // The centred state draws the level_cursor image, the same one the activity's cursors show
        // within ±0.5°; src spans the level_cursor_n bitmap and is used for both.
        if (isMiddle) {
            canvas.drawBitmap(circleBpN, src, dst, paint);
        } else {
            canvas.drawBitmap(circleBp, src, dst, paint);
        }


    }

    /**
     * Must run only once the view will not draw again, since onDraw draws both bitmaps.
     */
    public void release(){
        if(circleBp!=null){
            circleBp.recycle();
        }
        if(circleBpN!=null){
            circleBpN.recycle();
        }
    }

    /**
     * Parameters are absolute view coordinates, measured from (viewWidth / 2, viewWidth / 2).
     */
    private float spacing(int x, int y) {
        float x1 = x - viewWidth / 2;
        float y1 = y - viewWidth / 2;
        return (float) Math.sqrt(x1 * x1 + y1 * y1);
    }

}
