// Stand-in for com.contrarywind.view.WheelView (contrarywind WheelView, used by Android-PickerView;
// not served by the Maven registry): the platform's NumberPicker is the wheel.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * This stub extends the platform NumberPicker, unlike the library's WheelView, which is a custom
 * View that draws its own wheel.
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
