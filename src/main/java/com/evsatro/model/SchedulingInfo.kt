package com.evsatro.model

/**
 * The courier's schedule and attendance of one day. scheduling_id is a number as text ("0" or
 * "-1": no schedule). The *_status fields are "0" neutral, "1" met, "2" missed; work_status "1"
 * normal, "2" abnormal. Durations and counts are display texts ("--" when not set).
 */
class SchedulingInfo {
    var scheduling_id: String? = null
    var scheduling_name: String? = null
    var date: String? = null
    var work_status: String? = null
    var scheduling_online_status: String? = null
    var scheduling_order_status: String? = null
    var scheduling_state_status: String? = null
    var time_period: List<SchedulingTimePeriod>? = null
    var scheduling_duration: String? = null
    var duration: String? = null
    var assessment_least_online_time: String? = null
    var scheduling_complete_num: String? = null
    var complete_num: String? = null
    var scheduling_least_order_num: String? = null
    var scheduling_online_time: String? = null
    var scheduling_late_time: String? = null
    var scheduling_exam_late_time: String? = null
    var next_scheduling: NextScheduling? = null
}
