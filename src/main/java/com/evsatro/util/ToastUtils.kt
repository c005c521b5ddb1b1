package com.evsatro.util

object ToastUtils {
    @JvmStatic
    fun toast(msg: String?) = CommonUtils.toast(msg)

    @JvmStatic
    fun showMsg(msg: String?) = CommonUtils.toast(msg)
}
