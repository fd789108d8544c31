/*
 * ImageSpan that can center its drawable on a line of text. getSize reports the drawable's width
 * and rewrites the line metrics around the drawable's height. draw shifts the canvas before
 * drawing, handling ALIGN_BOTTOM, the extra ALIGN_FONTCENTER mode, and every other value.
 */
package ej.easyjoy.noise;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class ImageSpanCentre extends ImageSpan {
    private static final int ALIGN_FONTCENTER = 2;

    public ImageSpanCentre(Context context, int resourceId) {
        super(context, resourceId);
    }

    public ImageSpanCentre(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    public ImageSpanCentre(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // By default the drawable's bottom sits at the bottom of the line. ALIGN_BOTTOM raises it
        // by the font descent.
        int transY = (bottom - b.getBounds().bottom);
        if (mVerticalAlignment == ALIGN_BOTTOM) {
            transY -= fm.descent;
        } else if (mVerticalAlignment == ALIGN_FONTCENTER) {
            // Ascent is negative, so (descent + y + y + ascent) / 2 is the middle of the glyphs,
            // and half the drawable height is taken off. For example, y = 100, ascent = -40,
            // descent = 10 and a drawable bottom of 30 give 85 - 15 = 70, so the drawable spans
            // 70..100 with its centre at 85.
            transY = (fm.descent + y + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = fontHeight / 2;
            int halfDrHeight = drHeight / 2;
            int result;
            result = halfDrHeight - centerY / 2;

            fm.top = fm.ascent = -(halfDrHeight + centerY / 2);

            fm.bottom = fm.descent = result;
        }
        return rect.right;
    }




}
