package com.evsatro.activity

/** Voice announcement information: the plain screen the message settings open. */
class SpeakInfoActivity : HeadBarActivity("语音播报说明") {
    override fun content() = getString(com.meieda.distributor.R.string.acs_speak_info)
}
