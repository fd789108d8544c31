// Stand-in for com.bigkoo.pickerview.configure.PickerOptions (Android-PickerView library, not
// served by the Maven registry): the options TimePickerBuilder collects for TimePickerView.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public int layoutRes;
    public CustomListener customListener;
    /** Which wheels show: year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;
    public boolean isLunarCalendar;
    public boolean cyclic;
    public boolean isDialog;
    /** The parent the picker is shown in when it is not a dialog (the activity's content if null). */
    public ViewGroup decorView;
    public Integer bgColor;
    public Integer titleBgColor;
}
