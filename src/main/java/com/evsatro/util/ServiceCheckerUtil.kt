/*
 * Polls the JPush connection state on the main thread, every 30 seconds, between start and stop.
 */
package com.evsatro.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import cn.jpush.android.api.JPushInterface

/* 检测推送服务是否活跃 */

class ServiceCheckerUtil(private val context: Context) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each run checks once and reposts itself, so the chain continues until stop removes it.
     * Calling start twice runs two interleaved chains, and stop's removeCallbacks clears both
     * because they share this runnable.
     */
    private val checkRunnable = object : Runnable {
        override fun run() {
            checkServiceStatus()
            handler.postDelayed(this, CHECK_INTERVAL)
        }
    }

    companion object {
        private const val CHECK_INTERVAL = 30000L // 30秒
        private const val TAG = "ServiceCheckerUtil"
    }
    fun start() {
        handler.post(checkRunnable)
    }

    fun stop() {
        handler.removeCallbacks(checkRunnable)
    }

    private fun checkServiceStatus() {
        // 检查 JPush 连接状态
        JPushInterface.getConnectionState(context)

    }
}
