/*
 * Screen for marking an order exception. It fetches the selectable reasons from GET_UNION_OPTIONS
 * and builds one RadioButton per reason inside radioGroup. Photos live in selectPicList, which
 * PicAdapter renders in gvPic. PicAdapter calls back through OnPicSelectListener: deletePic
 * removes from the list, openImageBrowser shows it, and selectPics starts a camera capture through
 * ImageUploader with the iImageUploader listener.
 */
package com.evsatro.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RadioButton
import android.widget.RadioGroup
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.ActivityTeamOrderExceptionBinding
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.bean.ItemExceptionBean
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.image.imageUploader.IImageUploader
import com.evsatro.image.imageUploader.ImageUploader
import com.evsatro.pic.OnPicSelectListener
import com.evsatro.pic.PicAdapter
import com.evsatro.util.CommonUtils
import com.evsatro.util.PicUtils
import com.evsatro.util.colorResources
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.zhy.http.okhttp.OkHttpUtils
import com.meieda.distributor.R
import okhttp3.Call

class TeamOrderExceptionActivity : BaseViewBindActivity<ActivityTeamOrderExceptionBinding>(),
    OnPicSelectListener {
    private val imageUploader: ImageUploader by lazy {
        ImageUploader()
    }

    /**
     * This must stay lazy. selectPicList is declared further down, so an eager initializer would
     * run before that list is assigned and hand null to PicAdapter.
     */
    internal val adapter by lazy {
        PicAdapter(this@TeamOrderExceptionActivity
            , selectPicList
            , this@TeamOrderExceptionActivity)
    }

    override fun getViewBinding(inflater: LayoutInflater)
            : ActivityTeamOrderExceptionBinding = ActivityTeamOrderExceptionBinding.inflate(inflater)



    override fun initView() {
        binding.viewTop.tvTitle.text = "标记异常"
        binding.gvPic.adapter = adapter
        binding.viewTop.btnBack.throttleClicks {
            finish()
        }
        reqUnionOptions()
    }

    override fun openImageBrowser(position: Int) {
        PicUtils.openImageBrowser(this@TeamOrderExceptionActivity
            , selectPicList, binding.gvPic, position)
    }

    override fun deletePic(position: Int) {
        // position must be a valid index into selectPicList. notifyDataSetChanged then redraws the
        // whole grid from the shortened list.
        selectPicList.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    override fun selectPics() {
        imageUploader.uploadImageFromCamera(this@TeamOrderExceptionActivity
            , iImageUploader)
    }


    /**
     * Created once on first use and reused for every camera capture. It receives this activity.
     */
    private val iImageUploader: IImageUploader by lazy {
        ImageUploadListener(this@TeamOrderExceptionActivity)
    }
    internal val selectPicList = ArrayList<String>()



    private fun reqUnionOptions(){
        addRadios(ArrayList())
        OkHttpUtils.get().url(UrlConstants.GET_UNION_OPTIONS)
            .headers(CommonUtils.getHeader())
            .tag(AllianceOrderExceptionActivity::class.java)
            .build()
            .execute(ReqUnionOptionsCallback())
    }


    /** The reasons GET_UNION_OPTIONS answers (data: [{text}]) become the radio buttons. */
    inner class ReqUnionOptionsCallback : JSONCallBack() {
        override fun onError(call: Call, e: Exception, id: Int) = CommonUtils.toast("网络异常")

        override fun onResponse(response: JSONObject, id: Int) {
            // Any code other than 200 shows the server's message and adds no radio buttons.
            if (response.getIntValue("code") != 200) {
                CommonUtils.toast(response.getString("message"))
                return
            }
            // The data string is parsed into a list of ItemExceptionBean and copied into an
            // ArrayList for addRadios.
            addRadios(ArrayList(JSON.parseArray(response.getString("data"), ItemExceptionBean::class.java)))
        }
    }

    private fun addRadios(arrayList: ArrayList<ItemExceptionBean>){
        arrayList.forEachIndexed { i, itemExceptionBean ->
            val radio = RadioButton(this@TeamOrderExceptionActivity)
            // Tags follow the list index, so three reasons get the tags rb0, rb1 and rb2.
            radio.tag = "rb$i"
            radio.text = itemExceptionBean.text
            radio.textSize = 15f
            // Each option fills the group's width with 15dp vertical padding. With its background
            // drawable removed, rows are set apart only by the divider views.
            radio.layoutParams = RadioGroup.LayoutParams(
                MATCH_PARENT
                , WRAP_CONTENT)
            radio.setTextColor(colorResources(R.color.text_black))
            radio.setPadding(0, dp2px(15),0, dp2px(15))
            radio.setBackgroundDrawable(null)
            if(i!=arrayList.size){
                // Divider line placed before each option
                val lineView = View(this@TeamOrderExceptionActivity)
                // For three reasons, this loop adds six children: each 1dp divider, tinted with
                // the background color, is followed by its radio button.
                RadioGroup.LayoutParams(MATCH_PARENT, dp2px(1)).apply {
                    lineView.setBackgroundResource(R.color.background)
                    lineView.layoutParams = this
                    binding.radioGroup.addView(lineView)
                }
            }
            // Adding the buttons directly to radioGroup lets RadioGroup keep only one of them
            // checked at a time.
            binding.radioGroup.addView(radio)
        }
    }
}
