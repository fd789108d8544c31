// Stand-in for com.haibin.calendarview.CalendarView (haibin CalendarView library, not served by the
// Maven registry), with the members this app calls: a month grid (the layout's month_view class,
// attrs in res/values/attrs_query.xml) whose days are selected by a tap and which moves a month per
// horizontal swipe, and a year page of twelve small months (the year_view class) that moves a year
// per swipe and opens a month by a tap. Scheme marks come from setSchemeDate.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import ej.easyjoy.wxpay.cn.R;

/**
 * The year range is fixed at 1901 to 2099 here, whereas the library's CalendarView takes its range
 * from its min_year and max_year attributes or from setRange.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearViewChangeListener {
        /** isClose: true when the year page closes and the month grid shows again. */
        void onYearViewChange(boolean isClose);
    }

    static final int MIN_YEAR = 1901;
    static final int MAX_YEAR = 2099;

    private final MonthView mMonthView;
    private final LinearLayout mYearLayout;
    private final YearView[] mYearViews = new YearView[12];
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private Calendar mSelected;
    private int mShownYear;
    private int mShownMonth;
    private int mYearPageYear;
    private boolean mYearVisible;

    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearChangeListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnYearViewChangeListener mYearViewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String monthClass = null;
        String yearClass = null;
        if (attrs != null) {
            // Only month_view and year_view are read from the attributes. The library's
            // CalendarView also reads its colours, text sizes, year range and week start from
            // them.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
            monthClass = array.getString(R.styleable.CalendarView_month_view);
            yearClass = array.getString(R.styleable.CalendarView_year_view);
            array.recycle();
        }
        MonthView monthView = create(monthClass, MonthView.class);
        mMonthView = monthView != null ? monthView : new MonthView.DefaultMonthView(context);
        mMonthView.mDelegate = this;
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mYearLayout = new LinearLayout(context);
        mYearLayout.setOrientation(LinearLayout.VERTICAL);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int column = 0; column < 3; column++) {
                YearView yearView = create(yearClass, YearView.class);
                if (yearView == null) yearView = new YearView.DefaultYearView(context);
                yearView.mDelegate = this;
                mYearViews[row * 3 + column] = yearView;
                line.addView(yearView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            mYearLayout.addView(line, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        mYearLayout.setVisibility(View.GONE);
        addView(mYearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        java.util.Calendar today = java.util.Calendar.getInstance();
        mSelected = day(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH), true);
        showMonth(mSelected.getYear(), mSelected.getMonth());
    }

    private <T> T create(String className, Class<T> type) {
        if (className == null || className.isEmpty()) return null;
        try {
            return type.cast(Class.forName(className).getConstructor(Context.class).newInstance(getContext()));
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) {
        mYearViewChangeListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    /** Marks by day, keyed by Calendar.toString() ("yyyyMMdd"); replaces the earlier marks. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) mSchemes.putAll(schemes);
        showMonth(mShownYear, mShownMonth);
        if (mYearVisible) showYearPage(mYearPageYear);
    }

    public boolean isYearSelectLayoutVisible() {
        return mYearVisible;
    }

    public void showYearSelectLayout(int year) {
        showYearPage(year);
        mYearLayout.setVisibility(View.VISIBLE);
        mMonthView.setVisibility(View.GONE);
        mYearVisible = true;
        if (mYearViewChangeListener != null) mYearViewChangeListener.onYearViewChange(false);
    }

    public void closeYearSelectLayout() {
        if (!mYearVisible) return;
        mYearVisible = false;
        mYearLayout.setVisibility(View.GONE);
        mMonthView.setVisibility(View.VISIBLE);
        if (mYearViewChangeListener != null) mYearViewChangeListener.onYearViewChange(true);
    }

    /** Selects today and shows its month. */
    public void scrollToCurrent() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        if (mYearVisible) {
            scrollToYear(today.get(java.util.Calendar.YEAR));
            return;
        }
        select(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH), false);
    }

    /** On the year page, shows that year. */
    public void scrollToYear(int year) {
        if (year < MIN_YEAR || year > MAX_YEAR) return;
        boolean changed = year != mYearPageYear;
        showYearPage(year);
        if (changed && mYearChangeListener != null) mYearChangeListener.onYearChange(year);
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }

    // ---- what the month grid and the year page report ----

    void onDayClick(Calendar calendar) {
        select(calendar.getYear(), calendar.getMonth(), calendar.getDay(), true);
    }

    /** Moves the grid by delta months; the same day of the month (or the month's last) is selected. */
    void moveMonth(int delta) {
        GregorianCalendar target = new GregorianCalendar(mShownYear, mShownMonth - 1, 1);
        target.add(java.util.Calendar.MONTH, delta);
        int year = target.get(java.util.Calendar.YEAR);
        int month = target.get(java.util.Calendar.MONTH) + 1;
        int day = Math.min(mSelected.getDay(), target.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        select(year, month, day, false);
    }

    void moveYear(int delta) {
        scrollToYear(mYearPageYear + delta);
    }

    /** A month tapped on the year page: open it, on today if it is this month, else on its 1st. */
    void onMonthClick(int year, int month) {
        java.util.Calendar today = java.util.Calendar.getInstance();
        boolean thisMonth = today.get(java.util.Calendar.YEAR) == year
                && today.get(java.util.Calendar.MONTH) + 1 == month;
        select(year, month, thisMonth ? today.get(java.util.Calendar.DAY_OF_MONTH) : 1, false);
        closeYearSelectLayout();
    }

    private void select(int year, int month, int day, boolean isClick) {
        Calendar calendar = day(year, month, day, true);
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (mSelectListener != null) mSelectListener.onCalendarOutOfRange(calendar);
            return;
        }
        int oldYear = mShownYear;
        int oldMonth = mShownMonth;
        mSelected = calendar;
        showMonth(year, month);
        // The library's order: year change, month change, then the selection.
        if (oldYear != year && mYearChangeListener != null) mYearChangeListener.onYearChange(year);
        if ((oldYear != year || oldMonth != month) && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
        if (mSelectListener != null) mSelectListener.onCalendarSelect(calendar, isClick);
    }

    private void showMonth(int year, int month) {
        mShownYear = year;
        mShownMonth = month;
        fill(mMonthView.mItems, year, month);
        mMonthView.invalidate();
    }

    private void showYearPage(int year) {
        mYearPageYear = year;
        for (int i = 0; i < 12; i++) {
            YearView yearView = mYearViews[i];
            yearView.mYear = year;
            yearView.mMonth = i + 1;
            fill(yearView.mItems, year, i + 1);
            yearView.invalidate();
        }
    }

    /** 42 days from the Sunday on or before the 1st of the month. */
    private void fill(java.util.List<Calendar> items, int year, int month) {
        items.clear();
        GregorianCalendar cursor = new GregorianCalendar(year, month - 1, 1);
        cursor.add(java.util.Calendar.DAY_OF_MONTH, 1 - cursor.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 42; i++) {
            Calendar calendar = day(cursor.get(java.util.Calendar.YEAR), cursor.get(java.util.Calendar.MONTH) + 1,
                    cursor.get(java.util.Calendar.DAY_OF_MONTH), false);
            calendar.setCurrentMonth(calendar.getYear() == year && calendar.getMonth() == month);
            items.add(calendar);
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private Calendar day(int year, int month, int day, boolean currentMonth) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentMonth(currentMonth);
        GregorianCalendar date = new GregorianCalendar(year, month - 1, day);
        int week = date.get(java.util.Calendar.DAY_OF_WEEK);
        calendar.setWeekend(week == java.util.Calendar.SATURDAY || week == java.util.Calendar.SUNDAY);
        java.util.Calendar today = java.util.Calendar.getInstance();
        calendar.setCurrentDay(today.get(java.util.Calendar.YEAR) == year
                && today.get(java.util.Calendar.MONTH) + 1 == month
                && today.get(java.util.Calendar.DAY_OF_MONTH) == day);
        if (year >= MIN_YEAR && year <= MAX_YEAR) LunarCalendar.setup(calendar);
        Calendar scheme = mSchemes.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
        }
        return calendar;
    }
}
