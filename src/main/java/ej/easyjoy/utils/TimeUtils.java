/*
 * Static date helpers. getDifferDay turns two epoch times into local calendar dates and subtracts
 * them. getLunarDate reads an AlkLunar for a moment and copies its parts as display strings into
 * the ChineseDate holder.
 */
package ej.easyjoy.utils;

import java.util.Calendar;
import java.util.Date;

import ej.easyjoy.cal.activity.time_cal.AlkLunar;

/**
 * Day counts and lunar dates for the date-difference screen.
 */
public class TimeUtils {

    /**
     * Whole calendar days from the day of start to the day of end (negative if end is earlier),
     * counted on local dates so a daylight-saving hour does not shift the count.
     */
    public static int getDifferDay(long start, long end) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(start);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(end);
        // The local year, month and day are re-encoded as UTC midnights, which lie whole days
        // apart with no zone shift between them.
        long dayA = Date.UTC(a.get(Calendar.YEAR) - 1900, a.get(Calendar.MONTH), a.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        long dayB = Date.UTC(b.get(Calendar.YEAR) - 1900, b.get(Calendar.MONTH), b.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // For example, 23:00 on one day and 01:00 the next give exactly 86400000 ms between the
        // midnights, so the result is 1. Two times on the same day give 0.
        return (int) ((dayB - dayA) / (24L * 60 * 60 * 1000));
    }

    /** The lunar date of a moment: year in Gregorian numbering, month and day in Chinese. */
    public static ChineseDate getLunarDate(long time) {
        AlkLunar lunar = new AlkLunar(new Date(time));
        ChineseDate date = new ChineseDate();
        date.year = String.valueOf(lunar.getYear());
        // A leap month gets the 闰 prefix before its name.
        date.month = (lunar.isLeapMonth() ? "闰" : "") + AlkLunar.Companion.lunarMonthName(lunar.getMonth());
        date.day = AlkLunar.Companion.lunarDayName(lunar.getDay());
        return date;
    }

    public static class ChineseDate {
        public String year;
        public String month;
        public String day;
    }
}
