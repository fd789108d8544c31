/*
 * Draws an on-screen ruler with two scales and two draggable horizontal lines whose gap is
 * measured in both units. The centimetre scale runs along the left edge, counted upward from near
 * the bottom, and the inch scale runs along the right edge, counted downward from near the top.
 * setView or setCalibration turns the display's xdpi into the pixel spacings that onDraw reads,
 * and onSizeChanged supplies the width and height it lays out against. onTouchEvent moves one line
 * and invalidates, and every draw formats both distances and pushes them to the
 * ValueUpdateListener.
 */
package ej.easyjoy.cal.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import ej.easyjoy.wxpay.cn.R;

import java.lang.reflect.Method;
import java.text.DecimalFormat;

public class RulerView extends View {
    private double height;
    private double width;
    private Paint paint;
    private RectF rect;
    private int longCm = 0;
    /**
     * Pixels per millimetre, replaced by setView or setCalibration.
     */
    private double mUnit = 10;
    /**
     * Pixels per tenth of an inch. It stays 0 until setView or setCalibration runs, and onDraw
     * needs it positive because it bounds the inch tick loop and divides the inch readout.
     */
    private double unitIn = 0;
    /**
     * Distance in pixels from the bottom edge up to the centimetre zero mark; rulerIn is the
     * distance from the top edge down to the inch zero mark.
     */
    private double rulerCM;//标尺偏移量
    private double rulerIn;//标尺偏移量
    /**
     * Screen y of the two drag lines, in pixels; the readouts use only the gap between them.
     */
    private float moveCM = 500;
    private float moveIn = 700;
    /**
     * Which line the current gesture targets, chosen on ACTION_DOWN; isSelect says whether the
     * touch was near enough to drag it.
     */
    private boolean isCMLine = true;
    private boolean isSelect = false;
    private Bitmap cursorBp;
    private Rect rectSrc;
    private Rect rectDst;
    private int rectColor = 0;
    private int lineColor = 0;
    private String cmUnit;
    private String inUnit;

    public interface ValueUpdateListener {
        void updateCm(String value);
        void updateIn(String value);
    }

    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    private int text_color = R.color.black;

    /**
     * Multiplier applied to both unit spacings; 1 keeps the raw xdpi scale.
     */
    private double calibrationValue = 1;

    public RulerView(Context context) {
        super(context);
        init(context);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getResources().getColor(text_color));
        rect = new RectF();
        rectColor = context.getResources().getColor(R.color.ruler_rectf_color);
        lineColor = context.getResources().getColor(R.color.ruler_line_color);
        cursorBp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ruler_cursor);
        rectSrc = new Rect();
        rectDst = new Rect();
        cmUnit = context.getResources().getString(R.string.cm_unit);
        inUnit = context.getResources().getString(R.string.in_unit);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int num = 0;
        paint.setStrokeWidth(1);
        paint.setColor(getResources().getColor(text_color));
        // Each i is one millimetre above the zero mark at height - rulerCM, and the loop stops at
        // the top edge. num cycles 0..9, so i = 0, 10, 20 get a long thick tick and i = 5, 15 get
        // a half-centimetre tick 1.5 times the short length.
        for (int i = 0; (height - rulerCM) - (mUnit * i) >= 0; i++) {
            double lineWidth = width / 20d;
            if(num == 0){
                paint.setStrokeWidth(3);
                lineWidth = width / 10d;
            }else {
                paint.setStrokeWidth(1);
            }
            num ++;
            if(num == 6){
                paint.setStrokeWidth(2);
                canvas.drawLine(0, (float) ((height - rulerCM) - (i * mUnit)), (float) lineWidth * 1.5f, (float) ((height - rulerCM) - (i * mUnit)), paint);
            }else{
                canvas.drawLine(0, (float) ((height - rulerCM) - (i * mUnit)), (float)lineWidth, (float) ((height - rulerCM) - (i * mUnit)), paint);
            }
            if(num == 10){
                num = 0;
            }
            // Every tenth millimetre is labelled with its centimetre count. After rotate(-90) a
            // local point (x, y) lands at screen (y, -x), so the text sits at screen x = width/10
            // + 50, 2 px below the tick, reading sideways; rotate(90) restores the canvas for the
            // next tick.
            if (i % 10 == 0) {
                paint.setTextSize(45);
                canvas.rotate(-90);
                canvas.drawText(String.valueOf(i / 10), -(float)((height - rulerCM) - (i * mUnit) + 5 - 3), (float) ((width/10) + 50), paint);
                canvas.rotate(90);
            }
        }
        paint.setStrokeWidth(1);
        // Ticks below the zero mark down to the bottom edge, rulerCM / mUnit of them (five with
        // the default offset), with i == 5 drawn at half-centimetre length.
        for (int i = 1; (i * mUnit) <= rulerCM; i++) {
            double lineWidth = width / 20d;
            if(i == 5){
                paint.setStrokeWidth(2);
                canvas.drawLine(0, (float) ((height - rulerCM) + (i * mUnit)), (float) lineWidth * 1.5f, (float) ((height - rulerCM) + (i * mUnit)), paint);
            }else {
                canvas.drawLine(0, (float) ((height - rulerCM) + (i * mUnit)), (float)lineWidth, (float) ((height - rulerCM) + (i * mUnit)), paint);
            }
        }
        num = 0;
        paint.setStrokeWidth(1);
        // Mirrors the cm scale from the right edge: zero sits rulerIn below the top and each i
        // adds a tenth of an inch downward, so the labels i/10 count whole inches.
        for (int i = 0; i * unitIn <= height - rulerIn; i++) {
            double lineWidth = width / 20d;
            if(num == 0){
                paint.setStrokeWidth(3);
                lineWidth = width / 10d;
            }else {
                paint.setStrokeWidth(1);
            }
            num ++;
            if(num == 6){
                paint.setStrokeWidth(2);
                canvas.drawLine((float) ((width) - (lineWidth * 1.5)), (float) (rulerIn + (i * unitIn)), (float) width, (float) (rulerIn + (i * unitIn)), paint);
            }else{
                canvas.drawLine((float) ((width) - lineWidth), (float) (rulerIn + (i * unitIn)), (float) width, (float) (rulerIn + (i * unitIn)), paint);
            }
            if(num == 10){
                num = 0;
            }
            if (i % 10 == 0) {
                paint.setTextSize(55);
                // Rotating about the label's own anchor turns the text clockwise in place, and the
                // opposite rotation about the same point undoes it.
                canvas.rotate(90, (float) (width-(width / 10) - 60), (float) (rulerIn + (i * unitIn) + 5) - 3);
                canvas.drawText(String.valueOf(i / 10), (float) (width-(width / 10) - 60), (float) (rulerIn + (i * unitIn) + 5) - 3, paint);
                canvas.rotate(-90, (float) (width-(width / 10) - 60), (float) (rulerIn + (i * unitIn) + 5) - 3);
            }
        }

        paint.setStrokeWidth(1);
        // Tenth-inch ticks above the inch zero mark, up to the top edge.
        for (int i = 1; (i * unitIn) <= rulerIn; i++) {
            double lineWidth = width / 20d;
            if(i ==5){
                paint.setStrokeWidth(2);
                canvas.drawLine((float) (width - (lineWidth * 1.5)), (float) ((rulerIn) - (i * unitIn)), (float) width, (float) ((rulerIn) - (i * unitIn)), paint);
            }else {
                canvas.drawLine((float) ((width) - lineWidth), (float) ((rulerIn) - (i * unitIn)), (float) width, (float) ((rulerIn) - (i * unitIn)), paint);
            }
        }

        // Shades the band between the lines, passing the smaller y as top so the rectangle is
        // never inverted.
        paint.setColor(rectColor);
        if (moveCM > moveIn) {
            canvas.drawRect(0, moveIn, (float) width, moveCM, paint);
        }else {
            canvas.drawRect(0, moveCM, (float) width, moveIn, paint);
        }
        paint.setColor(lineColor);
        paint.setStrokeWidth(5);
        canvas.drawLine(0, moveCM, (float) width, moveCM, paint);
        canvas.drawLine(0, moveIn, (float) width, moveIn, paint);
        // The whole cursor bitmap is scaled into a 60 by 60 px box centred on each line at half
        // the view width.
        rectSrc.left = 0; //设置左、上、右、下
        rectSrc.top = 0;
        rectSrc.right = cursorBp.getWidth();
        rectSrc.bottom = cursorBp.getHeight();
        rectDst.left = (int) width / 2 - 30;
        rectDst.top = (int) moveCM - 30;
        rectDst.right = (int) width / 2 + 30;
        rectDst.bottom = (int) moveCM + 30;
        canvas.drawBitmap(cursorBp, rectSrc, rectDst, paint); // 画出指定bitmap的指定rect
        rectDst.left = (int) width / 2 - 30;
        rectDst.top = (int) moveIn - 30;
        rectDst.right = (int) width / 2 + 30;
        rectDst.bottom = (int) moveIn + 30;
        canvas.drawBitmap(cursorBp, rectSrc, rectDst, paint); // 画出指定bitmap的指定rect
        paint.setColor(getResources().getColor(text_color));
        paint.setTextSize(60);
        // Each readout is rotated about its own anchor so it reads along the ruler, and the
        // matching opposite rotation restores the canvas.
        canvas.rotate(-90, (float) width/4, (float) height/2);
        // Gap in pixels divided by pixels per centimetre. Example: xdpi 254 gives mUnit 10 and
        // unitIn 25.4, so a 300 px gap reads 300 / 100 = "3.00" cm and 300 / 254 = "1.18" in.
        double cm = Math.abs(moveIn - moveCM) / (mUnit * 10);
        String cmValue = decimalFormat.format(cm) + cmUnit;
        canvas.drawText(cmValue, (float) width/4, (float) height/2, paint);
        // The listener is called on every draw without a null check, so setValueUpdateListener has
        // to run before the view is first drawn.
        valueUpdateListener.updateCm(cmValue);
        canvas.rotate(90, (float) width/4, (float) height/2);
        canvas.rotate(90, (float) (width*3)/4, (float) height/2);
        double in = Math.abs(moveIn - moveCM) / (unitIn * 10);
        String inValue = decimalFormat.format(in) + inUnit;
        canvas.drawText(inValue, (float) (width*3)/4, (float) height/2, paint);
        valueUpdateListener.updateIn(inValue);
        canvas.rotate(-90, (float) (width*3)/4, (float) height/2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw lays everything out from these cached sizes.
        width = getWidth();
        height = getHeight();
    }

    /**
     * Always returns true, so the view keeps receiving the rest of each gesture after ACTION_DOWN.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!isSelect) {
                return true;
            }
            float y = event.getY();
            // Positions outside the view are dropped, which keeps both lines within 0..height.
            if (y < 0 || y > height) {
                return true;
            }
            if (isCMLine) {
                moveCM = y;
            }else {
                moveIn = y;
            }
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN){
            float y = event.getY();
            isSelect =false;
            // Picks whichever line is nearer the touch, or the cm line on a tie, and allows
            // dragging only if it is under 100 px away. With lines at 500 and 700, a touch at 640
            // selects the inch line, a touch at 420 selects the cm line, and a touch at 350
            // selects nothing.
            if (Math.abs(y - moveIn) < Math.abs(y - moveCM)) {
                isCMLine = false;
                if (Math.abs(y - moveIn) < 100) {
                    isSelect = true;
                }
            } else {
                isCMLine = true;
                if (Math.abs(y - moveCM) < 100) {
                    isSelect = true;
                }
            }
        }
        return true;
    }

	//精密度设置

    private ValueUpdateListener valueUpdateListener;

    /**
     * calibrationValue = (200 - value) / 100, so 100 keeps the raw scale, 90 gives 1.1 (ticks 10%
     * farther apart) and 110 gives 0.9. The spacing is then rebuilt the same way as in setView.
     */
    public void setCalibration(Activity activity, float value) {
        calibrationValue = (100f - value + 100f) / 100.0;
        try {
            Display display = activity.getWindowManager().getDefaultDisplay();

            DisplayMetrics dm = new DisplayMetrics();

            display.getMetrics(dm);

            Class c = Class.forName("android.view.Display");

            Method method = c.getMethod("getRealSize", Point.class);

            Point point = new Point();

            method.invoke(display, point);

            DisplayMetrics outMetrics = new DisplayMetrics();

            activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

            float xdpi = outMetrics.xdpi;

            // xdpi / 25.4 converts pixels per inch to pixels per millimetre; xdpi / 10 gives
            // pixels per tenth of an inch.
            mUnit = xdpi / 25.4D * calibrationValue;

            unitIn = (xdpi / 10.0f) * calibrationValue;

            // Zero marks sit five small units in from their ends, leaving room for the ticks below
            // the cm zero and above the inch zero.
            rulerCM = mUnit * 5D;
            rulerIn = unitIn * 5D;

        } catch (Exception e) {

            // If any step throws, the trace is printed and the previous spacing stays, but the
            // view is still redrawn.
            e.printStackTrace();

        }
        invalidate();
    }

    public void setValueUpdateListener(ValueUpdateListener valueUpdateListener) {
        this.valueUpdateListener = valueUpdateListener;
    }

    /**
     * Sets the spacing from the display's xdpi and the current calibrationValue, which defaults to
     * 1. For xdpi 254 that is mUnit 10 px and unitIn 25.4 px, so rulerCM is 50 px and rulerIn is
     * 127 px.
     */
    public void setView(Activity activity) {
        try {
            Display display = activity.getWindowManager().getDefaultDisplay();

            DisplayMetrics dm = new DisplayMetrics();

            display.getMetrics(dm);

            Class c = Class.forName("android.view.Display");

            Method method = c.getMethod("getRealSize", Point.class);

            Point point = new Point();

            method.invoke(display, point);

            DisplayMetrics outMetrics = new DisplayMetrics();

            activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

            float xdpi = outMetrics.xdpi;

            mUnit = (xdpi / 25.4D) * calibrationValue;

            unitIn = (xdpi / 10.0f) * calibrationValue;

            rulerCM = mUnit * 5D;
            rulerIn = unitIn * 5D;

        } catch (Exception e) {

            e.printStackTrace();

        }
        invalidate();
    }

}
