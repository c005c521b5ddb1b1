/*
 * Collects a return-meal report in a centered XPopup dialog: a typed reason plus up to three
 * uploaded photos, which the caller receives through onConfirm. show() builds the popup, and its
 * onCreate binds the layout and wires the grid, the confirm button and the cancel button.
 * picUrlList is the shared state. Upload callbacks append URLs to it, deletePic removes them, and
 * ImageAdapter renders it with a trailing add tile while fewer than three photos exist. selectPics
 * opens UploadPicPop and limits album picks to the slots that remain.
 */
package com.evsatro.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import com.example.runfastpeisong.databinding.PopReturnMealReportBinding
import com.evsatro.image.ImageLoader
import com.evsatro.image.imageUploader.IImageUploader
import com.evsatro.image.imageUploader.ImageUploader
import com.evsatro.pop.common.BasePop
import com.evsatro.util.CommonUtils
import com.evsatro.util.PicUtils
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.meieda.distributor.R
import java.util.ArrayList

class ReturnMealReportPop(private val context: Context, val onConfirm: ((BasePopupView?,String,ArrayList<String>) -> Unit)? = null) :
    BasePop(context) {

    /**
     * Set only inside the popup's onCreate, so it stays null until the popup has been created;
     * openImageBrowser checks for that.
     */
    private var binding: PopReturnMealReportBinding? = null
    private var xpopView: BasePopupView? = null

    private val picUrlList: ArrayList<String> by lazy {
        ArrayList()
    }

    private val adapter: ImageAdapter by lazy {
        ImageAdapter(context, picUrlList)
    }

    override fun getContext(): Context {
        return context
    }

    fun show() {
        xpopView = XPopup.Builder(this.context)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .hasShadowBg(true)
            .asCustom(object : CenterPopupView(this.context) {
                override fun onCreate() {
                    binding = PopReturnMealReportBinding.bind(popupImplView)
                    binding!!.gvPic.adapter = adapter
                    binding!!.btnConfirm.throttleClicks {
                        // Passes the popup so the caller can dismiss it, along with the reason
                        // text and the same list instance the grid displays, not a copy.
                        onConfirm?.invoke(xpopView,binding!!.etReason.text.toString(),picUrlList)
                    }
                    binding!!.tvCancel.throttleClicks {
                        dismiss()
                    }

                }

                override fun getImplLayoutId(): Int = R.layout.pop_return_meal_report

            })
        // Showing depends on the newly built view reporting itself dismissed. Before the first
        // onCreate, binding is null, so the safe calls that re-register the confirm click do
        // nothing.
        if(xpopView?.isDismiss == true){
            binding?.btnConfirm?.throttleClicks {
                onConfirm?.invoke(xpopView,binding?.etReason?.text.toString(),picUrlList)
            }
            xpopView?.show()
        }
    }

    fun dismiss() {
        xpopView?.dismiss()
    }


    /**
     * 打开图片浏览器
     *
     * @param position 图片的索引
     */
    fun openImageBrowser(position: Int) {
        if (binding != null) {
            PicUtils.openImageBrowser(context, picUrlList, binding!!.gvPic, position)
        }
    }

    fun deletePic(position: Int) {
        // After removal the refresh makes getCount shrink, so the add tile reappears at the end
        // once fewer than three photos remain.
        picUrlList.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    /**
     * A progress dialog spans onStart to onFinish. Each successful upload appends its URL and
     * refreshes the grid, and a failure only toasts the message.
     */
    private val iImageUploader by lazy {
        object : IImageUploader {

            override fun onStart() {
                showProgressDialog()
            }

            override fun onSuccess(url: String) {
                picUrlList.add(url)
                adapter.notifyDataSetChanged()
            }

            override fun onFail(error: String) {
                CommonUtils.toast(error)
            }

            override fun onFinish() {
                dismissProgressDialog()
            }
        }
    }

    private val imageUploader: ImageUploader by lazy {
        ImageUploader()
    }

    fun selectPics() {
        // Counts the slots left under the three-photo cap; with one photo uploaded, for example,
        // the album may pick two. A full list returns without opening the chooser.
        val maxSelectablePics = 3 - picUrlList.size
        if (maxSelectablePics <= 0) {
            return
        }
        val uploadImagePop = UploadPicPop(context, {
            imageUploader.uploadImageFromCamera(context, iImageUploader)
        }, {
            imageUploader.uploadImageFromAlbum(context, maxSelectablePics, iImageUploader)
        })
        uploadImagePop.show()


    }

    /**
     * Holds the popup's picUrlList instance, so upload and delete changes appear after
     * notifyDataSetChanged.
     */
    inner class ImageAdapter(private val context: Context, private var picUrls: ArrayList<String>) : BaseAdapter() {
        override fun getCount(): Int {
            // Reserves one extra cell for the add tile until the cap of three is reached; for
            // example, two URLs give three cells, and three URLs also give three.
            return if (picUrls.size == 3) {
                picUrls.size
            } else {
                picUrls.size + 1
            }
        }

        override fun getItem(position: Int): Any {
            return picUrls[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        @SuppressLint("SetTextI18n", "InflateParams")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            val view: View
            if (convertView == null) {
                holder = ViewHolder()
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_upload_pic_two, null)
                holder.ivPic = view.findViewById(R.id.iv_pic)
                holder.btnDelete = view.findViewById(R.id.btn_delete)
                // Stores the holder as the view's tag so that recycled views reuse their looked-up
                // children.
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as ViewHolder
            }

            // The cell just past the last URL is the add tile, which hides delete and opens the
            // picture chooser; every other cell shows its uploaded image.
            if ((picUrls.size != 3) && position == picUrls.size) {
                ImageLoader.loadImageFromRes(
                    context,
                    R.drawable.upload_image_icon,
                    R.drawable.ic_loading,
                    holder.ivPic
                )
                holder.btnDelete!!.visibility = View.GONE
                holder.ivPic!!.setOnClickListener {
                    selectPics()
                }
            } else {
                ImageLoader.loadImageFromHttp(
                    context,
                    picUrls[position],
                    R.drawable.ic_loading,
                    holder.ivPic
                )
                holder.btnDelete!!.visibility = View.VISIBLE
                // The listener captures this position, and rebinding on each getView keeps it
                // current after deletions shift the indices.
                holder.btnDelete!!.setOnClickListener { deletePic(position) }
                holder.ivPic!!.setOnClickListener {
                    openImageBrowser(position)
                }
            }
            return view
        }
    }

    inner class ViewHolder {
        var ivPic: ImageView? = null
        var btnDelete: LinearLayout? = null
    }
}
