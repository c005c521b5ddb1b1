package com.evsatro.image.imageUploader

import android.content.Context
import android.util.Base64
import com.alibaba.fastjson.JSONObject
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.pic.CameraStandIn
import com.evsatro.util.CommonUtils
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import java.io.File

/** Takes a picture with the camera and uploads it (UPLOAD_IMG); the listener gets its URL. */
class ImageUploader {
    fun uploadSignImageFromCamera(context: Context, listener: IImageUploader) {
        upload(UrlConstants.UPLOAD_IMG, CameraStandIn.takePicture(context), "sign", listener)
    }

    companion object {
        @JvmStatic
        fun upload(url: String, file: File, type: String, listener: IImageUploader) {
            listener.onStart()
            OkHttpUtils.post().url(url).headers(CommonUtils.getHeader())
                .addParams("type", type)
                .addParams("image", Base64.encodeToString(file.readBytes(), Base64.NO_WRAP))
                .build().execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        listener.onFail("上传失败")
                        listener.onFinish()
                    }

                    override fun onResponse(response: JSONObject, id: Int) {
                        if (response.getIntValue("code") == 200) {
                            listener.onSuccess(response.getJSONObject("data").getString("url"))
                        } else listener.onFail(response.getString("message"))
                        listener.onFinish()
                    }
                })
        }
    }
}
