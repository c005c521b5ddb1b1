package com.evsatro.normalMode.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evsatro.activity.LoginActivity
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.UrlConstants
import androidx.fragment.app.Fragment
import com.evsatro.model.MessageEvent
import com.evsatro.normalMode.fragments.GetInfoCallback
import com.evsatro.normalMode.fragments.GroupListFragment
import com.evsatro.normalMode.fragments.OrdersFragment
import com.evsatro.normalMode.fragments.ScanFragment
import com.evsatro.normalMode.views.AutoChangeStateDiaLog
import com.evsatro.util.CommonUtils
import com.meieda.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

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
        initOrderLists()
    }

    /** The order lists, one tab each (new, to pick up, delivering, scan to collect); the search; the state switch. */
    private fun initOrderLists() {
        EventBus.getDefault().register(this)
        val tabs = linkedMapOf<Int, () -> Fragment>(
            R.id.tv_tab_new to { GroupListFragment() },
            R.id.tv_tab_pick to { OrdersFragment.newInstance("3,4") },
            R.id.tv_tab_send to { OrdersFragment.newInstance("5") },
            R.id.tv_tab_scan to { ScanFragment() }
        )
        tabs.forEach { (id, create) ->
            findViewById<View>(id).setOnClickListener {
                tabs.keys.forEach { findViewById<TextView>(it).setTextColor(getColor(if (it == id) R.color.main else R.color.color_333333)) }
                supportFragmentManager.beginTransaction().replace(R.id.fl_orders, create()).commit()
            }
        }
        findViewById<View>(R.id.tv_tab_pick).performClick()
        findViewById<View>(R.id.btn_search).setOnClickListener { startActivity(Intent(this, SearchOrderActivity::class.java)) }
        tvState.setOnClickListener {
            AutoChangeStateDiaLog().setNeedAttendance(1).show(supportFragmentManager, "AutoChangeStateDiaLog")
        }
    }

    /** The state switch asks for the courier again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.action == "getUserInfo") fetchData()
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
        EventBus.getDefault().unregister(this)
        OkHttpUtils.getInstance().cancelTag(NormalModeActivity::class.java)
        super.onDestroy()
    }
}
