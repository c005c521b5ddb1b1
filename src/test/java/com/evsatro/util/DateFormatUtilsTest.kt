/*
 * Checks DateFormatUtils' preset date ranges against dates computed with Calendar for today, and
 * converts a timestamp from a date string and back.
 */
package com.evsatro.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateFormatUtilsTest {
    /**
     * Shifts today's date by offset days and formats it with the default locale, so expectations
     * follow the day the test runs.
     */
    private fun day(offset: Int, pattern: String): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, offset)
        return SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)
    }

    @Test
    fun presetRangesEndTodayAndSpanTheirDays() {
        val ymd = "yyyy-MM-dd"
        // With true the ranges are expected as yyyy-MM-dd; with false as MM.dd.
        assertEquals(listOf(day(0, ymd), day(0, ymd)), DateFormatUtils.getTodayDates(true).toList())
        assertEquals(listOf(day(-1, ymd), day(-1, ymd)), DateFormatUtils.getYesterdayDates(true).toList())
        // The week spans seven days including today: from six days back to today; the month spans
        // 30 days, from 29 back.
        assertEquals(listOf(day(-6, ymd), day(0, ymd)), DateFormatUtils.getWeekDates(true).toList())
        assertEquals(listOf(day(-29, "MM.dd"), day(0, "MM.dd")), DateFormatUtils.getMonthDates(false).toList())
    }

    @Test
    fun timestampsConvertBothWaysAndBadInputGivesNull() {
        val stamp = "2026-03-05 08:30:00".convertDateStringToTimestamp("yyyy-MM-dd HH:mm:ss")!!
        // Formatting without seconds gives back the same date and minute.
        assertEquals("2026-03-05 08:30", convertTimestampToString(stamp, "yyyy-MM-dd HH:mm"))
        // A string that is not a number yields null instead of throwing.
        assertEquals(null, "abc".convertTimestampToString("yyyy-MM-dd"))
    }
}
