package com.evsatro.util

import android.view.Gravity
import android.widget.Toast
import com.evsatro.application.RunFastApplication

/** A toast in the middle of the screen. */
object ToastCenterUtils {
    fun toast(msg: String?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(RunFastApplication.getAppInstance(), msg, Toast.LENGTH_SHORT).apply { setGravity(Gravity.CENTER, 0, 0) }.show()
    }
}
