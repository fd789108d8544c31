/*
 * Scrolling is driven by one Runnable posted every FRAME_MS. Each run advances scrollOffset, wraps
 * it once the text has fully passed, invalidates and posts itself again. Only scheduleFrame posts
 * a frame, and only while isScrolling holds. That is why setters that can resume scrolling call
 * it, while pausing just lets the next run stop. onDraw turns scrollOffset into the text's
 * position for the current orientation, and onMeasure sizes the view for one line of text.
 */
package ej.easyjoy.led;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * The LED marquee: one line of text that scrolls across the view, right to left when horizontal
 * and bottom to top when vertical (the text then runs along the long edge, turned a quarter).
 * The speed is the seek bar value (pixels per frame, plus one); the size is in dp. Scrolling stops
 * while the screen is paused (setPause) or while the user paused it (setPauseScroll /
 * updateScrollSate).
 */
public class ScrollTextView extends View {

    /** One frame of the scroll, about 60 a second. */
    private static final long FRAME_MS = 16;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int bgColor = Color.BLACK;
    /**
     * The default of 9 means 10 px per frame.
     */
    private int speed = 9;
    private boolean horizontal = true;
    /** Paused by the host screen, e.g. while another screen is on top. */
    private boolean pause;
    /** Paused by the user's play/pause button. */
    private boolean pauseScroll;
    /** How far the text has moved from its start position, in pixels. */
    private float scrollOffset;
    /**
     * Keeps at most one frame queued, so repeated setter calls do not speed up the scroll.
     */
    private boolean frameScheduled;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // Cleared first so that scheduleFrame below can post the next frame.
            frameScheduled = false;
            if (!isScrolling()) {
                return;
            }
            // The +1 keeps a speed of 0 moving at 1 px per frame.
            scrollOffset += speed + 1;
            float travel = getTravelLength();
            // Example: a width of 1080 and text 500 px wide give a travel of 1580; the text starts
            // at the right edge and wraps to 0 once it has moved past x = -500.
            if (travel > 0 && scrollOffset > travel) {
                // Start over once the text has left the view completely.
                scrollOffset = 0;
            }
            invalidate();
            scheduleFrame();
        }
    };

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.RED);
        textPaint.setTextSize(dp(80));
    }

    public void setText(String text) {
        // Null becomes empty, which stops scrolling until non-empty text is set.
        this.text = text == null ? "" : text;
        // New text starts again from the edge.
        scrollOffset = 0;
        requestLayout();
        invalidate();
        scheduleFrame();
    }

    public String getText() {
        return text;
    }

    public void setTextTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    public Typeface getTextTypeface() {
        return textPaint.getTypeface();
    }

    /** Size in dp. */
    public void setTextSize(int size) {
        setTextSize((float) size);
    }

    /** Size in dp. */
    public void setTextSize(float size) {
        // Sizes below 1 dp are raised to 1 dp before conversion to pixels, e.g. 80 dp at density 3
        // gives 240 px.
        textPaint.setTextSize(dp(Math.max(1f, size)));
        requestLayout();
        invalidate();
    }

    public float getTextSize() {
        // Returns pixels, not the dp value that was set.
        return textPaint.getTextSize();
    }

    public void setSpeed(int speed) {
        // Negative values become 0, which still scrolls at 1 px per frame.
        this.speed = Math.max(0, speed);
    }

    public int getSpeed() {
        return speed;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public int getTextColor() {
        return textPaint.getColor();
    }

    public void setBgColor(int color) {
        bgColor = color;
        invalidate();
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setHorizontal(boolean horizontal) {
        // Only a real change resets the offset and remeasures, since the height rules differ by
        // orientation.
        if (this.horizontal != horizontal) {
            this.horizontal = horizontal;
            scrollOffset = 0;
            requestLayout();
        }
        invalidate();
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    /**
     * Clearing the flag posts a frame if nothing else blocks scrolling; setting it lets the queued
     * frame find isScrolling false and stop.
     */
    public void setPause(boolean pause) {
        this.pause = pause;
        scheduleFrame();
    }

    public void setPauseScroll(boolean pauseScroll) {
        this.pauseScroll = pauseScroll;
        scheduleFrame();
    }

    public boolean getPauseScroll() {
        return pauseScroll;
    }

    /** The play/pause button: stops a scrolling text and restarts a stopped one. */
    public void updateScrollSate() {
        setPauseScroll(!pauseScroll);
    }

    public float getScrollOffset() {
        return scrollOffset;
    }

    private boolean isScrolling() {
        // A detached view or empty text never scrolls, whatever the pause flags say.
        return !pause && !pauseScroll && isAttachedToWindow() && !text.isEmpty();
    }

    private void scheduleFrame() {
        if (!frameScheduled && isScrolling()) {
            frameScheduled = true;
            postDelayed(frame, FRAME_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleFrame();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the queued frame and clearing the flag lets onAttachedToWindow post a fresh
        // frame; without the reset, scheduleFrame would think a frame was still queued.
        removeCallbacks(frame);
        frameScheduled = false;
        super.onDetachedFromWindow();
    }

    /** Distance from the text's start position to where it has fully left the view. */
    private float getTravelLength() {
        // Vertical text runs along the height, so the height is the distance it crosses.
        float along = horizontal ? getWidth() : getHeight();
        return along + textPaint.measureText(text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // One line's height is the font's full top-to-bottom extent plus vertical padding.
        int lineHeight = (int) Math.ceil(metrics.bottom - metrics.top) + getPaddingTop() + getPaddingBottom();
        // The width takes whatever the parent allows, also under wrap_content, since
        // getDefaultSize returns the spec size for AT_MOST.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height;
        if (horizontal) {
            // Horizontal text is one line tall, capped by the parent; vertical text fills the
            // allowed height, and is at least a line tall when the height is unspecified.
            height = resolveSize(lineHeight, heightMeasureSpec);
        } else {
            height = getDefaultSize(Math.max(lineHeight, getSuggestedMinimumHeight()), heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(bgColor);
        if (text.isEmpty()) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centres the glyphs on the middle line; ascent is negative, so ascent -80 and descent 20
        // give a shift of 30, putting the baseline 30 px below the centre.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        if (horizontal) {
            float x = getWidth() - scrollOffset;
            canvas.drawText(text, x, getHeight() / 2f + baselineShift, textPaint);
        } else {
            canvas.save();
            // A quarter turn: the text runs down the long edge and moves from bottom to top.
            canvas.rotate(90f, getWidth() / 2f, getHeight() / 2f);
            float along = getHeight();
            // This reduces to width/2 + height/2 - scrollOffset. After the turn it puts the text's
            // start at height - scrollOffset from the top, so at offset 0 the text begins at the
            // bottom edge and reads downward.
            float x = getWidth() / 2f - along / 2f + along - scrollOffset;
            canvas.drawText(text, x, getHeight() / 2f + baselineShift, textPaint);
            canvas.restore();
        }
    }

    private float dp(float value) {
        // Converts dp to px using the display density.
        return value * getResources().getDisplayMetrics().density;
    }
}
