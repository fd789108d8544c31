/*
 * Static date and time helpers built on Calendar and SimpleDateFormat in the device's default time
 * zone. Several methods start from the current moment, shift it by a whole-day offset and zero-pad
 * each field into a fixed text layout. The string-taking methods first check their input with
 * isNull and the strict isDate, returning "" or 0 on rejection, before parsing. timeMinSecond
 * turns a millisecond duration into a clock-style string.
 */
package ej.easyjoy.cal.constant;

import android.content.Context;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期相关工具类
 *
 */
public class DateUtils {
    /**
     * m and d are the 1-based month and day. Only the current year and month can give "Today" (d
     * equals today) or "yesterday" (d is today minus one); anything else gives y-MM-dd, so m 3 and
     * d 5 become "-03-05". Yesterday across a month boundary therefore comes out as a formatted
     * date, since the month differs.
     */
    public static String getDateStr(Context context, int y, int m, int d) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(calendar.YEAR);
        int month = calendar.get(calendar.MONTH) + 1;
        int day = calendar.get(calendar.DAY_OF_MONTH);
        String date = "";
        if (year == y && month == m) {
            if (day == d) {
                date = "Today";
            } else if ((day - 1) == d) {
                date = "yesterday";
            } else {
                date = String.valueOf(y);
                date = m < 10 ? date + "-0" + m : date + "-" + m;
                date = d < 10 ? date + "-0" + d : date + "-" + d;
            }
        } else {
            date = String.valueOf(y);
            date = m < 10 ? date + "-0" + m : date + "-" + m;
            date = d < 10 ? date + "-0" + d : date + "-" + d;
        }
        return date;
    }

    public static int getDaysByYearMonth(int year, int month) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // roll changes DATE without carrying into MONTH, so stepping back from day 1 wraps to the
        // month's last day. For month 2 of a leap year this gives 29, where add would land in the
        // previous month.
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    public static int getCurYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 0);
        return calendar.get(Calendar.YEAR);
    }

    public static int getCurMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 0);
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getCurDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 0);
        return calendar.get(Calendar.DATE);
    }

    public static String getDate() {
        // Produces a 17-digit timestamp down to milliseconds; the fixed locale keeps the output
        // independent of the device locale.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.UK)
                .format(new Date());
    }

    /**
     * Returns epoch milliseconds, or 0 for null or an invalid string. HH is the 24-hour field,
     * 0–23, so "12:00:00" is noon and "13:00:00" passes the strict check in isDate.
     */
    public static long getTime(String date) {
        if (isNull(date) || !isDate(date, "yyyy-MM-dd HH:mm:ss"))
            return 0;
        // Parsing here is lenient, but isDate has already accepted the same string under the same
        // pattern with strict parsing.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return d.getTime();
    }

    /**
     * 获取指定日期的星期
     */
    public static String getWeek(String date) {
        if (isNull(date) || isDate(date, "yyyy-MM-dd") == false)
            return "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Pattern "E" gives the short weekday name in the default locale, for example "Mon" under
        // English. isDate already parsed this string with the same pattern, so d is non-null when
        // it is formatted.
        SimpleDateFormat formatter1 = new SimpleDateFormat("E");
        String overNoonTime;
        Date d = null;
        try {
            d = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        overNoonTime = formatter1.format(d);
        return overNoonTime;
    }

    /**
     * 获取指定日期偏移后的年月日时分秒
     */
    public static String getYMD(String date, int dayWithYear) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        if (isNull(date) || !isDate(date, "yyyy-MM-dd"))
            return "";
        try {
            Date d = formatter.parse(date);
            calendar.setTime(d);
            // Adding days carries into month and year, so an offset of -1 from the first of a
            // month gives the last day of the previous month. The parsed date is midnight and HOUR
            // is the 12-hour field (0–11), so the time part normally reads 00:00:00 in the
            // yyyy/MM/dd HH:mm:ss output.
            calendar.add(calendar.DATE, dayWithYear);
            int year = calendar.get(calendar.YEAR);
            int month = calendar.get(calendar.MONTH) + 1;
            int day = calendar.get(calendar.DATE);
            int hour = calendar.get(calendar.HOUR);
            int minute = calendar.get(calendar.MINUTE);
            int second = calendar.get(calendar.SECOND);
            String currentDate = String.valueOf(year);
            currentDate = month < 10 ? currentDate + "/0" + month : currentDate + "/" + month;
            currentDate = day < 10 ? currentDate + "/0" + day : currentDate + "/" + day;
            currentDate = hour < 10 ? currentDate + " 0" + hour : currentDate + " " + hour;
            currentDate = minute < 10 ? currentDate + ":0" + minute : currentDate + ":" + minute;
            currentDate = second < 10 ? currentDate + ":0" + second : currentDate + ":" + second;
            return currentDate;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取当前年月日
     */
    public static String getYMD(int dayWithYear) {
        Calendar calendar = Calendar.getInstance();
        // The offset is in days from now, so 0 is today and 1 is tomorrow; the output is
        // yyyy/MM/dd.
        calendar.add(calendar.DATE, dayWithYear);
        int year = calendar.get(calendar.YEAR);
        int month = calendar.get(calendar.MONTH) + 1;
        int day = calendar.get(calendar.DAY_OF_MONTH);
        String date = Integer.toString(year);
        date = month < 10 ? date + "/0" + month : date + "/" + month;
        date = day < 10 ? date + "/0" + day : date + "/" + day;
        return date;
    }

    /**
     * 获取时间和日期
     *
     * @param dayWithYear
     */
    public static String getYMDHMS(int dayWithYear) {
        Calendar calendar = Calendar.getInstance();
        // Uses the same day offset as getYMD(int), with the current clock time appended to give
        // yyyy/MM/dd HH:mm:ss.
        calendar.add(calendar.DATE, dayWithYear);
        int year = calendar.get(calendar.YEAR);
        int month = calendar.get(calendar.MONTH) + 1;
        int day = calendar.get(calendar.DAY_OF_MONTH);
        // Calendar.HOUR_OF_DAY is the 24-hour field, 0–23, so no AM/PM marker is needed.
        int hour = calendar.get(calendar.HOUR_OF_DAY);
        int minute = calendar.get(calendar.MINUTE);
        int second = calendar.get(calendar.SECOND);
        String currentDate = String.valueOf(year);
        currentDate = month < 10 ? currentDate + "/0" + month : currentDate + "/" + month;
        currentDate = day < 10 ? currentDate + "/0" + day : currentDate + "/" + day;
        currentDate = hour < 10 ? currentDate + " 0" + hour : currentDate + " " + hour;
        currentDate = minute < 10 ? currentDate + ":0" + minute : currentDate + ":" + minute;
        currentDate = second < 10 ? currentDate + ":0" + second : currentDate + ":" + second;
        return currentDate;
    }

    /**
     * 获取当前时分秒
     */
    public static String getHMS(int dayWithYear) {
        Calendar calendar = Calendar.getInstance();
        // Shifting by whole days moves the date, not the clock fields read below, so the result is
        // the current time of day as HH:mm:ss.
        calendar.add(calendar.DATE, dayWithYear);
        int hour = calendar.get(calendar.HOUR_OF_DAY);
        int minute = calendar.get(calendar.MINUTE);
        int second = calendar.get(calendar.SECOND);
        String date = "";
        date = hour < 10 ? date + "0" + hour : date + hour;
        date = minute < 10 ? date + ":0" + minute : date + ":" + minute;
        date = second < 10 ? date + ":0" + second : date + ":" + second;
        return date;
    }

    /**
     * 获取当前星期
     */
    public static String getWeek(int dayWithYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(calendar.DATE, dayWithYear);
        int day = calendar.get(calendar.DAY_OF_WEEK);
        String date = "";
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Each value maps to its Chinese weekday
        // name, and any other value leaves "".
        switch (day) {
            case 1:
                date = "星期日";
                break;
            case 2:
                date = "星期一";
                break;
            case 3:
                date = "星期二";
                break;
            case 4:
                date = "星期三";
                break;
            case 5:
                date = "星期四";
                break;
            case 6:
                date = "星期五";
                break;
            case 7:
                date = "星期六";
                break;

            default:
                break;
        }
        return date;
    }

    /**
     * 获取当前日月年
     */
    public static String getDMY(int dayWithYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(calendar.DATE, dayWithYear);
        int year = calendar.get(calendar.YEAR);
        int month = calendar.get(calendar.MONTH) + 1;
        int day = calendar.get(calendar.DATE);
        String currentDate = "";
        // Day-first layout dd/MM/yyyy; the year is appended without padding.
        currentDate = day < 10 ? currentDate + "0" + day : currentDate + day;
        currentDate = month < 10 ? currentDate + "/0" + month : currentDate + "/" + month;
        currentDate = currentDate + "/" + year;
        return currentDate;
    }

    /**
     * 获取当前年月日时分秒
     */
    public static String getModifyTime(int dayWithYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(calendar.DATE, dayWithYear);
        int hour = calendar.get(calendar.HOUR_OF_DAY);
        int minute = calendar.get(calendar.MINUTE);
        int second = calendar.get(calendar.SECOND);
        // The date part comes from getYMD(0), the current date, whatever dayWithYear is. Only the
        // time fields use the shifted calendar, and every separator is '/', giving
        // yyyy/MM/dd/HH/mm/ss.
        String date = getYMD(0) + "/";
        date = hour < 10 ? date + "0" + hour : date + hour;
        date = minute < 10 ? date + "/0" + minute : date + "/" + minute;
        date = second < 10 ? date + "/0" + second : date + "/" + second;
        return date;
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }

    /**
     * Returns true only for null; an empty string counts as non-null and goes on to the date
     * checks.
     */
    public static boolean isNull(String str) {
        boolean flag = false;
        if (str == null) {
            flag = true;
        }
        return flag;
    }

    public static boolean isShowADTimeForVIVO() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String currentTime = formatter.format(new Date());
        Log.e("111111", "currentTime=" + currentTime);
        // Fixed-width, zero-padded yyyy-MM-dd strings sort lexicographically in date order, so
        // compareTo >= 0 means the current date is on or after the cutoff.
        return currentTime.compareTo("2020-11-07") >= 0;
    }

    public static boolean isDate(String sDate, String formatStr) {
        if (isNull(sDate) == false) {
            DateFormat fd = new SimpleDateFormat(formatStr);
            try {
                // Non-lenient parsing rejects out-of-range fields such as month 13 or day 30 in
                // February. The formatted result is discarded; only a thrown exception matters.
                fd.setLenient(false);
                fd.format(fd.parse(sDate));
            } catch (Exception e) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static String timeMinSecond(int time) {
        // The input is in milliseconds; integer division drops the sub-second part before HH:mm:ss
        // is built.
        time = time / 1000;
        String date = "";
        // The first two branches supply zero hours, or zero hours and minutes, when those units
        // are absent. For example, 59000 ms gives "00:00:59" and 60000 ms gives "00:01:00".
        if (time < 60) {
            date = "00:00:";
        }
        if (time < 3600 && time >= 60) {
            date = "00:";
        }
        // Traced: 3725000 ms is 3725 s, which gives hour 1 as "01:", then the remaining 125 s
        // gives minute 2 as "02:", and 5 s gives "05", so the result is "01:02:05". Hours of 100
        // or more print all their digits.
        if (time >= 3600) {
            int hour = time / 3600;
            if (hour < 10) {
                date = date + "0" + String.valueOf(hour) + ":";
            } else {
                date = date + String.valueOf(hour) + ":";
            }
            time = time % 3600;
        }
        if (time >= 60) {
            int minute = time / 60;
            if (minute < 10) {
                date = date + "0" + String.valueOf(minute) + ":";
            } else {
                date = date + String.valueOf(minute) + ":";
            }
            time = time % 60;
        }
        if (time < 10) {
            date = date + "0" + String.valueOf(time);
        } else {
            date = date + String.valueOf(time);
        }
        return date;
    }
}
