package com.evsatro.normalMode.fragments

import com.alibaba.fastjson.JSONObject
import com.evsatro.event.MainRefreshEvent
import com.evsatro.event.ReScanEvent
import com.evsatro.http.JSONCallBack
import com.evsatro.util.CommonUtils
import com.evsatro.util.EventBus
import okhttp3.Call

/**
 * Answer of SCAN_COLLECT_ORDER: a collected order plays the sound and refreshes the lists; either
 * way the scanner starts again for the next code.
 */
class ScanQRCodeCallback(private val fragment: ScanFragment) : JSONCallBack() {
    override fun onError(call: Call?, e: Exception?, id: Int) {
        fragment.dismissProgressDialog()
        CommonUtils.toast("网络异常")
        EventBus.getInstance().post(ReScanEvent())
    }

    override fun onResponse(response: JSONObject?, id: Int) {
        fragment.dismissProgressDialog()
        if (response?.getIntValue("code") == 200) {
            fragment.mediaPlayer.start()
            CommonUtils.toast("收单成功")
            EventBus.getInstance().post(MainRefreshEvent())
        } else {
            CommonUtils.toast(response?.getString("message") ?: "网络异常")
        }
        EventBus.getInstance().post(ReScanEvent())
    }
}
