/*
 * Supplies the head-bar screen's content text and, after the base view setup has run, makes a tap
 * on the tv_content view start the claims guide screen.
 */
package com.evsatro.activity.web

import android.content.Intent
import android.widget.TextView
import com.evsatro.activity.HeadBarActivity
import com.evsatro.activity.insurance.InsuranceClaimsGuideActivity
import com.meieda.distributor.R

/** The insurance centre: its claims guide. */
class InsuranceWebActivity : HeadBarActivity("保障中心") {
    override fun content() = "理赔材料"

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_content).setOnClickListener { startActivity(Intent(this, InsuranceClaimsGuideActivity::class.java)) }
    }
}
