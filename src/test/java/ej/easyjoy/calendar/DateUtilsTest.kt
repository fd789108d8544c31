/*
 * Checks pure calendar rules with no Android runtime: stem-branch years and months, the zodiac
 * animal, constellation boundaries, and two string-time helpers. The helpers come from the
 * constant package's DateUtils, imported as ConstantDateUtils so it can sit beside the calendar
 * DateUtils.
 */
package ej.easyjoy.calendar

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.GregorianCalendar
import ej.easyjoy.cal.constant.DateUtils as ConstantDateUtils

/** The stem-branch, zodiac and constellation rules the calendar, age and time tools show. */
class DateUtilsTest {

    @Test
    fun stemBranchYearsAndMonths() {
        // 2024 is 40 years after 1984. 40 mod 10 = 0 keeps the stem, and 40 mod 12 = 4 moves the
        // branch four places.
        assertEquals("甲子年", DateUtils.getTrunkBranchYear(1984))
        assertEquals("甲辰年", DateUtils.getTrunkBranchYear(2024))
        assertEquals("龙", DateUtils.getChineseZodiac(2024))
        // 甲/己 years start at 丙寅, 乙/庚 at 戊寅, ... 戊/癸 at 甲寅; 腊月 is a 丑 month.
        assertEquals("丙寅月", DateUtils.getTrunkBranchMonth(2024, 1))
        assertEquals("戊寅月", DateUtils.getTrunkBranchMonth(2025, 1))
        assertEquals("甲寅月", DateUtils.getTrunkBranchMonth(2023, 1))
        assertEquals("丁丑月", DateUtils.getTrunkBranchMonth(2024, 12))
    }

    @Test
    fun constellationBoundaries() {
        // GregorianCalendar months are zero-based, hence month - 1.
        fun sign(month: Int, day: Int) = DateUtils.getConstellations(GregorianCalendar(2024, month - 1, day).time)
        // Each pair sits on one boundary: the sign changes between January 19 and 20, and between
        // December 21 and 22.
        assertEquals("摩羯座", sign(1, 19))
        assertEquals("水瓶座", sign(1, 20))
        assertEquals("射手座", sign(12, 21))
        assertEquals("摩羯座", sign(12, 22))
    }

    @Test
    fun timestampsReadTheHourAsTwentyFourHour() {
        assertEquals(GregorianCalendar(2020, 0, 5, 12, 0, 0).timeInMillis, ConstantDateUtils.getTime("2020-01-05 12:00:00"))
        // 13:30 would fail if the hour were parsed on a 12-hour clock.
        assertEquals(GregorianCalendar(2020, 0, 5, 13, 30, 0).timeInMillis, ConstantDateUtils.getTime("2020-01-05 13:30:00"))
    }

    @Test
    fun shiftedDateKeepsASpaceBeforeTheTime() {
        // The date moves forward one day and comes back with slashes and a zeroed time.
        assertEquals("2020/01/06 00:00:00", ConstantDateUtils.getYMD("2020-01-05", 1))
    }
}
