package com.evsatro.image.imageUploader

import android.content.Context
import android.util.Base64
import com.alibaba.fastjson.JSON
import com.evsatro.http.UrlConstants
import com.evsatro.util.CommonUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import stubdevice.Camera
import java.io.File

/** Takes a photo and uploads it with UPLOAD_IMG; the listener gets the picture's URL. */
class ImageUploader {
    fun uploadImageFromCamera(context: Context, listener: IImageUploader) = upload(Camera.takePicture(), listener)

    /** A photo for a signed request (the unfreeze plea): taken and uploaded the same way. */
    fun uploadSignImageFromCamera(context: Context, listener: IImageUploader) = upload(Camera.takePicture(), listener)

    /** Up to [max] pictures from the album; the album gives one. */
    fun uploadImageFromAlbum(context: Context, max: Int, listener: IImageUploader) {
        if (max > 0) upload(Camera.takePicture(), listener)
    }

    private fun upload(picture: File?, listener: IImageUploader) {
        if (picture == null) {
            listener.onFail("无法获取图片")
            return
        }
        listener.onStart()
        val stream = "data:image/jpg;base64," + Base64.encodeToString(picture.readBytes(), Base64.NO_WRAP)
        OkHttpUtils.post().url(UrlConstants.UPLOAD_IMG).headers(CommonUtils.getHeader())
            .params(mapOf("stream" to stream)).build()
            .execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    val json = JSON.parseObject(response)
                    if (json.getIntValue("code") == 200) listener.onSuccess(json.getString("data"))
                    else listener.onFail(json.getString("message"))
                    listener.onFinish()
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    listener.onFail("网络异常")
                    listener.onFinish()
                }
            })
    }
}
