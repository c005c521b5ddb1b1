package com.evsatro.util

/*
 * The courier's order-card settings, chosen on the two-option setting screen
 * (CommonSettingSelectTagActivity stores the chosen tag under the setting's key). The first
 * choice of each is the default.
 */

/** The time an order card shows: the delivery time, or the time left to deliver. */
const val ORDER_TIME_DISPLAY = "order_time_display"
const val TIME_DELIVERY = "delivery_time"
const val TIME_REMAINING = "remaining_time"

/** How the grab, arrive, leave and deliver buttons take a tap: a swipe or a plain click. */
const val GRAB_ORDER_MODE = "grab_order_mode"
const val ARRIVE_ORDER_MODE = "arrive_order_mode"
const val LEAVE_ORDER_MODE = "leave_order_mode"
const val OVER_ORDER_MODE = "over_order_mode"
const val MODE_SWIPE = "swipe"
const val MODE_CLICK = "click"

fun orderTimeDisplayIsDeliveryTime() =
    SharedPreferenceUtil.getString(ORDER_TIME_DISPLAY, TIME_DELIVERY) == TIME_DELIVERY

fun grabOrderIsSwipe() = isSwipe(GRAB_ORDER_MODE)

fun arriveOrderIsSwipe() = isSwipe(ARRIVE_ORDER_MODE)

fun leaveOrderIsSwipe() = isSwipe(LEAVE_ORDER_MODE)

fun overOrderIsSwipe() = isSwipe(OVER_ORDER_MODE)

private fun isSwipe(key: String) = SharedPreferenceUtil.getString(key, MODE_SWIPE) == MODE_SWIPE
