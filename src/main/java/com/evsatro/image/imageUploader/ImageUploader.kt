package com.evsatro.image.imageUploader

import android.content.Context
import android.util.Base64
import com.alibaba.fastjson.JSONObject
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.util.CommonUtils
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import java.io.File

/**
 * Takes a picture and uploads it (UPLOAD_IMG, a base64 "stream"), handing the URL the server
 * answers to the listener. The device camera and album are not here: the picture is the file the
 * setting runfast.camera_file names.
 */
class ImageUploader {
    fun uploadImageFromCamera(context: Context, listener: IImageUploader) = upload(listener)

    fun uploadImageFromAlbum(context: Context, max: Int, listener: IImageUploader) = upload(listener)

    private fun upload(listener: IImageUploader) {
        val file = File(System.getProperty("runfast.camera_file", ""))
        if (!file.isFile) {
            listener.onFail("没有可用的图片")
            return
        }
        listener.onStart()
        OkHttpUtils.post().url(UrlConstants.UPLOAD_IMG).headers(CommonUtils.getHeader())
            .addParams("stream", "data:image/jpg;base64," + Base64.encodeToString(file.readBytes(), Base64.NO_WRAP))
            .build().execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) = listener.onFail("网络异常")

                override fun onResponse(response: JSONObject, id: Int) {
                    if (response.getIntValue("code") == 200) listener.onSuccess(response.getString("data"))
                    else listener.onFail(response.getString("message"))
                }

                override fun onAfter(id: Int) = listener.onFinish()
            })
    }
}
