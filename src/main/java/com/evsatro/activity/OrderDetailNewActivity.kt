package com.evsatro.activity

import android.widget.TextView
import com.evsatro.base.BaseActivity
import com.meieda.distributor.R

/** The order detail screen, started with order_id (and status, isHistory) from the lists. */
class OrderDetailNewActivity : BaseActivity() {
    override fun initView() {
        setContentView(R.layout.activity_setting)
        findViewById<TextView>(R.id.tv_title).text = "订单详情"
        findViewById<android.view.View>(R.id.btn_back).setOnClickListener { finish() }
    }

    override fun initVariables() {}

    override fun fetchData() {}
}
