package com.evsatro.image.imageUploader

/** How an upload goes: onStart, then onSuccess with the picture's URL or onFail, then onFinish. */
interface IImageUploader {
    fun onStart() {}
    fun onSuccess(url: String)
    fun onFail(error: String) {}
    fun onFinish() {}
}
