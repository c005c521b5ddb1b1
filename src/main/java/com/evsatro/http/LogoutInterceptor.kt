/*
 * Handles code 240 the same way the freeze interceptor handles 241: it launches LogoutActivity
 * with logouting set to true and team_tel read from data, then returns a copy of the response
 * whose message is empty. Unlike the freeze path, it does not check whether that activity is
 * already current.
 */
package com.evsatro.http

import android.content.Context
import android.content.Intent

import com.alibaba.fastjson.JSON
import com.evsatro.activity.LogoutActivity
import com.evsatro.application.RunFastApplication

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody

/**
 *
 * 已注销拦截
 */
class LogoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        try {
            val bodyStr = response.peekBody(1024 * 1024.toLong()).string()
            val responseJson = JSON.parseObject(bodyStr)
            if (responseJson.getIntValue("code") == 240) {
                val intent = Intent(RunFastApplication.getCurrentActivity() as Context, LogoutActivity::class.java)
                intent.putExtra("logouting", true)
                // A missing data object throws here, before startActivity, so nothing is launched
                // and the catch returns the original response.
                intent.putExtra("team_tel", responseJson.getJSONObject("data").getString("team_tel"));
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
