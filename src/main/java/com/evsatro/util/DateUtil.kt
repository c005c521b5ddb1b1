/*
 * Converts between Date values, date strings and second-based timestamp strings, and finds a
 * month's first and last days. The parsing and conversion helpers catch every exception, print it
 * and return null, so callers must handle null for bad input. Each call builds its own
 * SimpleDateFormat, which uses the default time zone.
 */
package com.evsatro.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.yyyymmddFormat(pattern: String = "yyyy-MM-dd"): String {
    val format = SimpleDateFormat(pattern)
    return format.format(this)
}

fun Date.yyyymmddhhmmssFormat(): String {
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return format.format(this)
}

fun String.parseyyyyMMddDate(): Date? {
    try {
        return SimpleDateFormat("yyyy-MM-dd").parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

fun String.convertTimestampToString(format: String? = "yyyy-MM-dd"): String? {
    try {
        // Non-numeric text throws NumberFormatException, and a null format makes the formatter
        // constructor throw; both end in null.
        val timestamp = Date(this.toLong() * 1000)
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        dateFormat.timeZone = TimeZone.getDefault() // 使用默认时区
        return dateFormat.format(timestamp)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

@JvmName("convertTimestampToStringOf")
fun convertTimestampToString(timestamp: String, format: String?): String? = timestamp.convertTimestampToString(format)

@JvmName("convertDateStringToTimestampOf")
fun convertDateStringToTimestamp(date: String, format: String?): String? = date.convertDateStringToTimestamp(format)

fun String.convertDateStringToTimestamp(format: String? = "yyyy-MM-dd"): String? {
    try {
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        dateFormat.timeZone = TimeZone.getDefault() // 使用默认时区
        // Unparseable text throws and returns null rather than reaching the fallback; the current
        // time is used only if parse returns null.
        val date = dateFormat.parse(this) ?: Date()
        // Integer division truncates the milliseconds, e.g. 1700000000999 ms gives "1700000000".
        return (date.time / 1000).toString() // 毫秒转为秒级时间戳
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

fun Date.getFirstAndLastDayOfMonth(): Pair<Date, Date> {
    val calendar = Calendar.getInstance()
    calendar.time = this

    // Both results keep this date's time of day; for February 2024 the first and last days are 1
    // and 29.
    val firstDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
    val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

    calendar.set(Calendar.DAY_OF_MONTH, firstDay)
    val firstDayOfMonth = calendar.time

    calendar.set(Calendar.DAY_OF_MONTH, lastDay)
    val lastDayOfMonth = calendar.time

    return Pair(firstDayOfMonth, lastDayOfMonth)
}
