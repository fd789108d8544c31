/*
 * Draws the small month grids of the library's year view: the month title, the weekday header and
 * the day numbers. Colors are chosen in the constructor the same way as in the month view: the
 * user dark flag first, then the system dark flag with the device dark mode, then USER_THEME. One
 * difference is that the dark theme color here comes from status_bar_dark_color. onDrawText reuses
 * the base class's paints and sets their colors inside each branch before drawing. The selection
 * and scheme callbacks draw nothing, so day cells show text only.
 */
package ej.easyjoy.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.YearView

import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R

class CustomYearView(context: Context) : YearView(context) {

    /**
     * The text color picked by the dark-mode checks. The month title, the weekday header and
     * ordinary day numbers all use it.
     */
    private var mTextColor = 0
    private var mThemeColor = 0
    /**
     * A small left shift used when placing the month title.
     */
    private var mTextPadding = 0f
    private val customWeekPaint = Paint()
    private var mLeapYearTextPaint: Paint? = null
    private val customSchemePaint = Paint()
    private val customTextPaint = Paint()

    init {
        val darkModel = DataShare.getValue("user_dark_model")
        if (darkModel == 1) {
            mTextColor = context.resources.getColor(R.color.white)
            mThemeColor = context.resources.getColor(R.color.status_bar_dark_color)
        } else {
            if (DataShare.getValue("system_dark_model") == 1 && DarkUtils.getDarkModeStatus(context)) {
                mTextColor = context.resources.getColor(R.color.white)
                mThemeColor = context.resources.getColor(R.color.status_bar_dark_color)
            } else {
                mTextColor = context.resources.getColor(R.color.main_text_light_color)
                // Values 0 to 3 choose a status-bar color (1 maps to _2 and 2 maps to _1). Any
                // other value uses status_bar_color.
                mThemeColor = when(DataShare.getValue("USER_THEME")) {
                    0 -> context.resources.getColor(R.color.status_bar_color)
                    1 -> context.resources.getColor(R.color.status_bar_color_2)
                    2 -> context.resources.getColor(R.color.status_bar_color_1)
                    3 -> context.resources.getColor(R.color.status_bar_color_3)
                    else -> context.resources.getColor(R.color.status_bar_color)
                }
            }
        }

        mTextPadding = dipToPx(context, 3f).toFloat()
        customWeekPaint.isAntiAlias = true
        customWeekPaint.textSize = dipToPx(context, 8f).toFloat()
        customWeekPaint.color = mTextColor

        customSchemePaint.isAntiAlias = true
        customSchemePaint.textSize = dipToPx(context, 8f).toFloat()
        // Set up here, though the draw methods shown here do not use this paint.
        customSchemePaint.color = context.resources.getColor(R.color.main_text_dark_color_1)

        customTextPaint.isAntiAlias = true
        customTextPaint.textSize = dipToPx(context, 8f).toFloat()
        customTextPaint.color = mTextColor

    }

    private fun dipToPx(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * Draws no selection background. A selected day is shown only by its text color in onDrawText.
     */
    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {}

    /**
     * 绘制月份
     *
     * @param canvas
     * @param year   年份
     * @param month  月份
     * @param x      月格子的左边位置
     * @param y      月格子的顶部位置
     * @param width  月格子宽度
     * @param height 月格子高度
     */
    override fun onDrawMonth(canvas: Canvas, year: Int, month: Int, x: Int, y: Int, width: Int, height: Int) {
        // month is 1-based, so month 1 reads element 0. The string array needs at least twelve
        // entries, or a larger month would throw.
        val monthStr = context.resources.getStringArray(R.array.month_string_array)[month - 1]
        mMonthTextPaint.color = mTextColor
        // Offsets from the day-cell width mItemWidth, not from the month width passed in.
        canvas.drawText(monthStr, (x+mItemWidth/2-mTextPadding), (y+mMonthTextBaseLine).toFloat(), mMonthTextPaint)
    }

    /**
     * 绘制星期
     *
     * @param canvas
     * @param week   周索引
     * @param x      周格子的左边位置
     * @param y      周格子的顶部位置
     * @param width  周格子宽度
     * @param height 周格子高度
     */
    override fun onDrawWeek(canvas: Canvas, week: Int, x: Int, y: Int, width: Int, height: Int) {
        // week is used directly as a 0-based index into the weekday array.
        val weekStr = context.resources.getStringArray(R.array.year_view_week_string_array)[week]
        canvas.drawText(
            weekStr,
            (x + width / 2) - customWeekPaint.textSize / 2,
            y + mWeekTextBaseLine,
            customWeekPaint
        )
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelectedDay: Boolean) {
        // The selected day takes the theme color. The base selection paint is recolored here
        // because the weekend branch also changes it.
        if(isSelectedDay) {
            mSelectTextPaint.color = mThemeColor
            canvas.drawText(calendar.day.toString(), (x+mItemWidth/2).toFloat(), (y+mTextBaseLine).toFloat(), mSelectTextPaint)
        } else {
            if(calendar.isWeekend) {
                // Weekend days reuse the selection paint with a fixed color, and this check comes
                // before the scheme check. A weekend with a scheme is therefore drawn the same as
                // one without.
                mSelectTextPaint.color = resources.getColor(R.color.main_text_dark_color_1)
                canvas.drawText(calendar.day.toString(), (x+mItemWidth/2).toFloat(), (y + mTextBaseLine), mSelectTextPaint)
            }
            else if(hasScheme) {
                mSchemeTextPaint.color = mTextColor
                // A current day with a scheme uses mCurDayTextPaint, which takes whatever color it
                // was last given.
                canvas.drawText(calendar.day.toString(), (x+mItemWidth/2).toFloat(), (y + mTextBaseLine), if(calendar.isCurrentDay) mCurDayTextPaint else mSchemeTextPaint)
            } else {
                // Both paints are reset to the text color before either one is chosen.
                mCurDayTextPaint.color = mTextColor
                mCurMonthTextPaint.color = mTextColor
                canvas.drawText(calendar.day.toString(), (x+mItemWidth/2).toFloat(), (y + mTextBaseLine), if(calendar.isCurrentDay) mCurDayTextPaint else mCurMonthTextPaint)
            }
        }

    }

    /**
     * 获取某个文字的宽度
     *
     * @param paint      样式
     * @param textString 要获取的文字
     * @return 该文字的宽度
     */

    private fun getTextWidth(paint: Paint, textString: String): Float {
        // Returns the width in pixels under the paint's current size and typeface.
        return paint.measureText(textString)
    }

    /**
     * 判断每年的是否闰年
     *
     * @param year 年
     * @return true 闰年
     */

    private fun isLeapYear(year: Int): Boolean {
        // Divisible by 4 but not by 100, or divisible by 400. Year 100 gives false and year 400
        // gives true.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
    }
}
