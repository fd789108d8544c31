/*
 * A DrawerLayout that applies system window insets to its children itself and then reports them
 * consumed.
 */
package ej.easyjoy.cal.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

public class FitDrawerLayout extends DrawerLayout {

    private final Rect mInsets = new Rect();

    /**
     * Largest top inset seen so far; the applied top never shrinks below it. Example: 63 then 0
     * keeps the top at 63.
     */
    int mMaxInsetsTop;

    public FitDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        int childCount = getChildCount();
        insets.top = mMaxInsetsTop = Math.max(mMaxInsetsTop, insets.top);
        for (int i = 0; i < childCount; i++) {
            setInsets(getChildAt(i), insets, mInsets);
        }
        mInsets.set(insets);
        return true;
    }

    /**
     * Children implementing Insettable get the insets passed on; others have each margin shifted
     * by the change since the last call, e.g. old top 0 and new top 63 add 63 to topMargin. Every
     * child must use MarginLayoutParams for the cast to succeed.
     */
    private void setInsets(View child, Rect newInsets, Rect oldInsets) {
        final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        if (child instanceof Insettable) {
            ((Insettable) child).setInsets(newInsets);
        } else {
            lp.topMargin += newInsets.top - oldInsets.top;
            lp.leftMargin += newInsets.left - oldInsets.left;
            lp.rightMargin += newInsets.right - oldInsets.right;
            lp.bottomMargin += newInsets.bottom - oldInsets.bottom;
        }
        child.setLayoutParams(lp);
    }

}
