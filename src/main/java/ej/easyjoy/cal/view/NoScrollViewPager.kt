/*
 * A ViewPager that neither intercepts nor consumes touches, so swiping never changes the page and
 * touches go to the pages' own views. Pages can change only through calls made in code.
 */
package ej.easyjoy.cal.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context,
        attrs
    ) {
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
