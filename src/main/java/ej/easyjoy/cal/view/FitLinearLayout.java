/*
 * Pads the top of this layout by the top system-window inset each time insets are applied.
 */
package ej.easyjoy.cal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

/**
 * Root of the settings and about pages, which draw under a transparent status bar: the status
 * bar's height becomes this layout's top padding, so the title bar sits below it.
 */
public class FitLinearLayout extends LinearLayout {

    /**
     * The XML top padding is kept so repeated inset passes replace the inset part instead of
     * adding it again: padding 8 with inset 72 gives 80 every time.
     */
    private final int basePaddingTop;

    public FitLinearLayout(Context context) {
        this(context, null);
    }

    public FitLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        basePaddingTop = getPaddingTop();
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        setPadding(getPaddingLeft(), basePaddingTop + insets.getSystemWindowInsetTop(),
                getPaddingRight(), getPaddingBottom());
        // Returned unconsumed, so the children still receive the same insets.
        return insets;
    }
}
