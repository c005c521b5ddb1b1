/*
 * Collects compile-time string constants that serve as configuration keys, grouped by purpose:
 * first-time permission flags and a device id, a navigation type choice with its default, delivery
 * timing and display, and swipe or click variants for the arrive, leave and over order stages.
 */
package com.evsatro.global

/**
 *
 * 配置节点
 */
object SPConst {
    /**
     * This key's value does not follow the lowercase snake_case used by every other key here.
     */
    const val GREY_LEVEL_FLG = "CanaryKeloopApp"
    const val FIRST_STORAGE_PERMISSION = "storage_permission"
    const val FIRST_CAMERA_PERMISSION = "camera_permission"
    const val FIRST_CAMERA_STORAGE_PERMISSION = "camera_storage_permission"
    const val FIRST_LOCATION_PERMISSION = "location_permission"
    const val DEVICE_ID = "device_id"

    const val SELECT_DAOHANG_TYPE = "select_daohang_type"
    const val SELECT_DAOHANG_TYPE_DEFAULT = "select_daohang_type_default"

    const val DELIVERY_TIME = "delivery_time"
    const val DELIVERY_DURATION = "delivery_duration"
    const val LOAD_DELIVERY_ORDER_TIME_DISPLAY = "load_delivery_order_time_display"

    /**
     * Each order stage has one base key plus a SWIPE and a CLICK variant, so the three stage
     * groups share one naming pattern.
     */
    const val ARRIVE_ORDER_TYPE = "arrive_order_type"
    const val ARRIVE_ORDER_SWIPE_TYPE = "arrive_order_swipe_type"
    const val ARRIVE_ORDER_CLICK_TYPE = "arrive_order_click_type"
    const val LEAVE_ORDER_TYPE = "leave_order_type"
    const val LEAVE_ORDER_SWIPE_TYPE = "leave_order_swipe_type"
    const val LEAVE_ORDER_CLICK_TYPE = "leave_order_click_type"
    const val OVER_ORDER_TYPE = "over_order_type"
    const val OVER_ORDER_SWIPE_TYPE = "over_order_swipe_type"
    const val OVER_ORDER_CLICK_TYPE = "over_order_click_type"
}
