/*
 * Chooses a text size for a TextView by passing FontFit the view's current size, the width limit,
 * an empty-text flag and a callback that measures the text at any trial size.
 */
package ej.easyjoy.cal.constant;

import android.graphics.Paint;
import android.widget.TextView;

final class TextSizeFitter {
    private TextSizeFitter() {
    }

    static float fit(TextView textView, String text, int maxWidth) {
        final Paint paint = new Paint();
        paint.setTypeface(textView.getTypeface());

        return FontFit.fit(
                textView.getTextSize(),
                maxWidth,
                text == null || text.isEmpty(),
                value -> {
                    paint.setTextSize(value);
                    return paint.measureText(text);
                }
        );
    }
}
