package com.evsatro.image.imageUploader

interface IImageUploader {
    fun onStart()
    fun onSuccess(url: String)
    fun onFail(error: String)
    fun onFinish()
}
