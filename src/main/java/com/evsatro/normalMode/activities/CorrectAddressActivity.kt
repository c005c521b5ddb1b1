/*
 * Lets the courier edit one address of an order and send it to the server. The order and a flag
 * come in the intent, the field is prefilled with the matching address, and submit posts order_id,
 * flag and the trimmed text. On code 200 it posts a RefreshActivityEvent aimed at
 * OrderDetailNewActivity on the app's own EventBus and closes; any other reply leaves the screen
 * open.
 */
package com.evsatro.normalMode.activities

import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.ActivityCorrectAddressBinding
import com.evsatro.activity.OrderDetailNewActivity
import com.evsatro.base.BaseActivity
import com.evsatro.event.RefreshActivityEvent
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.Order
import com.evsatro.util.CommonUtils
import com.evsatro.util.EventBus
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call

/** Corrects the customer (flag "customer") or pickup (flag "get") address of the order it is given. */
class CorrectAddressActivity : BaseActivity() {
    private val binding by lazy { ActivityCorrectAddressBinding.inflate(layoutInflater) }
    private val order get() = intent.getSerializableExtra("order") as Order
    /**
     * Any value other than "get", a missing one included, picks the customer address for the title
     * and the prefill, but the value itself, defaulting to "customer", is what gets posted.
     */
    private val flag get() = intent.getStringExtra("flag") ?: "customer"

    override fun initView() {
        setContentView(binding.root)
        binding.head.tvTitle.text = if (flag == "get") "修改取货地址" else "修改顾客地址"
        binding.head.btnBack.setOnClickListener { finish() }
        binding.btnSubmit.setOnClickListener { submit() }
    }

    override fun initVariables() {
        binding.etAddress.setText(if (flag == "get") order.get_address else order.customer_address)
    }

    override fun fetchData() {
    }

    private fun submit() {
        val address = binding.etAddress.text.toString().trim()
        if (address.isEmpty()) {
            CommonUtils.toast("请输入地址")
            return
        }
        OkHttpUtils.post().url(UrlConstants.UPDATE_ORDER_ADDRESS).headers(CommonUtils.getHeader())
            .addParams("order_id", order.order_id).addParams("flag", flag).addParams("address", address)
            .build().execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) = CommonUtils.toast("网络异常")

                override fun onResponse(response: JSONObject, id: Int) {
                    // Toasted before the code check, so a success and a refusal both show the
                    // server's message.
                    CommonUtils.toast(response.getString("message"))
                    if (response.getIntValue("code") != 200) return
                    EventBus.getInstance().post(RefreshActivityEvent(OrderDetailNewActivity::class.java))
                    finish()
                }
            })
    }
}
