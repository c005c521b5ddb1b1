package com.evsatro.views

/**
 * A cell of the month calendar.
 */
open class CalendarItemBean
