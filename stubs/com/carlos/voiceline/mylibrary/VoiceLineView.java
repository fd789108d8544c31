// Stand-in for com.carlos.voiceline.mylibrary.VoiceLineView (VoiceLineView library, not served by
// the Maven registry): a row of sine waves whose height follows the last volume set.
package com.carlos.voiceline.mylibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class VoiceLineView extends View {

    private static final int LINE_COUNT = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int maxVolume = 100;
    private int volume;
    private float phase;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes go only to View here. The library's VoiceLineView also reads its own styled
     * attributes from them, such as the line colours and the maximum volume.
     */
    public VoiceLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    /** Volume from 0 to the maximum (100 by default); values outside are clamped. */
    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(maxVolume, volume));
    }

    public int getVolume() {
        return volume;
    }

    public void setMaxVolume(int maxVolume) {
        this.maxVolume = Math.max(1, maxVolume);
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Moves the waves one step and redraws them at the current volume. */
    public void refresh() {
        phase += 0.35f;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (60 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float middle = height / 2f;
        float amplitude = middle * volume / (float) maxVolume;
        for (int line = 0; line < LINE_COUNT; line++) {
            float scale = 1f - line * 0.2f;
            paint.setAlpha(255 - line * 50);
            path.reset();
            for (int x = 0; x <= width; x += 4) {
                double angle = 2 * Math.PI * x / width * 2 + phase + line;
                // The envelope keeps both ends of every wave on the middle line.
                double envelope = Math.sin(Math.PI * x / width);
                float y = (float) (middle + amplitude * scale * envelope * Math.sin(angle));
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
