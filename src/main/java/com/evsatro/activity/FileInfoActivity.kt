package com.evsatro.activity

import android.view.View
import android.widget.TextView
import com.evsatro.base.BaseActivity
import com.meieda.distributor.R

/** The courier's qualification files (资质), opened from the profile. */
class FileInfoActivity : BaseActivity() {
    override fun initView() {
        setContentView(R.layout.activity_account_plain)
        findViewById<TextView>(R.id.tv_title).text = "资质详情"
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
    }

    override fun initVariables() {}

    override fun fetchData() {}
}
