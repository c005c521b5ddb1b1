package com.evsatro.util

fun String.shortToast() = CommonUtils.toast(this)
