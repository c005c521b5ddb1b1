/*
 * Produces date-range labels relative to the current day and formats second-based timestamps. Each
 * range function returns a two-element array of start and end, formatted by one of two formatters
 * shared across all calls: short month.day, or full year-month-day when needYear is true. Ranges
 * include today, so start and end are the same for single days.
 */
package com.evsatro.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatUtils {

    /**
     * Both formatters use the default locale and time zone; "MM.dd" renders 7 March as "03.07".
     */
    private val dateFormatter = SimpleDateFormat("MM.dd")
    private val needYearDateFormatter = SimpleDateFormat("yyyy-MM-dd")

    // 获取今天的开始和结束时间
    fun getTodayDates(needYear: Boolean = false): Array<String> {
        val today = Calendar.getInstance()
        val startDate = if (needYear) needYearDateFormatter.format(today.time) else dateFormatter.format(today.time)
        // Start and end are the same string because a single day is both ends of the range.
        val endDate = if (needYear) needYearDateFormatter.format(today.time) else dateFormatter.format(today.time)
        return arrayOf(startDate, endDate)
    }

    // 获取昨天的开始和结束时间
    fun getYesterdayDates(needYear: Boolean = false): Array<String> {
        val yesterday = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, -1)
        }
        val startDate = if (needYear) needYearDateFormatter.format(yesterday.time) else dateFormatter.format(yesterday.time)
        val endDate = if (needYear) needYearDateFormatter.format(yesterday.time) else dateFormatter.format(yesterday.time)
        return arrayOf(startDate, endDate)
    }

    // 获取最近一周的开始和结束时间
    fun getWeekDates(needYear: Boolean = false): Array<String> {
        // Going back six days and counting today spans seven days, e.g. on the 10th the range runs
        // from the 4th to the 10th.
        val startOfWeek = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, -6) // 减6天得到最近一周的第一天
        }.time
        val startDate = if (needYear) needYearDateFormatter.format(startOfWeek) else dateFormatter.format(startOfWeek)
        val endOfWeek = Calendar.getInstance()
        val endDate = if (needYear) needYearDateFormatter.format(endOfWeek.time) else dateFormatter.format(endOfWeek.time) // 今天
        return arrayOf(startDate, endDate)
    }

    // 获取最近一个月的开始和结束时间
    fun getMonthDates(needYear: Boolean = false): Array<String> {
        // Going back 29 days spans 30 days with today, and Calendar rolls across month ends, e.g.
        // on 10 March 2023 the start is 9 February.
        val startOfMonth = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, -29) // 减29天得到最近30天的第一天
        }.time
        val startDate = if (needYear) needYearDateFormatter.format(startOfMonth) else dateFormatter.format(startOfMonth)
        val endOfMonth = Calendar.getInstance()
        val endDate = if (needYear) needYearDateFormatter.format(endOfMonth.time) else dateFormatter.format(endOfMonth.time) // 今天
        return arrayOf(startDate, endDate)
    }

    // 秒级时间戳按指定格式转为时间字符串
    fun getMinuteTime(time:Long,pattern:String = "MM-dd HH:mm"):String{
        // Seconds are multiplied by 1000 to give the milliseconds Date expects; the time zone is
        // the device default, and Locale.CHINA only affects locale-dependent text such as month or
        // weekday names.
        val date : Date = Date(time * 1000)
        return SimpleDateFormat(pattern, Locale.CHINA).format(date)
    }
}
