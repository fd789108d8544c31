// Stand-in for com.zyyoona7.wheel.WheelView (zyyoona7 WheelView, not served by the Maven registry):
// the members the app calls (setData, setSelectedItemPosition, getSelectedItemPosition,
// getSelectedItemData) on top of a plain NumberPicker, which shows each item's toString().
package com.zyyoona7.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Items show as their String.valueOf text in a NumberPicker whose text field cannot take focus,
 * unlike the library, whose WheelView is a View that draws its own wheel.
 */
public class WheelView<T> extends NumberPicker {
    private final List<T> data = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        if (!data.isEmpty()) {
            String[] names = new String[data.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = String.valueOf(data.get(i));
            }
            setDisplayedValues(names);
        }
        setValue(0);
    }

    public List<T> getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        if (position >= 0 && position < data.size()) {
            setValue(position);
        }
    }

    public int getSelectedItemPosition() {
        return getValue();
    }

    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(getValue());
    }
}
