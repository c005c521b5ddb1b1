package com.evsatro.activity.web

import com.evsatro.activity.HeadBarActivity

class InsuranceWebActivity : HeadBarActivity("保障中心")
