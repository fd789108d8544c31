// Stand-in for com.haibin.calendarview.YearView (haibin CalendarView library, not served by the
// Maven registry): one small month of the year page, with its name, week-day row and days.
// Subclasses draw the parts; a tap opens that month, a horizontal swipe moves to another year.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class YearView extends View {

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected float mMonthTextBaseLine;
    protected float mWeekTextBaseLine;
    protected Paint mMonthTextPaint = new Paint();
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();

    CalendarView mDelegate;
    int mYear;
    int mMonth;
    final List<Calendar> mItems = new ArrayList<>();
    private int mMonthHeight;
    private int mWeekHeight;
    private final GestureDetector mGestureDetector;

    public YearView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{mMonthTextPaint, mCurMonthTextPaint, mCurDayTextPaint, mSelectTextPaint,
                mSchemeTextPaint}) {
            paint.setAntiAlias(true);
            paint.setTextSize(8 * density);
            paint.setTextAlign(Paint.Align.CENTER);
        }
        mMonthTextPaint.setTextSize(12 * density);
        mMonthTextPaint.setTextAlign(Paint.Align.LEFT);
        mCurDayTextPaint.setFakeBoldText(true);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mDelegate != null) mDelegate.onMonthClick(mYear, mMonth);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mDelegate != null && Math.abs(velocityX) > Math.abs(velocityY)) {
                    // A horizontal fling on this view moves one year at once. A leftward fling has
                    // negative velocity and goes to the next year. The library itself changes
                    // years by paging through its year pager, which this stub does not have.
                    mDelegate.moveYear(velocityX < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }
        });
    }

    protected abstract void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height);

    protected abstract void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelectedDay);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mMonthHeight = h / 5;
        mWeekHeight = h / 8;
        mItemWidth = w / 7;
        mItemHeight = (h - mMonthHeight - mWeekHeight) / 6;
        mMonthTextBaseLine = baseLine(mMonthTextPaint, mMonthHeight);
        mWeekTextBaseLine = baseLine(mCurMonthTextPaint, mWeekHeight);
        mTextBaseLine = baseLine(mCurMonthTextPaint, mItemHeight);
    }

    private static float baseLine(Paint paint, int height) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return height / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItemWidth <= 0 || mItemHeight <= 0) return;
        onDrawMonth(canvas, mYear, mMonth, 0, 0, getWidth(), mMonthHeight);
        for (int week = 0; week < 7; week++) {
            onDrawWeek(canvas, week, week * mItemWidth, mMonthHeight, mItemWidth, mWeekHeight);
        }
        Calendar selected = mDelegate == null ? null : mDelegate.getSelectedCalendar();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            if (!calendar.isCurrentMonth()) continue;
            int x = (i % 7) * mItemWidth;
            int y = mMonthHeight + mWeekHeight + (i / 7) * mItemHeight;
            boolean hasScheme = calendar.hasScheme();
            boolean isSelected = calendar.equals(selected);
            boolean drawScheme = true;
            if (isSelected) drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme);
            if (hasScheme && drawScheme) onDrawScheme(canvas, calendar, x, y);
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** The plain year cell used when the layout names no year_view. */
    static final class DefaultYearView extends YearView {
        DefaultYearView(Context context) {
            super(context);
        }

        @Override
        protected void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height) {
            canvas.drawText(month + "月", x, y + mMonthTextBaseLine, mMonthTextPaint);
        }

        @Override
        protected void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height) {
            canvas.drawText("日一二三四五六".substring(week, week + 1), x + width / 2f, y + mWeekTextBaseLine,
                    mCurMonthTextPaint);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                  boolean isSelectedDay) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelectedDay ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }
}
