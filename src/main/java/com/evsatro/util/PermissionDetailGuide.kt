package com.evsatro.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog

/** Tells how to turn on what was refused, with a way to the system setting. */
object PermissionDetailGuide {
    /** [name] is the permission refused (定位, 拍照...); the button opens the app's settings. */
    @JvmStatic
    fun showGuide(name: String, activity: Activity) {
        show(activity, "未获得${name}权限，请在设置中开启",
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName)))
    }

    /** The location service itself is off. */
    @JvmStatic
    fun showLocationGuide(activity: Activity) {
        show(activity, "定位服务未开启，请在设置中开启", Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun show(activity: Activity, message: String, intent: Intent) {
        AlertDialog.Builder(activity).setTitle("提示").setMessage(message)
            .setNegativeButton("取消", null)
            .setPositiveButton("去设置") { _, _ -> activity.startActivity(intent) }
            .show()
    }
}
