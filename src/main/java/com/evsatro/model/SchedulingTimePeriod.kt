package com.evsatro.model

/**
 * One time span of a schedule, min to max ("HH:mm"); tardiness "1" marks the span lateness is
 * measured against.
 */
class SchedulingTimePeriod {
    var min: String? = null
    var max: String? = null
    var tardiness: String? = null
}
