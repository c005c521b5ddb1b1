package com.evsatro.util

import android.app.Activity
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

/** The courier's position as a tag "longitude,latitude" (the form courier_tag uses), from one location fix. */
class AMapTagUtil private constructor() {

    companion object {
        private val INSTANCE = AMapTagUtil()

        fun getInstance() = INSTANCE
    }

    /** onEnd runs when the fix arrives, before onSuccess(tag); a failed fix gives onFail with no tag (""). */
    fun getTag(
        activity: Activity,
        onStart: () -> Unit,
        onEnd: () -> Unit,
        onSuccess: (String) -> Unit,
        onFail: (String) -> Unit
    ) {
        onStart()
        val client = AMapLocationClient(activity)
        val option = AMapLocationClientOption()
        option.isOnceLocation = true
        client.setLocationOption(option)
        client.setLocationListener { location ->
            client.onDestroy()
            onEnd()
            if (location.errorCode == 0) onSuccess(location.longitude.toString() + "," + location.latitude)
            else onFail("")
        }
        client.startLocation()
    }
}
