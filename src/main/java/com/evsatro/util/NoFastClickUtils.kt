package com.evsatro.util

import android.os.SystemClock

/** Refuses a second tap on the same view within half a second. */
object NoFastClickUtils {
    private var lastId = 0
    private var lastTime = 0L

    @JvmStatic
    fun isFastClick(id: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = id == lastId && now - lastTime < 500
        lastId = id
        lastTime = now
        return fast
    }
}
