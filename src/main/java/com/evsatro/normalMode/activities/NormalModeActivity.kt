package com.evsatro.normalMode.activities

import android.content.Intent
import android.widget.TextView
import com.evsatro.activity.LoginActivity
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.UrlConstants
import com.evsatro.normalMode.fragments.GetInfoCallback
import com.evsatro.util.CommonUtils
import com.meieda.distributor.R
import com.zhy.http.okhttp.OkHttpUtils

/** The main screen: without a session it hands over to sign-in; with one it loads the courier. */
class NormalModeActivity : BaseActivity() {
    private lateinit var tvUserName: TextView
    private lateinit var tvState: TextView

    override fun initView() {
        if (GlobalVariables.token.isNullOrEmpty()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        setContentView(R.layout.activity_normal_mode)
        tvUserName = findViewById<TextView>(R.id.tv_user_name)
        tvState = findViewById<TextView>(R.id.tv_state)
        findViewById<android.view.View>(R.id.btn_mine).setOnClickListener { startActivity(Intent(this, com.evsatro.activity.MineCenterActivity::class.java)) }
    }

    override fun initVariables() {
        if (!isFinishing) showUser()
    }

    override fun fetchData() {
        if (isFinishing) return
        OkHttpUtils.get().url(UrlConstants.GET_INFO).headers(CommonUtils.getHeader())
            .tag(NormalModeActivity::class.java).build()
            .execute(GetInfoCallback { showUser() })
    }

    private fun showUser() {
        val user = GlobalVariables.user ?: return
        tvUserName.text = user.user_name
        // "0" takes orders, "-1" rests (AutoChangeStateDiaLog switches between them).
        tvState.text = if (user.state == "0") "接单中" else "休息中"
    }

    override fun onDestroy() {
        OkHttpUtils.getInstance().cancelTag(NormalModeActivity::class.java)
        super.onDestroy()
    }
}
