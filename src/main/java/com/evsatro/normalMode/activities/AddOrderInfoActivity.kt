package com.evsatro.normalMode.activities

import com.evsatro.activity.HeadBarActivity

/** The order whose price is worked out on delivery: its number and price so far. */
class AddOrderInfoActivity : HeadBarActivity("补充订单信息") {
    override fun content() = "订单：${intent.getStringExtra("order_id")}\n订单金额：￥${intent.getStringExtra("order_price") ?: "0"}"
}
