package com.evsatro.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.example.runfastpeisong.databinding.ViewNoticeImgBinding

/** The pictures of a notification, one view_notice_img per picture. */
class NoticeImgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun renderView(urls: List<String>) {
        removeAllViews()
        urls.filter { it.isNotBlank() }.forEach {
            Glide.with(context).load(it).into(ViewNoticeImgBinding.inflate(LayoutInflater.from(context), this, true).ivPicture)
        }
    }
}
