package com.evsatro.image.imageUploader

/** What an upload reports: start, the uploaded picture's URL or an error, then finish. */
interface IImageUploader {
    fun onStart() {}

    fun onSuccess(url: String)

    fun onFail(error: String) {}

    fun onFinish() {}
}
