package com.evsatro.activity

import android.view.View
import android.widget.TextView
import com.evsatro.base.BaseActivity
import com.meieda.distributor.R

/** The cash-on-delivery collections entry of the account menu. */
class ReceiptPaymentActivity : BaseActivity() {
    override fun initView() {
        setContentView(R.layout.activity_account_plain)
        findViewById<TextView>(R.id.tv_title).text = "代收款项"
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
    }

    override fun initVariables() {}

    override fun fetchData() {}
}
