package com.evsatro.util

import com.google.gson.Gson

object ImgCacheUtil {
    val gson = Gson()
}
