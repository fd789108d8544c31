package ej.easyjoy.easymirror.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Scroll view of the settings screen. Pulling down while it is scrolled to the top zooms its first
 * row (the header) in, up to 1.5 times; letting go brings the header back to its size.
 */
public class ZoomInScrollView extends ScrollView {
    private static final float MAX_ZOOM = 1.5f;
    private float downY = -1;

    public ZoomInScrollView(Context context) {
        super(context);
    }

    public ZoomInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View header() {
        if (getChildCount() == 0) return null;
        View content = getChildAt(0);
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            return ((ViewGroup) content).getChildAt(0);
        }
        return content;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View header = header();
        if (header != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        if (downY < 0) downY = ev.getY();
                        float pull = ev.getY() - downY;
                        if (pull > 0 && header.getHeight() > 0) {
                            float scale = Math.min(MAX_ZOOM, 1f + pull / 2f / header.getHeight());
                            header.setPivotY(0);
                            header.setScaleX(scale);
                            header.setScaleY(scale);
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    downY = -1;
                    header.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
