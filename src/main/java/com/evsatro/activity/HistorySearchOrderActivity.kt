package com.evsatro.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.LayoutHeadBarBinding
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.Order
import com.evsatro.util.CommonUtils
import com.evsatro.util.dp2px
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call

/**
 * Searches the completed orders (CAMPUS_GET_OVER_ORDERS) by a keyword, within the dates it is
 * given (startTime/endTime, shown as historyDate) or all of them; a row opens the order.
 */
class HistorySearchOrderActivity : AppCompatActivity() {
    private lateinit var llResult: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val head = LayoutHeadBarBinding.inflate(layoutInflater)
        head.tvTitle.text = "搜索订单"
        head.btnBack.setOnClickListener { finish() }
        val etSearch = EditText(this)
        etSearch.hint = "手机尾号/序列号/订单编号/商户名/收货地址"
        val btnSearch = Button(this)
        btnSearch.text = "搜索"
        btnSearch.setOnClickListener { search(etSearch.text.toString().trim()) }
        llResult = LinearLayout(this)
        llResult.orientation = LinearLayout.VERTICAL
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(head.root)
            addView(TextView(context).apply { text = intent.getStringExtra("historyDate") ?: "" })
            addView(etSearch)
            addView(btnSearch)
            addView(ScrollView(context).apply { addView(llResult) })
        })
    }

    private fun search(keyword: String) {
        if (keyword.isEmpty()) {
            CommonUtils.toast("请输入搜索内容")
            return
        }
        OkHttpUtils.get().url(UrlConstants.CAMPUS_GET_OVER_ORDERS).headers(CommonUtils.getHeader())
            .addParams("page", "1").addParams("size", "100").addParams("order_type", "0")
            .addParams("start_time", intent.getStringExtra("startTime") ?: "")
            .addParams("end_time", intent.getStringExtra("endTime") ?: "")
            .addParams("search", keyword)
            .build().execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) = CommonUtils.toast("网络异常")

                override fun onResponse(response: JSONObject, id: Int) {
                    if (response.getIntValue("code") != 200) {
                        CommonUtils.toast(response.getString("message"))
                        return
                    }
                    llResult.removeAllViews()
                    val orders = JSON.parseArray(response.getString("data"), Order::class.java)
                    if (orders.isEmpty()) CommonUtils.toast("没有找到订单")
                    orders.forEach { order ->
                        llResult.addView(TextView(this@HistorySearchOrderActivity).apply {
                            setPadding(dp2px(16), dp2px(12), dp2px(16), dp2px(12))
                            text = "#${order.order_mark ?: ""} ${order.get_name ?: ""}\n${order.customer_address ?: ""}"
                            setOnClickListener {
                                startActivity(Intent(context, OrderDetailNewActivity::class.java)
                                    .putExtra("order_id", order.order_id).putExtra("isHistory", true))
                            }
                        })
                    }
                }
            })
    }
}
