package com.evsatro.normalMode.activities

import com.evsatro.activity.HeadBarActivity
import com.evsatro.normalMode.model.Abnormal_order_log

/** The customer (flag "customer") or pickup (flag "get") address before and after the change it is given. */
class LookAddressChangeActivity : HeadBarActivity() {
    private val isGet get() = intent.getStringExtra("flag") == "get"

    override fun title() = if (isGet) "取货地址变更" else "顾客地址变更"

    override fun content(): String {
        val log = intent.getSerializableExtra("abnormal_order_log") as Abnormal_order_log
        return if (isGet) "变更前：${log.old_get_address}\n变更后：${log.new_get_address}"
        else "变更前：${log.old_customer_address}\n变更后：${log.new_customer_address}"
    }
}
