/*
 * Draws each day cell of the month grid for the haibin CalendarView library. Each cell gets a day
 * number, a lunar or festival line, a small scheme label in the top-right corner, and a rounded
 * square behind the selected day. The constructor resolves the text and theme colors once, from
 * stored DataShare flags and the system dark mode, and builds one Paint per role. onPreviewHook
 * derives the selection size and copies the base class's lunar text size into the custom lunar
 * paints. onDrawText then picks a paint for each cell from its selected, current-month, weekend,
 * current-day and festival flags.
 */
package ej.easyjoy.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R

import kotlin.math.min

@SuppressLint("ViewConstructor")
class CustomMonthView(context: Context) : MonthView(context) {

    /**
     * Paint for the scheme label; onDrawScheme sets its color again on every call.
     */
    private val mPointPaint = Paint()
    private val mSolarTermTextPaint = Paint()
    private val mTextPaint = Paint()
    private val mWeekTextPaint = Paint()
    private val mCustomSelectTextPaint = Paint()
    private val mSelectSolarTermTextPaint = Paint()
    private val mCustomLunarTextPaint = Paint()
    private val mOtherDayTextPaint = Paint()

    /**
     * Half the side of the selection square, in pixels. It stays 0 until onPreviewHook runs, so a
     * selection drawn earlier has no size.
     */
    private var mRadius = 0f
    private var mThemeColor = 0
    private var mPointRadius = 0
    private var mPadding = 0

    /**
     * The colors are read only here, so a change to the stored dark or theme flags shows only in a
     * newly built view.
     */
    init {
        val textColor: Int
        val darkModel = DataShare.getValue("user_dark_model")

        // The user's dark flag wins. Otherwise the system flag counts only while the device is in
        // dark mode, and both dark paths use white text.
        if (darkModel == 1) {
            textColor = context.resources.getColor(R.color.white)
            mThemeColor = context.resources.getColor(R.color.status_bar_color)
        } else {
            if (DataShare.getValue("system_dark_model") == 1 && DarkUtils.getDarkModeStatus(context)) {
                textColor = context.resources.getColor(R.color.white)
                mThemeColor = context.resources.getColor(R.color.status_bar_color)
            } else {
                textColor = context.resources.getColor(R.color.main_text_light_color)
                // Values 0 to 3 choose a status-bar color (1 maps to _2 and 2 maps to _1). Any
                // other value falls back to status_bar_color.
                mThemeColor = when(DataShare.getValue("USER_THEME")) {
                    0 -> context.resources.getColor(R.color.status_bar_color)
                    1 -> context.resources.getColor(R.color.status_bar_color_2)
                    2 -> context.resources.getColor(R.color.status_bar_color_1)
                    3 -> context.resources.getColor(R.color.status_bar_color_3)
                    else -> context.resources.getColor(R.color.status_bar_color)
                }
            }
        }

        mPointPaint.isAntiAlias = true
        mPointPaint.color = textColor
        mPointPaint.textSize = dipToPx(context, 8f).toFloat()
        mPointRadius = dipToPx(context, 2f)
        mPadding = dipToPx(context, 3f)

        mSolarTermTextPaint.isAntiAlias = true
        mSolarTermTextPaint.color = mThemeColor

        mTextPaint.isAntiAlias = true
        mTextPaint.textSize = dipToPx(context, 20f).toFloat()
        mTextPaint.color = textColor
        mWeekTextPaint.isAntiAlias = true
        // The weekend/current-day paint copies mTextPaint's size and color, so those days look the
        // same as other current-month days.
        mWeekTextPaint.textSize = mTextPaint.textSize
        mWeekTextPaint.color = textColor

        mCustomSelectTextPaint.isAntiAlias = true
        mCustomSelectTextPaint.textSize = mTextPaint.textSize
        mCustomSelectTextPaint.color = context.resources.getColor(R.color.white)

        mSelectSolarTermTextPaint.isAntiAlias = true
        mSelectSolarTermTextPaint.color = context.resources.getColor(R.color.white)

        mCustomLunarTextPaint.color = context.resources.getColor(R.color.gray3)
        mCustomLunarTextPaint.isAntiAlias = true

        mOtherDayTextPaint.color = context.resources.getColor(R.color.gray3)
        mOtherDayTextPaint.textSize = mTextPaint.textSize
    }

    /**
     * Rounds to the nearest pixel. For example, 3dp at density 2.75 gives 8.25 + 0.5 = 8.75, which
     * truncates to 8.
     */
    private fun dipToPx(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }

    override fun onPreviewHook() {
        // Integer division happens before the multiply. For example, a 110px cell gives 110/11*5 =
        // 50, while a 109px cell gives 9*5 = 45.
        mRadius = (min(mItemWidth, mItemHeight) / 11 * 5).toFloat()
        mSelectSolarTermTextPaint.textSize = mCurMonthLunarTextPaint.textSize
        mSolarTermTextPaint.textSize = mCurMonthLunarTextPaint.textSize
        mCustomLunarTextPaint.textSize = mCurMonthLunarTextPaint.textSize
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        if (calendar.scheme == "班") {
            mPointPaint.color = resources.getColor(R.color.calendar_scheme_color)
        } else {
            mPointPaint.color = resources.getColor(R.color.calendar_scheme_color)
        }
        // Places the label's left edge one text size in from the cell's right edge, with its
        // baseline one text size below the top.
        canvas.drawText(calendar.scheme, x + mItemWidth.toFloat() - mPointPaint.textSize, y + mPointPaint.textSize, mPointPaint)
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean,
                            isSelectedDay: Boolean) {
        val isSelected = isSelected(calendar)
        val cx = x + mItemWidth / 2
        // Moves the day number up by a sixth of the cell height, which leaves room below it for
        // the lunar line.
        val cy = y - mItemHeight / 6
        // This is a rough centering step. A one-digit day shifts left by a quarter of the text
        // size, and a two-digit day by half. At 60px, that is 15px or 30px.
        canvas.drawText(calendar.day.toString(), (cx - if(calendar.day<10) mTextPaint.textSize/4 else mTextPaint.textSize/2),mTextBaseLine + cy,
            if(isSelected) mCustomSelectTextPaint  else if(calendar.isCurrentMonth) if(calendar.isWeekend||calendar.isCurrentDay) mWeekTextPaint else mTextPaint else mOtherDayTextPaint)
        // Lunar text longer than two characters shifts left by 1.3 text sizes, and shorter text by
        // one text size.
        canvas.drawText(calendar.lunar, (cx - if(calendar.lunar.length>2) mCustomLunarTextPaint.textSize  * 1.3f else mCustomLunarTextPaint.textSize), mTextBaseLine + y + mItemHeight / 10,
            if(isSelected) mSelectSolarTermTextPaint else  if(calendar.isCurrentDay) mSolarTermTextPaint else if(calendar.isCurrentMonth) if(!TextUtils.isEmpty(calendar.solarTerm)) mCustomLunarTextPaint  else if (!TextUtils.isEmpty(calendar.lunarFestival)&&calendar.lunar==calendar.lunarFestival) {
                mSolarTermTextPaint
            } else if (!TextUtils.isEmpty(calendar.gregorianFestival)&&calendar.lunar==calendar.gregorianFestival) {
                mSolarTermTextPaint
            } else {
                mCustomLunarTextPaint
            } else mCustomLunarTextPaint)
    }

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2
        // The square is centered in the cell, with a side of 2*mRadius, and has 20px corner radii.
        val rectF = RectF((cx - mRadius), (cy - mRadius), (cx + mRadius), (cy + mRadius))
        mSelectedPaint.color = mThemeColor
        canvas.drawRoundRect(rectF, 20f, 20f, mSelectedPaint)
        return true
    }
}
