package com.evsatro.activity

/** Voice announcement information: the plain screen the message settings open. */
class SpeakInfoActivity : HeadBarActivity("语音播报说明")
