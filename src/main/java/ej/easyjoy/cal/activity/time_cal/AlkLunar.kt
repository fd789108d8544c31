/*
 * The constructor converts the date once and stores the fields. toString3 and toString turn those
 * fields into Chinese text through the companion's name functions.
 */
package ej.easyjoy.cal.activity.time_cal

import android.icu.util.ChineseCalendar
import java.util.Date

/**
 * The Chinese lunar date of a moment, through the platform's ChineseCalendar (API 24+).
 * [year] is the lunar year in Gregorian numbering (the year that starts at the Spring Festival),
 * [month] 1..12, [day] 1..30, [isLeapMonth] for a leap (闰) month.
 */
class AlkLunar(date: Date) {

    val year: Int
    val month: Int
    val day: Int
    val isLeapMonth: Boolean

    init {
        // A new ChineseCalendar uses the default time zone, so the lunar day follows the device's
        // zone.
        val calendar = ChineseCalendar()
        calendar.timeInMillis = date.time
        // EXTENDED_YEAR counts from 2637 BC, so 2637 less gives the Gregorian-numbered lunar year.
        year = calendar.get(ChineseCalendar.EXTENDED_YEAR) - 2637
        // MONTH is zero-based, so adding 1 gives 1..12. A leap month carries the same number as
        // the month before it and is told apart only by isLeapMonth.
        month = calendar.get(ChineseCalendar.MONTH) + 1
        day = calendar.get(ChineseCalendar.DAY_OF_MONTH)
        isLeapMonth = calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1
    }

    /** Lunar month and day, e.g. "正月初一", "闰四月十五", "腊月廿九". */
    fun toString3(): String {
        return (if (isLeapMonth) "闰" else "") + lunarMonthName(month) + "月" + lunarDayName(day)
    }

    override fun toString(): String = year.toString() + "年" + toString3()

    companion object {
        /** Chinese numerals 一 to 十二, the names of the lunar months by number. */
        val chineseNumberYear = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二")

        private val chineseTen = arrayOf("初", "十", "廿", "三")

        // Months 1, 11 and 12 have their own names; month 4 gives chineseNumberYear[3], 四.
        fun lunarMonthName(month: Int): String = when (month) {
            1 -> "正"
            11 -> "冬"
            12 -> "腊"
            else -> chineseNumberYear[month - 1]
        }

        // The tens digit picks the prefix and the units digit the numeral: 1 gives 初一, 15 gives
        // 十五, 23 gives 廿三. Days 10, 20 and 30 have units 0, which would index -1, so they are
        // spelled out.
        fun lunarDayName(day: Int): String = when (day) {
            10 -> "初十"
            20 -> "二十"
            30 -> "三十"
            else -> chineseTen[day / 10] + chineseNumberYear[(day % 10) - 1]
        }
    }
}
