/*
 * A bottom sheet collects a typed reason and a list of uploaded image URLs, and hands both to an
 * IChangeState listener when tv_update is tapped. The init block inflates the layout, blocks
 * cancelling, adds a watcher that toggles a tip by text length, and builds a PicAdapter over
 * selectPicList. The adapter's callbacks change that list: selectPics takes a camera photo through
 * imageUploader and appends the returned URL, and deletePic removes an entry by position, each
 * followed by notifyDataSetChanged so the grid matches the list. setIChangeState must be called
 * before the tap, or the tap does nothing.
 */
package com.evsatro.normalMode.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evsatro.image.imageUploader.IImageUploader
import com.evsatro.image.imageUploader.ImageUploader
import com.evsatro.pic.OnPicSelectListener
import com.evsatro.pic.PicAdapter
import com.evsatro.util.CommonUtils
import com.evsatro.util.PicUtils
import com.evsatro.views.MyGridView
import com.meieda.distributor.R

class UnfreezeDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialog) {
    private var tv_update: TextView
    private var tv_title: TextView
    private var et_reason: EditText
    private var tv_tips: TextView
    /**
     * Stays null until setIChangeState is called; the null-safe call then ignores taps on
     * tv_update.
     */
    private var listener: IChangeState? = null

    lateinit var gv_images: MyGridView
    /**
     * The same list object is shared with picAdapter and the image browser, so adding or removing
     * here changes the grid once the adapter is notified.
     */
    val selectPicList = ArrayList<String>() //这里存储选中的图片
    lateinit var picAdapter: PicAdapter
    val imageUploader = ImageUploader() // 图片上传帮助类

    interface IChangeState {
        fun onChange(reason: String, imageString: ArrayList<String>)
    }

    fun setIChangeState(listener: IChangeState) {
        this.listener = listener
    }

    init {
        // The title feature is requested before setContentView, which Android requires for window
        // features.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Neither the back key nor an outside touch closes the sheet, so only code can dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_request_unfreeze, null)
        setContentView(view)
        tv_title = view.findViewById(R.id.tv_title)
        et_reason = view.findViewById(R.id.et_reason)
        tv_tips = view.findViewById(R.id.tv_tips)
        tv_update = view.findViewById(R.id.tv_update)
        gv_images = view.findViewById(R.id.gv_pic)
        tv_update.setOnClickListener {
            // The listener receives the trimmed reason and a new list with the same URLs, so later
            // edits to selectPicList do not change what it was given.
            listener?.onChange(et_reason.text.toString().trim(), arrayListOf<String>().apply {
                selectPicList.forEach {
                    add(it)
                }
            })
        }
        et_reason.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The tip is visible only when the length is exactly 100; at 99 it becomes
                // INVISIBLE and still keeps its space in the layout.
                tv_tips.visibility = if (s?.length == 100) View.VISIBLE else View.INVISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        picAdapter = PicAdapter(context, selectPicList, object : OnPicSelectListener {
            override fun openImageBrowser(position: Int) {
                PicUtils.openImageBrowser(context, selectPicList, gv_images, position)
            }

            override fun deletePic(position: Int) {
                // The position comes from the adapter; an index outside the list makes removeAt
                // throw.
                selectPicList.removeAt(position)
                picAdapter.notifyDataSetChanged()
            }

            override fun selectPics() {
                // onStart and onFinish bracket the upload with the progress methods below, and
                // onSuccess appends the URL and refreshes the grid.
                imageUploader.uploadSignImageFromCamera(context, object : IImageUploader {
                    override fun onStart() {
                        showProgressDialog()
                    }

                    override fun onSuccess(url: String) {
                        selectPicList.add(url)
                        picAdapter.notifyDataSetChanged()
                    }

                    override fun onFail(error: String) {
                        CommonUtils.toast(error)
                    }

                    override fun onFinish() {
                        dismissProgressDialog()
                    }
                })
            }
        }).apply {
            setUploadImgRes(R.drawable.upload_pic_white)
        }
        gv_images.adapter = picAdapter
    }

    // 空实现，图片上传结束时回调
    fun dismissProgressDialog() {

    }

    // 空实现，图片上传开始时回调
    fun showProgressDialog() {
    }

    // 空实现，传入的imageUploader不会被使用
    fun setImageUploader(imageUploader: ImageUploader) {
    }
}
