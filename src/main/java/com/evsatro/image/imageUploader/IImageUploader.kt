package com.evsatro.image.imageUploader

/** Progress of one picture upload. */
interface IImageUploader {
    fun onStart() {}
    fun onSuccess(url: String)
    fun onFail(error: String) {}
    fun onFinish() {}
}
