package com.evsatro.activity

import android.widget.TextView
import com.meieda.distributor.R

/** An agreement, titled by the extra `title` (`type` names which one). */
class AgreementActivity : HeadBarActivity("") {
    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
    }

    override fun content() = if (intent.getStringExtra("type") == "10") getString(R.string.acs_cancel_agreement) else ""
}

/** The collections screen's bare earlier name; the account menu opens ReceiptPaymentNewActivity. */
class ReceiptPaymentActivity : HeadBarActivity("代收款项")

/** The courier's qualification files (资质), opened from the profile. */
class FileInfoActivity : HeadBarActivity("资质详情")
