/*
 * Shows a list of picture URLs as image cells plus one trailing "upload" cell whenever the list
 * does not hold exactly three URLs. getCount and getView use the same size test, so the extra
 * position always maps to the upload cell. getView reuses recycled views through a ViewHolder kept
 * in the view's tag. Each bind sends clicks to the OnPicSelectListener: the upload cell calls
 * selectPics, and a picture cell calls deletePic or openImageBrowser with its position.
 */
package com.evsatro.pic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.evsatro.image.ImageLoader
import com.meieda.distributor.R

class PicAdapter(
    private val context: Context,
    private var picUrls: ArrayList<String>,
    private val onPicSelectListener: OnPicSelectListener
) : BaseAdapter() {

    /**
     * Stays null until setUploadImgRes is called, and getView then falls back to
     * R.drawable.upload_pic.
     */
    private var uploadImgRes: Int? = null

    fun setUploadImgRes(uploadImgRes: Int) {
        this.uploadImgRes = uploadImgRes
    }

    // Below 3 pictures an extra slot is shown for the upload button
    override fun getCount(): Int {
        // With 2 URLs the count is 3: positions 0 and 1 are pictures and position 2 is the upload
        // cell. With exactly 3 URLs the count is 3 and there is no upload cell.
        return if (picUrls.size == 3) picUrls.size else picUrls.size + 1
    }

    override fun getItem(position: Int): Any = picUrls[position]
    override fun getItemId(position: Int): Long = position.toLong()
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder: ViewHolder
        val resultView: View

        when (convertView) {
            null -> {
                viewHolder = ViewHolder()
                resultView = LayoutInflater.from(parent.context).inflate(R.layout.item_upload_pic, null)
                viewHolder.ivPic = resultView.findViewById(R.id.iv_pic)
                viewHolder.btnDelete = resultView.findViewById(R.id.btn_delete)
                resultView.tag = viewHolder
            }
            else -> {
                // A recycled view always comes from the inflate branch above, so its tag holds a
                // ViewHolder.
                viewHolder = convertView.tag as ViewHolder
                resultView = convertView
            }
        }

        // This matches the getCount rule, so the upload cell is the position just past the last
        // URL.
        if (picUrls.size != 3 && position == picUrls.size) {
            ImageLoader.loadImageFromRes(context, uploadImgRes ?: R.drawable.upload_pic, R.drawable.ic_loading, viewHolder.ivPic)
            // A recycled view may have last shown a picture, so its delete button is hidden again
            // here.
            viewHolder.btnDelete.visibility = View.GONE
            viewHolder.ivPic.setOnClickListener {
                onPicSelectListener.selectPics()
            }
        } else {
            ImageLoader.loadImageFromHttp(context, picUrls[position], R.drawable.ic_loading, viewHolder.ivPic)
            viewHolder.btnDelete.visibility = View.VISIBLE
            // Listeners are set again on every bind so that each lambda captures this call's
            // position and not the position the recycled view last held.
            viewHolder.btnDelete.setOnClickListener {
                onPicSelectListener.deletePic(position)
            }
            viewHolder.ivPic.setOnClickListener {
                onPicSelectListener.openImageBrowser(position)
            }
        }
        return resultView
    }

    inner class ViewHolder {
        lateinit var ivPic: ImageView
        lateinit var btnDelete: ImageView
    }
}
