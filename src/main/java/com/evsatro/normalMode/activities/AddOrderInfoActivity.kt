package com.evsatro.normalMode.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.meieda.distributor.R

/** The order whose price is worked out on delivery: its number and price so far. */
class AddOrderInfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_order_info)
        findViewById<TextView>(R.id.tv_title).text = "补充订单信息"
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_order_info).text =
            "订单：${intent.getStringExtra("order_id")}\n订单金额：￥${intent.getStringExtra("order_price") ?: "0"}"
    }
}
