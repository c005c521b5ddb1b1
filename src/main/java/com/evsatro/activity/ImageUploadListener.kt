/*
 * Connects an image upload to TeamOrderExceptionActivity. A progress dialog spans the upload from
 * onStart to onFinish. Each uploaded picture's URL is appended to the screen's selectPicList
 * before the grid adapter is refreshed, and a failure only toasts the error text.
 */
package com.evsatro.activity

import com.evsatro.image.imageUploader.IImageUploader
import com.evsatro.util.CommonUtils

/** A picture uploaded from the team-exception screen joins its photo grid. */
class ImageUploadListener(private val activity: TeamOrderExceptionActivity) : IImageUploader {
    override fun onStart() = activity.showProgressDialog()

    override fun onSuccess(url: String) {
        activity.selectPicList.add(url)
        activity.adapter.notifyDataSetChanged()
    }

    override fun onFail(error: String) = CommonUtils.toast(error)

    override fun onFinish() = activity.dismissProgressDialog()
}
