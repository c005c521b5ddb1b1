package com.evsatro.activity

/** Keeping the app alive in the background: the plain screen the push settings open. */
class KeepAliveSettingActivity : HeadBarActivity("后台保活设置") {
    override fun content() = getString(com.meieda.distributor.R.string.acs_keep_alive)
}
