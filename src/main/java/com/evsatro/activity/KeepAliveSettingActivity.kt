package com.evsatro.activity

import android.widget.TextView
import com.evsatro.base.BaseActivity
import com.meieda.distributor.R

/** Keeping the app alive in the background: the plain screen the push settings open. */
class KeepAliveSettingActivity : BaseActivity() {
    override fun initView() {
        setContentView(R.layout.layout_head_bar)
        findViewById<TextView>(R.id.tv_title).text = "后台保活设置"
        findViewById<android.view.View>(R.id.btn_back).setOnClickListener { finish() }
    }

    override fun initVariables() {}

    override fun fetchData() {}
}
