package com.evsatro.normalMode.activities

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.LayoutHeadBarBinding
import com.evsatro.activity.OrderDetailNewActivity
import com.evsatro.event.RefreshActivityEvent
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.Order
import com.evsatro.util.CommonUtils
import com.evsatro.util.EventBus
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call

/** Corrects the customer (flag "customer") or pickup (flag "get") address of the order it is given. */
class CorrectAddressActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val order = intent.getSerializableExtra("order") as Order
        val flag = intent.getStringExtra("flag") ?: "customer"
        val head = LayoutHeadBarBinding.inflate(layoutInflater)
        head.tvTitle.text = if (flag == "get") "修改取货地址" else "修改顾客地址"
        head.btnBack.setOnClickListener { finish() }
        val etAddress = EditText(this)
        etAddress.setText(if (flag == "get") order.get_address else order.customer_address)
        val btnSubmit = Button(this)
        btnSubmit.text = "提交"
        btnSubmit.setOnClickListener {
            val address = etAddress.text.toString().trim()
            if (address.isEmpty()) {
                CommonUtils.toast("请输入地址")
                return@setOnClickListener
            }
            OkHttpUtils.post().url(UrlConstants.UPDATE_ORDER_ADDRESS).headers(CommonUtils.getHeader())
                .addParams("order_id", order.order_id).addParams("flag", flag).addParams("address", address)
                .build().execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) = CommonUtils.toast("网络异常")

                    override fun onResponse(response: JSONObject, id: Int) {
                        CommonUtils.toast(response.getString("message"))
                        if (response.getIntValue("code") != 200) return
                        EventBus.getInstance().post(RefreshActivityEvent(OrderDetailNewActivity::class.java))
                        finish()
                    }
                })
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(head.root)
            addView(etAddress)
            addView(btnSubmit)
        })
    }
}
