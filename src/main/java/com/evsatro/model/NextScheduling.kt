package com.evsatro.model

/**
 * The courier's next schedule. id is a number as text ("0" or empty: none); is_cross_day "1" when
 * it ends the next day.
 */
class NextScheduling {
    var id: String? = null
    var scheduling_name: String? = null
    var scheduling_date: String? = null
    var is_cross_day: String? = null
    var time_period: List<SchedulingTimePeriod>? = null
}
