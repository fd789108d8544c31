/*
 * The class adds no behaviour to RelativeLayout. Its three constructors pass straight through, so
 * the view can be created from code or inflated from XML, where the (Context, AttributeSet) form
 * is used.
 */
package ej.easyjoy.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root of R.layout.activity_base. The swipe that closes a screen is handled by
 * BaseSlideFinishActivity for the whole window, so the layout itself only holds the content.
 */
public class SlideFinishRelativeLayout extends RelativeLayout {

    public SlideFinishRelativeLayout(Context context) {
        super(context);
    }

    public SlideFinishRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideFinishRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
