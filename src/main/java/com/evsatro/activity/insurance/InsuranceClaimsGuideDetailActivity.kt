package com.evsatro.activity.insurance

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.meieda.distributor.R

/** One claim-material guide: the title and content it is given. */
class InsuranceClaimsGuideDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insurance_claims_guide_detail)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.tv_content).text = intent.getStringExtra("content")
        findViewById<android.view.View>(R.id.btn_back).setOnClickListener { finish() }
    }
}
