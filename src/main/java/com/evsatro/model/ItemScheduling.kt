package com.evsatro.model

/**
 * One day of the month's schedule: date "yyyy-MM-dd", scheduled "1" when the courier had a
 * schedule that day, be_late "0" on time or "1" late.
 */
class ItemScheduling {
    var date: String? = null
    var scheduled: String? = null
    var be_late: String? = null
}
