package com.evsatro.activity

import android.view.View
import android.widget.TextView
import com.evsatro.base.BaseActivity
import com.meieda.distributor.R

/** An agreement, titled by the extra `title` (`type` names which one). */
class AgreementActivity : BaseActivity() {
    override fun initView() {
        setContentView(R.layout.activity_account_plain)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
    }

    override fun initVariables() {}

    override fun fetchData() {}
}
