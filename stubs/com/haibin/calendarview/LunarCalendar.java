// Part of the stand-in for the haibin CalendarView library (not served by the Maven registry):
// fills a day's lunar date, festivals and solar term, through the platform's ChineseCalendar.
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

final class LunarCalendar {

    private static final String[] NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] TENS = {"初", "十", "廿", "三"};

    private static final String[] SOLAR_TERMS = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
            "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降",
            "立冬", "小雪", "大雪", "冬至"};
    /** The 21st-century constants of the usual day formula [Y*D+C]-L. */
    private static final double[] SOLAR_TERM_C = {5.4055, 20.12, 3.87, 18.73, 5.63, 20.646, 4.81, 20.1,
            5.52, 21.04, 5.678, 21.37, 7.108, 22.83, 7.5, 23.13, 7.646, 23.042, 8.318, 23.438,
            7.438, 22.36, 7.18, 21.94};

    private static final Map<String, String> GREGORIAN_FESTIVALS = new HashMap<>();
    private static final Map<String, String> LUNAR_FESTIVALS = new HashMap<>();

    static {
        GREGORIAN_FESTIVALS.put("0101", "元旦");
        GREGORIAN_FESTIVALS.put("0214", "情人节");
        GREGORIAN_FESTIVALS.put("0308", "妇女节");
        GREGORIAN_FESTIVALS.put("0312", "植树节");
        GREGORIAN_FESTIVALS.put("0501", "劳动节");
        GREGORIAN_FESTIVALS.put("0504", "青年节");
        GREGORIAN_FESTIVALS.put("0601", "儿童节");
        GREGORIAN_FESTIVALS.put("0701", "建党节");
        GREGORIAN_FESTIVALS.put("0801", "建军节");
        GREGORIAN_FESTIVALS.put("0910", "教师节");
        GREGORIAN_FESTIVALS.put("1001", "国庆节");
        GREGORIAN_FESTIVALS.put("1225", "圣诞节");
        LUNAR_FESTIVALS.put("0101", "春节");
        LUNAR_FESTIVALS.put("0115", "元宵");
        LUNAR_FESTIVALS.put("0505", "端午");
        LUNAR_FESTIVALS.put("0707", "七夕");
        LUNAR_FESTIVALS.put("0715", "中元");
        LUNAR_FESTIVALS.put("0815", "中秋");
        LUNAR_FESTIVALS.put("0909", "重阳");
        LUNAR_FESTIVALS.put("1208", "腊八");
    }

    private LunarCalendar() {
    }

    static String monthName(int month, boolean leap) {
        String name;
        if (month == 1) name = "正";
        else if (month == 11) name = "冬";
        else if (month == 12) name = "腊";
        else name = month == 10 ? "十" : NUMBERS[month - 1];
        return (leap ? "闰" : "") + name + "月";
    }

    static String dayName(int day) {
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        return TENS[day / 10] + NUMBERS[day % 10 - 1];
    }

    /** Lunar {year, month, day, isLeap} of a Gregorian date. */
    static int[] toLunar(int year, int month, int day) {
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.setTimeInMillis(new GregorianCalendar(year, month - 1, day, 12, 0).getTimeInMillis());
        return new int[]{
                chinese.get(ChineseCalendar.EXTENDED_YEAR) - 2637,
                chinese.get(ChineseCalendar.MONTH) + 1,
                chinese.get(ChineseCalendar.DAY_OF_MONTH),
                chinese.get(ChineseCalendar.IS_LEAP_MONTH)};
    }

    static String solarTerm(int year, int month, int day) {
        if (year < 2000 || year > 2099) return "";
        int y = year % 100;
        for (int i = (month - 1) * 2; i < month * 2; i++) {
            int leap = i < 4 ? (y - 1) / 4 : y / 4;
            if ((int) (y * 0.2422 + SOLAR_TERM_C[i]) - leap == day) return SOLAR_TERMS[i];
        }
        return "";
    }

    static void setup(Calendar calendar) {
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        int[] lunar = toLunar(year, month, day);
        boolean leap = lunar[3] == 1;
        Calendar lunarCalendar = new Calendar();
        lunarCalendar.setYear(lunar[0]);
        lunarCalendar.setMonth(lunar[1]);
        lunarCalendar.setDay(lunar[2]);
        calendar.setLunarCalendar(lunarCalendar);

        String mmdd = String.format(java.util.Locale.ROOT, "%02d%02d", month, day);
        String gregorian = GREGORIAN_FESTIVALS.get(mmdd);
        String festival = leap ? null
                : LUNAR_FESTIVALS.get(String.format(java.util.Locale.ROOT, "%02d%02d", lunar[1], lunar[2]));
        if (festival == null && lunar[1] == 12 && !leap) {
            // 除夕 is the last day of the twelfth month: the next day is 正月初一.
            GregorianCalendar next = new GregorianCalendar(year, month - 1, day);
            next.add(java.util.Calendar.DAY_OF_MONTH, 1);
            int[] nextLunar = toLunar(next.get(java.util.Calendar.YEAR),
                    next.get(java.util.Calendar.MONTH) + 1, next.get(java.util.Calendar.DAY_OF_MONTH));
            if (nextLunar[1] == 1 && nextLunar[2] == 1) festival = "除夕";
        }
        String term = solarTerm(year, month, day);
        calendar.setGregorianFestival(gregorian == null ? "" : gregorian);
        calendar.setLunarFestival(festival == null ? "" : festival);
        calendar.setSolarTerm(term);

        String text;
        if (gregorian != null) text = gregorian;
        else if (!term.isEmpty()) text = term;
        else if (festival != null) text = festival;
        else if (lunar[2] == 1) text = monthName(lunar[1], leap);
        else text = dayName(lunar[2]);
        calendar.setLunar(text);
    }
}
