package com.evsatro.image.imageUploader

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.image.Base64BitmapUtil
import com.evsatro.util.CommonUtils
import com.evsatro.util.PictureSelectUtils
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call

/** Takes a photo and uploads it (UPLOAD_IMG, a base64 data URI); the server answers the picture's URL. */
class ImageUploader {
    fun uploadImageFromCamera(context: Context, uploader: IImageUploader) {
        PictureSelectUtils.openCameraCompress(context, true) { path ->
            if (path.isEmpty()) uploader.onFail("拍照失败，请重试") else upload(path, uploader)
        }
    }

    private fun upload(path: String, uploader: IImageUploader) {
        uploader.onStart()
        OkHttpUtils.post().url(UrlConstants.UPLOAD_IMG).headers(CommonUtils.getHeader())
            .addParams("stream", "data:image/jpg;base64," + Base64BitmapUtil.imageToBase64(path))
            .build().execute(object : JSONCallBack() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    uploader.onFail("网络异常")
                    uploader.onFinish()
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response?.getIntValue("code") == 200) uploader.onSuccess(response.getString("data"))
                    else uploader.onFail(response?.getString("message") ?: "网络异常")
                    uploader.onFinish()
                }
            })
    }
}
