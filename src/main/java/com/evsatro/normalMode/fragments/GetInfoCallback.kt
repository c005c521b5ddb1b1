/*
 * On code 200 it turns data into the global User, saves the raw JSON and the user's state in
 * shared preferences, then runs success. Any other code toasts the message, and a network error
 * toasts a fixed text. A null response is dropped. In all three cases success does not run.
 */
package com.evsatro.normalMode.fragments

import com.alibaba.fastjson.JSONObject
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.model.User
import com.evsatro.util.CommonUtils
import com.evsatro.util.SharedPreferenceUtil
import okhttp3.Call

/** Answer of GET_INFO: the courier becomes the session's user (kept for the next start), then [success] runs. */
class GetInfoCallback(private val success: (() -> Unit)?) : JSONCallBack() {
    override fun onError(call: Call?, e: Exception?, id: Int) {
        CommonUtils.toast("网络异常")
    }

    override fun onResponse(response: JSONObject?, id: Int) {
        if (response == null) return
        if (response.getIntValue("code") != 200) {
            CommonUtils.toast(response.getString("message"))
            return
        }
        val data = response.getJSONObject("data")
        GlobalVariables.user = data.toJavaObject(User::class.java)
        SharedPreferenceUtil.putString("user", data.toJSONString())
        // The state is read from the user set two lines above, so these steps must stay in this
        // order.
        SharedPreferenceUtil.putString("state", GlobalVariables.user.state)
        success?.invoke()
    }
}
