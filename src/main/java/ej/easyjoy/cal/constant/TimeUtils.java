/*
 * Formats dates as year/month/day strings in the device's default time zone, and computes the date
 * sixteen days after a given one.
 */
package ej.easyjoy.cal.constant;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    public static String getCurrentTime(Date time) {
        DateFormat format1 = new SimpleDateFormat("yyyy/MM/dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        return format1.format(calendar.getTime());
    }

    public static Date getNetTime() {
        // Reads the device clock; no network request is made.
        return new Date(System.currentTimeMillis());
    }

    public static String getRechargeTime(Date time) {
        DateFormat format1 = new SimpleDateFormat("yyyy/MM/dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        return format1.format(calendar.getTime());
    }

    public static String getnextTime(Date time) {
        DateFormat format1 = new SimpleDateFormat("yyyy/MM/dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        // Calendar.add rolls over month and year ends, so a day late in one month lands correctly
        // in the next.
        calendar.add(Calendar.DATE, 16);
        return format1.format(calendar.getTime());
    }

}
