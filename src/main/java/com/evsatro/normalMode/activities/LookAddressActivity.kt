package com.evsatro.normalMode.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evsatro.model.Order
import com.meieda.distributor.R

/** The order's two addresses: where to pick it up and where to deliver it. */
class LookAddressActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_look_address)
        val order = intent.getSerializableExtra("order") as Order
        findViewById<TextView>(R.id.tv_title).text = "查看地址"
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_get_address).text = "取货：${order.get_name ?: ""}\n${order.get_address ?: ""}"
        findViewById<TextView>(R.id.tv_customer_address).text = "送达：${order.customer_name ?: ""}\n${order.customer_address ?: ""}"
    }
}
