package com.evsatro.util

import android.os.SystemClock
import android.view.View

/** Clicks closer together than [interval] ms are dropped. */
fun View.throttleClicks(interval: Long = 500, onClick: (View) -> Unit) {
    var last = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            onClick(it)
        }
    }
}

fun dp2px(dp: Int): Int = CommonUtils.dp2px(dp.toFloat())

fun dp2px(dp: Float): Int = CommonUtils.dp2px(dp)

@JvmName("dp2pxOf")
fun Int.dp2px(): Int = CommonUtils.dp2px(this.toFloat())

/** With the default interval, for a click handler passed as an object (e.g. SearchAddressClick). */
fun View.throttleClicks(onClick: (View) -> Unit) = throttleClicks(500, onClick)
