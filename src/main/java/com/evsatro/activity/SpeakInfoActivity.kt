package com.evsatro.activity

import android.widget.TextView
import com.evsatro.base.BaseActivity
import com.meieda.distributor.R

/** Voice announcement information: the plain screen the message settings open. */
class SpeakInfoActivity : BaseActivity() {
    override fun initView() {
        setContentView(R.layout.layout_head_bar)
        findViewById<TextView>(R.id.tv_title).text = "语音播报说明"
        findViewById<android.view.View>(R.id.btn_back).setOnClickListener { finish() }
    }

    override fun initVariables() {}

    override fun fetchData() {}
}
