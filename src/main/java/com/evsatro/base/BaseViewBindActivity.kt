package com.evsatro.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.fastjson.JSONObject
import com.evsatro.http.HttpMethod
import com.evsatro.http.JSONCallBack
import com.evsatro.util.CommonUtils
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call

/**
 * A screen whose content is a view binding, made before initView runs. Not a BaseActivity: some of
 * these screens declare their own initVariables()/fetchData() (called from their initView), which
 * BaseActivity's abstract ones would clash with. The progress dialog and doHttp work as there.
 */
abstract class BaseViewBindActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
    private var progressDialog: Dialog? = null

    abstract fun getViewBinding(inflater: LayoutInflater): VB

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun showProgressDialog() {
        if (progressDialog == null) progressDialog = ProgressDialogs.create(this)
        if (!isFinishing) progressDialog!!.show()
    }

    fun dismissProgressDialog() {
        if (progressDialog?.isShowing == true) progressDialog!!.dismiss()
    }

    /** Sends the request with the session headers; its answer goes to onHttpRequest, null when it failed. */
    protected fun doHttp(flag: Int, method: HttpMethod, url: String, params: Map<String, String?>, tag: Any) {
        val callBack = object : JSONCallBack() {
            override fun onError(call: Call, e: Exception, id: Int) = onHttpRequest(flag, null)

            override fun onResponse(response: JSONObject, id: Int) = onHttpRequest(flag, response)
        }
        if (method == HttpMethod.GET) {
            OkHttpUtils.get().url(url).headers(CommonUtils.getHeader()).params(params).tag(tag).build().execute(callBack)
        } else {
            OkHttpUtils.post().url(url).headers(CommonUtils.getHeader()).params(params).tag(tag).build().execute(callBack)
        }
    }

    open fun onHttpRequest(flag: Int, res: JSONObject?) {}

    override fun onDestroy() {
        dismissProgressDialog()
        super.onDestroy()
    }
}
