package com.evsatro.normalMode.activities

import com.evsatro.activity.HeadBarActivity
import com.evsatro.model.Order

/** The order's two addresses: where to pick it up and where to deliver it. */
class LookAddressActivity : HeadBarActivity("查看地址") {
    override fun content(): String {
        val order = intent.getSerializableExtra("order") as Order
        return "取货：${order.get_name ?: ""}\n${order.get_address ?: ""}\n\n送达：${order.customer_name ?: ""}\n${order.customer_address ?: ""}"
    }
}
