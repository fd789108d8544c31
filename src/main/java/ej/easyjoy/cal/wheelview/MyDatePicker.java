/*
 * Builds year, month and day NumberPicker wheels that start at today, with this class listening to
 * all three. Any wheel change recomputes the month length, trims the day wheel to it and reports
 * the current date.
 */
package ej.easyjoy.cal.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Year, month and day wheels side by side (DateActivity's older date dialog). Each change reports
 * the date and the number of days in its month.
 */
public class MyDatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

    public interface OnChangeListener {
        void onChange(int year, int month, int day, int dayCount);
    }

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private OnChangeListener onChangeListener;

    public MyDatePicker(Context context) {
        this(context, null);
    }

    public MyDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Calendar today = Calendar.getInstance();
        // Order matters: dayCount reads the year and month wheels, so both must exist before the
        // day wheel is built.
        yearPicker = add(context, 1900, 2100, today.get(Calendar.YEAR));
        // The month wheel is 1-based and Calendar months are 0-based, hence the +1 here and the -1
        // in dayCount.
        monthPicker = add(context, 1, 12, today.get(Calendar.MONTH) + 1);
        dayPicker = add(context, 1, dayCount(), today.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker add(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setOnValueChangedListener(this);
        // Equal weights share the width evenly among the three wheels.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private int dayCount() {
        Calendar calendar = Calendar.getInstance();
        // Clearing and then setting day 1 stops leftover fields from rolling the date into the
        // next month; February 2024 gives 29 and February 2023 gives 28.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        int count = dayCount();
        // Lowering the maximum pulls a larger day down: day 31 with the month moved to April
        // becomes 30, and the listener receives 30.
        dayPicker.setMaxValue(count);
        if (onChangeListener != null) {
            onChangeListener.onChange(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue(), count);
        }
    }
}
