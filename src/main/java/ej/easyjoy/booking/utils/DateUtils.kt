/*
 * Converts between yyyyMMdd date strings and calendar values. It names the weekday of a date and
 * gives a month's range as the first day of that month and the first day of the next. Both
 * getMonthTimeScope overloads do the same work and differ only in taking epoch milliseconds or a
 * yyyyMMdd string.
 */
package ej.easyjoy.booking.utils

import java.text.SimpleDateFormat
import java.util.Calendar

object DateUtils {

    /**
     * One formatter is shared by all methods and uses the default time zone and locale.
     * SimpleDateFormat is not thread-safe, so calls from several threads at once can corrupt
     * results.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyyMMdd")

    fun dateToWeek(dateString: String): String {
        var week = arrayListOf<String>("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
        val date = simpleDateFormat.parse(dateString)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date.time
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an index
        // from 0 to 6 into the list that starts with Sunday.
        val weekNumber = calendar.get(Calendar.DAY_OF_WEEK) - 1
        return week[if (weekNumber < 0) 0 else weekNumber]
    }

    /**获得一个月内的开始和结束时间 格式:yyyyMMdd*/
    fun getMonthTimeScope(nowTime: Long): TimeScope {
        val timeScope = TimeScope()
        val calendar = Calendar.getInstance()//可以对每个时间域单独修改
        calendar.timeInMillis = nowTime
        calendar.set(Calendar.DATE, 1) //每个月1号
        calendar.set(Calendar.HOUR_OF_DAY, 0)//24小时从0 开始
        calendar.set(Calendar.MINUTE, 0)//分
        calendar.set(Calendar.SECOND, 0)//秒
        calendar.set(Calendar.MILLISECOND, 0) //和毫秒
        timeScope.startTime = simpleDateFormat.format(calendar.timeInMillis)
        // endTime is the first day of the next month, an exclusive bound, and adding one month to
        // a December date rolls the year over.
        calendar.add(Calendar.MONTH, 1)
        calendar.set(Calendar.DATE, 1) //每个月1号
        timeScope.endTime = simpleDateFormat.format(calendar.timeInMillis)
        return timeScope
    }

    /**获得一个月内的开始和结束时间 格式:yyyyMMdd*/
    fun getMonthTimeScope(time:String): TimeScope {
        val timeScope = TimeScope()
        val calendar = Calendar.getInstance()//可以对每个时间域单独修改
        calendar.timeInMillis = simpleDateFormat.parse(time).time
        calendar.set(Calendar.DATE, 1) //每个月1号
        calendar.set(Calendar.HOUR_OF_DAY, 0)//24小时从0 开始
        calendar.set(Calendar.MINUTE, 0)//分
        calendar.set(Calendar.SECOND, 0)//秒
        calendar.set(Calendar.MILLISECOND, 0) //和毫秒
        timeScope.startTime = simpleDateFormat.format(calendar.timeInMillis)
        calendar.add(Calendar.MONTH, 1)
        calendar.set(Calendar.DATE, 1) //每个月1号
        timeScope.endTime = simpleDateFormat.format(calendar.timeInMillis)
        return timeScope
    }

    class TimeScope {
        var startTime: String? = ""
        var endTime: String? = ""
    }
}
