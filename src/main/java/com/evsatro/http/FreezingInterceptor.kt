/*
 * An OkHttp interceptor that reads each response body and, when its code is 241, opens
 * FreezingActivity with the freeze details taken from the data object, unless that activity is
 * already current. In both of those cases it returns a rebuilt response whose message is empty.
 * Any parse or launch exception is printed, and the original response passes through unchanged.
 */
package com.evsatro.http

import android.content.Context
import android.content.Intent

import com.alibaba.fastjson.JSON
import com.evsatro.activity.FreezingActivity
import com.evsatro.application.RunFastApplication

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody

/**
 *
 * 冻结拦截
 */
class FreezingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        try {
            // peekBody reads up to 1 MiB without consuming the real body, so the untouched
            // response returned at the end stays readable; a longer body is cut off here.
            val bodyStr = response.peekBody(1024 * 1024.toLong()).string()
            val responseJson = JSON.parseObject(bodyStr)
            // fastjson's getIntValue gives 0 when code is missing, so such responses are passed
            // through unchanged.
            if (responseJson.getIntValue("code") == 241) {
                // Skipping the launch here keeps a second FreezingActivity from stacking on the
                // one already shown.
                if (RunFastApplication.getCurrentActivity() != null && RunFastApplication.getCurrentActivity() is FreezingActivity) {
                    responseJson["message"] = ""
                    val newResponseBody = ResponseBody.create(MediaType.get("text/plain"), JSON.toJSONString(responseJson))
                    return response.newBuilder().body(newResponseBody).build()
                }
                // A null current activity makes this cast throw, and the catch then lets the
                // original response through.
                val intent = Intent(RunFastApplication.getCurrentActivity() as Context, FreezingActivity::class.java)
                val data = responseJson.getJSONObject("data")
                intent.putExtra("team_id", data.getString("team_id"));
                intent.putExtra("relate_id", data.getString("relate_id"));
                intent.putExtra("team_tel", data.getString("team_tel"));
                intent.putExtra("freeze_time", data.getString("freeze_time"));
                intent.putExtra("freeze_reason", data.getString("freeze_reason"));
                intent.putExtra("freeze_status", data.getString("freeze_status"));
                RunFastApplication.getCurrentActivity().startActivity(intent)
                responseJson["message"] = ""
                val newResponseBody = ResponseBody.create(MediaType.get("text/plain"), JSON.toJSONString(responseJson))
                return response.newBuilder().body(newResponseBody).build()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return response
    }
}
