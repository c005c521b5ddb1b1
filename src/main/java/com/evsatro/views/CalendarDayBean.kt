package com.evsatro.views

/**
 * A day cell of the month calendar: date is "yyyy-MM-dd" (month 1-12); signImgRes is the sign-in
 * mark drawn on it, null for none.
 */
class CalendarDayBean(
    val year: Int,
    val month: Int,
    val day: Int,
    val date: String,
    var signImgRes: Int? = null
) : CalendarItemBean()
