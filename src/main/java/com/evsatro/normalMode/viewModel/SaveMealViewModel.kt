/*
 * Resolves a pickup cabinet from a scanned code and loads and collects the boxes near a location
 * tag. scanBox pulls the sn value out of the scan text and, if it is usable, passes it to
 * getBoxInfo, which returns the cabinet through the caller's callback. Rejected scans and
 * server-side errors are reported by setting errorMessage and then posting a code to state.
 * getBoxList needs tag to be set first; it fills boxes and switches fragment between scan and
 * select modes. collectCupboardBox posts a box id and, on success, reloads the list through
 * getBoxList.
 */
package com.evsatro.normalMode.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.Box
import com.evsatro.model.MealBox
import com.evsatro.util.CommonUtils
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call

class SaveMealViewModel: ViewModel() {
    val showProgressDialog = MutableLiveData<Boolean>(false)
    val boxes = MutableLiveData<List<MealBox>>()
    /**
     * Starts at FRAGMENT_NOT and changes only in getBoxList, to FRAGMENT_SCAN or FRAGMENT_SELECT
     * depending on the server's support_code.
     */
    val fragment = MutableLiveData(FRAGMENT_NOT)
    /**
     * Location tag sent by getBoxList; while it is empty, getBoxList returns without making a
     * request or giving any feedback.
     */
    var tag = ""
    var errorMessage = ""
    /**
     * Starts at -2. It becomes -1 when scanBox rejects a scan locally, or the server's error_type
     * when getBoxInfo fails. errorMessage is always assigned before the post, so observers can
     * read it when the new value arrives.
     */
    val state = MutableLiveData<Int>(-2)
    /**
     * 从扫码结果中解析sn，获取取餐柜信息
     * 不是取餐柜二维码时设置错误信息并回调null
     */
    fun scanBox(scan: String?, call: (Box?)->Unit) {
        // A null scan returns without calling the callback, so the caller gets no answer at all,
        // not even null.
        if (scan == null) return
        val sn: String
        try {
            if (scan.contains("sn=")) {
                // Takes everything after the first "sn=", including any later query text. For
                // example, "...?sn=AB12" gives "AB12", which passes the length check, while
                // "...?sn=ABC" gives three characters and is rejected.
                sn = scan.substring(scan.indexOf("sn=") + 3)
                if (sn.length < 4) {
                    errorMessage = "请扫描取餐柜上的二维码"
                    state.postValue(-1)
                    call(null)
                    return
                }
            } else {
                errorMessage = "请扫描取餐柜上的二维码"
                state.postValue(-1)
                call(null)
                return
            }
        } catch (e: Exception) {
            errorMessage = "请扫描取餐柜上的二维码"
            state.postValue(-1)
            call(null)
            return
        }
        /**
         * 根据sn码调用api请求柜子信息
         */
        getBoxInfo(sn) { call(it) }
    }

    /**
     * 调用api，获取柜子信息
     */
    private fun getBoxInfo(sn: String, call: (Box?)->Unit) {
        // The progress dialog is shown here and hidden again in both onError and onResponse. On
        // network failure the callback is never called; only a toast is shown.
        showProgressDialog.postValue(true)
        OkHttpUtils.get().url(UrlConstants.GET_CUPBOARD_INFO)
            .headers(CommonUtils.getHeader())
            .addParams("device_sn", sn)
            .build().execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    showProgressDialog.postValue(false)
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    showProgressDialog.postValue(false)
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                        return
                    }
                    // Only code 200 reaches the callback. The whole "data" object is parsed as a
                    // Box.
                    if (response.getIntValue("code") == 200) {
                        val box =
                            JSON.parseObject(response.getString("data"), Box::class.java)
                        call(box)
                    } else {
                        val jsonObject = response.getJSONObject("data")
                        val message = response.getString("message")
                        // If "data" is missing or error_type is not an integer, the exception
                        // lands here and the server message is shown as a toast instead of being
                        // posted to state.
                        try {
                            val error_type =
                                Integer.parseInt(jsonObject.getString("error_type"))
                            errorMessage = message
                            state.postValue(error_type)
                        } catch (e: Exception) {
                            CommonUtils.toast(message)
                        }
                    }
                }
            })
    }

    fun getBoxList() {
        if (tag.length == 0) return
        showProgressDialog.postValue(true)
        OkHttpUtils.get().url(UrlConstants.GET_NEAR_CUPBOARD_BOX_LIST)
            .headers(CommonUtils.getHeader())
            .addParams("tag", tag)
            .build().execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    showProgressDialog.postValue(false)
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    showProgressDialog.postValue(false)
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                        return
                    }
                    if (response.getIntValue("code") != 200) {
                        CommonUtils.toast(response.getString("message"))
                    } else {
                        try {
                            val jsonObject = response.getJSONObject("data")
                            val list = JSON.parseArray(jsonObject.getString("list"), MealBox::class.java)
                            boxes.postValue(list)
                            // Any support_code other than "0", including a missing one, selects
                            // scan mode. Exactly "0" selects manual selection.
                            if (jsonObject.getString("support_code") != "0")
                                fragment.postValue(FRAGMENT_SCAN)
                            else
                                fragment.postValue(FRAGMENT_SELECT)
                        } catch (e: Exception) {
                        }
                    }
                }
            })
    }
    /**
     * The endpoint comes from the caller, and no progress dialog is shown. On code 200 it
     * refreshes the list through getBoxList, which does nothing if tag is empty.
     */
    fun collectCupboardBox(url: String, boxId: String) {
        OkHttpUtils.post().url(url).headers(CommonUtils.getHeader())
            .addParams("box_id", boxId).build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                        return
                    }
                    if (response.getIntValue("code") != 200) {
                        CommonUtils.toast(response.getString("message"))
                    } else {
                        getBoxList()
                    }
                }
            })
    }
    companion object {
        const val FRAGMENT_NOT = 0          // 初始状态
        const val FRAGMENT_SCAN = 1         // 扫码操作
        const val FRAGMENT_SELECT = 2       // 选择操作
    }
}
