// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView library, not served by
// the Maven registry), with the members this app calls: a year / month / day wheel picker shown in
// a dialog, in Gregorian or Chinese lunar months (leap months included), that hands the chosen date
// to its OnTimeSelectListener on returnData().
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.icu.util.ChineseCalendar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import ej.easyjoy.wxpay.cn.R;

public class TimePickerView {

    private static final int START_YEAR = 1901;
    private static final int END_YEAR = 2099;
    private static final String[] NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] TENS = {"初", "十", "廿", "三"};

    private final OnTimeSelectListener listener;
    private final Dialog dialog;
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private boolean lunar;
    /** Lunar mode: the months of the shown lunar year, as {month 1..12, leap 0/1, days}. */
    private List<int[]> lunarMonths = new ArrayList<>();

    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes,
                          CustomListener customListener, boolean lunarCalendar, boolean cyclic, boolean isDialog) {
        this.listener = listener;
        View content = layoutRes != 0 ? LayoutInflater.from(context).inflate(layoutRes, null, false) : null;
        NumberPicker year = content == null ? null : (NumberPicker) content.findViewById(R.id.year);
        NumberPicker month = content == null ? null : (NumberPicker) content.findViewById(R.id.month);
        NumberPicker day = content == null ? null : (NumberPicker) content.findViewById(R.id.day);
        if (year == null || month == null || day == null) {
            LinearLayout row = new LinearLayout(context);
            year = new WheelView(context);
            month = new WheelView(context);
            day = new WheelView(context);
            for (View wheel : new View[]{year, month, day}) {
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            if (content instanceof ViewGroup) {
                ((ViewGroup) content).addView(row);
            } else {
                content = row;
            }
        }
        if (content != null) {
            for (int id : new int[]{R.id.hour, R.id.min, R.id.second}) {
                View wheel = content.findViewById(id);
                if (wheel != null) wheel.setVisibility(View.GONE);
            }
        }
        yearWheel = year;
        monthWheel = month;
        dayWheel = day;
        for (NumberPicker wheel : new NumberPicker[]{yearWheel, monthWheel, dayWheel}) {
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> refreshMonths(monthWheel.getValue(), dayWheel.getValue()));
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> refreshDays(dayWheel.getValue()));

        if (customListener != null) customListener.customLayout(content);
        dialog = new Dialog(context);
        dialog.setContentView(content);

        lunar = lunarCalendar;
        setDate(Calendar.getInstance());
        yearWheel.setWrapSelectorWheel(false);
        monthWheel.setWrapSelectorWheel(cyclic);
        dayWheel.setWrapSelectorWheel(cyclic);
    }

    /** Shows this date on the wheels. */
    public void setDate(Calendar date) {
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        if (!lunar) {
            setRange(yearWheel, START_YEAR, END_YEAR, year, null);
            refreshMonths(month, day);
            return;
        }
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.setTimeInMillis(new GregorianCalendar(year, month - 1, day, 12, 0).getTimeInMillis());
        int lunarYear = chinese.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
        setRange(yearWheel, START_YEAR, END_YEAR, lunarYear, null);
        lunarMonths = lunarMonthsOf(lunarYear);
        int index = 0;
        for (int i = 0; i < lunarMonths.size(); i++) {
            int[] m = lunarMonths.get(i);
            if (m[0] == chinese.get(ChineseCalendar.MONTH) + 1 && m[1] == chinese.get(ChineseCalendar.IS_LEAP_MONTH)) {
                index = i;
            }
        }
        showLunarMonths(index);
        refreshDays(chinese.get(ChineseCalendar.DAY_OF_MONTH));
    }

    /** Switches the wheels between Gregorian and lunar months, keeping the shown date. */
    public void setLunarCalendar(boolean lunarCalendar) {
        if (lunarCalendar == lunar) return;
        Calendar shown = Calendar.getInstance();
        shown.setTime(currentDate());
        lunar = lunarCalendar;
        setDate(shown);
    }

    public boolean isLunarCalendar() {
        return lunar;
    }

    /** Hands the shown date to the OnTimeSelectListener. */
    public void returnData() {
        if (listener != null) listener.onTimeSelect(currentDate(), null);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private Date currentDate() {
        if (!lunar) {
            return new GregorianCalendar(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel.getValue())
                    .getTime();
        }
        int[] month = lunarMonths.get(monthWheel.getValue());
        ChineseCalendar chinese = lunarFirstDay(yearWheel.getValue());
        chinese.set(ChineseCalendar.MONTH, month[0] - 1);
        chinese.set(ChineseCalendar.IS_LEAP_MONTH, month[1]);
        chinese.set(ChineseCalendar.DAY_OF_MONTH, dayWheel.getValue());
        GregorianCalendar solar = new GregorianCalendar();
        solar.setTimeInMillis(chinese.getTimeInMillis());
        return new GregorianCalendar(solar.get(Calendar.YEAR), solar.get(Calendar.MONTH),
                solar.get(Calendar.DAY_OF_MONTH)).getTime();
    }

    private void refreshMonths(int month, int day) {
        if (!lunar) {
            String[] names = new String[12];
            for (int i = 0; i < 12; i++) names[i] = (i + 1) + "月";
            setRange(monthWheel, 1, 12, month, names);
        } else {
            lunarMonths = lunarMonthsOf(yearWheel.getValue());
            showLunarMonths(Math.min(monthWheel.getValue(), lunarMonths.size() - 1));
        }
        refreshDays(day);
    }

    private void showLunarMonths(int index) {
        String[] names = new String[lunarMonths.size()];
        for (int i = 0; i < names.length; i++) {
            int[] m = lunarMonths.get(i);
            names[i] = (m[1] == 1 ? "闰" : "") + monthName(m[0]) + "月";
        }
        setRange(monthWheel, 0, names.length - 1, index, names);
    }

    private void refreshDays(int day) {
        int days;
        String[] names;
        if (!lunar) {
            days = new GregorianCalendar(yearWheel.getValue(), monthWheel.getValue() - 1, 1)
                    .getActualMaximum(Calendar.DAY_OF_MONTH);
            names = new String[days];
            for (int i = 0; i < days; i++) names[i] = (i + 1) + "日";
        } else {
            days = lunarMonths.get(monthWheel.getValue())[2];
            names = new String[days];
            for (int i = 0; i < days; i++) names[i] = dayName(i + 1);
        }
        setRange(dayWheel, 1, days, Math.min(Math.max(day, 1), days), names);
    }

    private static void setRange(NumberPicker wheel, int min, int max, int value, String[] names) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.min(Math.max(value, min), max));
    }

    private static ChineseCalendar lunarFirstDay(int lunarYear) {
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.clear();
        chinese.set(ChineseCalendar.EXTENDED_YEAR, lunarYear + 2637);
        chinese.set(ChineseCalendar.MONTH, 0);
        chinese.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        chinese.set(ChineseCalendar.DAY_OF_MONTH, 1);
        chinese.set(ChineseCalendar.HOUR_OF_DAY, 12);
        return chinese;
    }

    private static List<int[]> lunarMonthsOf(int lunarYear) {
        List<int[]> months = new ArrayList<>();
        ChineseCalendar chinese = lunarFirstDay(lunarYear);
        int extendedYear = chinese.get(ChineseCalendar.EXTENDED_YEAR);
        while (chinese.get(ChineseCalendar.EXTENDED_YEAR) == extendedYear && months.size() < 13) {
            months.add(new int[]{chinese.get(ChineseCalendar.MONTH) + 1, chinese.get(ChineseCalendar.IS_LEAP_MONTH),
                    chinese.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)});
            chinese.add(ChineseCalendar.MONTH, 1);
        }
        return months;
    }

    private static String monthName(int month) {
        if (month == 1) return "正";
        if (month == 11) return "冬";
        if (month == 12) return "腊";
        return NUMBERS[month - 1];
    }

    private static String dayName(int day) {
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        return TENS[day / 10] + NUMBERS[day % 10 - 1];
    }
}
