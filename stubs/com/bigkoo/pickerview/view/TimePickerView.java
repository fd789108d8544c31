// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView library, not served by
// the Maven registry), with the members this app calls: a year / month / day wheel picker shown in
// a dialog (or in a given parent), in Gregorian or Chinese lunar months (leap months included), with
// optional hour / minute / second wheels, that hands the chosen date to its OnTimeSelectListener on
// returnData() and reports every turn of a wheel to its OnTimeSelectChangeListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.icu.util.ChineseCalendar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import ej.easyjoy.wxpay.cn.R;

public class TimePickerView {

    private static final int FIRST_YEAR = 1901;
    private static final int LAST_YEAR = 2099;
    private static final String[] NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] TENS = {"初", "十", "廿", "三"};

    private final PickerOptions options;
    private final Dialog dialog;
    private final View content;
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final NumberPicker[] timeWheels = new NumberPicker[3];
    private final int startYear;
    private final int endYear;
    private boolean lunar;
    /** Lunar mode: the months of the shown lunar year, as {month 1..12, leap 0/1, days}. */
    private List<int[]> lunarMonths = new ArrayList<>();

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        View root = options.layoutRes != 0 ? LayoutInflater.from(context).inflate(options.layoutRes, null, false) : null;
        NumberPicker year = root == null ? null : (NumberPicker) root.findViewById(R.id.year);
        NumberPicker month = root == null ? null : (NumberPicker) root.findViewById(R.id.month);
        NumberPicker day = root == null ? null : (NumberPicker) root.findViewById(R.id.day);
        NumberPicker[] time = new NumberPicker[3];
        int[] timeIds = {R.id.hour, R.id.min, R.id.second};
        for (int i = 0; i < 3; i++) time[i] = root == null ? null : (NumberPicker) root.findViewById(timeIds[i]);
        if (year == null || month == null || day == null) {
            LinearLayout row = new LinearLayout(context);
            year = new WheelView(context);
            month = new WheelView(context);
            day = new WheelView(context);
            for (int i = 0; i < 3; i++) time[i] = new WheelView(context);
            for (View wheel : new View[]{year, month, day, time[0], time[1], time[2]}) {
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            if (root instanceof ViewGroup) {
                ((ViewGroup) root).addView(row);
            } else {
                root = row;
            }
        }
        content = root;
        yearWheel = year;
        monthWheel = month;
        dayWheel = day;
        boolean[] type = options.type;
        NumberPicker[] dateWheels = {yearWheel, monthWheel, dayWheel};
        for (int i = 0; i < 3; i++) {
            dateWheels[i].setVisibility(type.length > i && type[i] ? View.VISIBLE : View.GONE);
            timeWheels[i] = time[i];
            if (time[i] == null) continue;
            time[i].setVisibility(type.length > i + 3 && type[i + 3] ? View.VISIBLE : View.GONE);
            setRange(time[i], 0, i == 0 ? 23 : 59, 0, null);
            time[i].setOnValueChangedListener((picker, oldVal, newVal) -> changed());
        }
        for (NumberPicker wheel : new NumberPicker[]{yearWheel, monthWheel, dayWheel}) {
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
        // Only the years of startDate and endDate bound the wheels here, cut to 1901..2099; the
        // library's picker also limits the months and days in the first and last year.
        startYear = options.startDate != null ? Math.max(FIRST_YEAR, options.startDate.get(Calendar.YEAR)) : FIRST_YEAR;
        endYear = options.endDate != null ? Math.min(LAST_YEAR, options.endDate.get(Calendar.YEAR)) : LAST_YEAR;
        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            refreshMonths(monthWheel.getValue(), dayWheel.getValue());
            changed();
        });
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            refreshDays(dayWheel.getValue());
            changed();
        });
        dayWheel.setOnValueChangedListener((picker, oldVal, newVal) -> changed());
        if (options.bgColor != null) content.setBackgroundColor(options.bgColor);

        if (options.customListener != null) options.customListener.customLayout(content);
        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(content);
        } else {
            dialog = null;
        }

        lunar = options.isLunarCalendar;
        setDate(Calendar.getInstance());
        // Here the year wheel never wraps and isCyclic reaches only the month and day wheels; the
        // library's isCyclic applies to every wheel.
        yearWheel.setWrapSelectorWheel(false);
        monthWheel.setWrapSelectorWheel(options.cyclic);
        dayWheel.setWrapSelectorWheel(options.cyclic);
    }

    private void changed() {
        if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(currentDate());
    }

    /** Shows this date on the wheels. */
    public void setDate(Calendar date) {
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        int[] timeFields = {Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        for (int i = 0; i < 3; i++) {
            if (timeWheels[i] != null) timeWheels[i].setValue(date.get(timeFields[i]));
        }
        if (!lunar) {
            setRange(yearWheel, startYear, endYear, year, null);
            refreshMonths(month, day);
            return;
        }
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.setTimeInMillis(new GregorianCalendar(year, month - 1, day, 12, 0).getTimeInMillis());
        int lunarYear = chinese.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
        setRange(yearWheel, startYear, endYear, lunarYear, null);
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
        // The View argument is always null here, while the library's picker can pass a view there.
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(currentDate(), null);
    }

    /** The dialog the picker shows in; null when it is not a dialog (isDialog(false)). */
    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            return;
        }
        if (content.getParent() != null) return;
        ViewGroup parent = options.decorView;
        if (parent == null && options.context instanceof android.app.Activity) {
            parent = ((android.app.Activity) options.context).findViewById(android.R.id.content);
        }
        if (parent != null) parent.addView(content);
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : content.getParent() != null;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
    }

    private Date currentDate() {
        int hour = timeWheels[0] != null ? timeWheels[0].getValue() : 0;
        int minute = timeWheels[1] != null ? timeWheels[1].getValue() : 0;
        int second = timeWheels[2] != null ? timeWheels[2].getValue() : 0;
        if (!lunar) {
            return new GregorianCalendar(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel.getValue(),
                    hour, minute, second).getTime();
        }
        int[] month = lunarMonths.get(monthWheel.getValue());
        ChineseCalendar chinese = lunarFirstDay(yearWheel.getValue());
        chinese.set(ChineseCalendar.MONTH, month[0] - 1);
        chinese.set(ChineseCalendar.IS_LEAP_MONTH, month[1]);
        chinese.set(ChineseCalendar.DAY_OF_MONTH, dayWheel.getValue());
        GregorianCalendar solar = new GregorianCalendar();
        solar.setTimeInMillis(chinese.getTimeInMillis());
        return new GregorianCalendar(solar.get(Calendar.YEAR), solar.get(Calendar.MONTH),
                solar.get(Calendar.DAY_OF_MONTH), hour, minute, second).getTime();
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
