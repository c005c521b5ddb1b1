package com.evsatro.activity.insurance

import com.evsatro.activity.HeadBarActivity

/** One claim-material guide: the title and content it is given. */
class InsuranceClaimsGuideDetailActivity : HeadBarActivity() {
    override fun title() = intent.getStringExtra("title") ?: ""

    override fun content() = intent.getStringExtra("content") ?: ""
}
