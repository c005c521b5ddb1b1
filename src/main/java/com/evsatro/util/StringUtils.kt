package com.evsatro.util

import android.content.Context

fun String.shortToast() = CommonUtils.toast(this)

fun Context.shortToast(msg: String) = msg.shortToast()
