package com.evsatro.normalMode.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.evsatro.activity.LoginActivity
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.UrlConstants
import androidx.fragment.app.Fragment
import com.evsatro.model.MessageEvent
import com.evsatro.normalMode.activities.main.MainMarkNumEvent
import com.evsatro.normalMode.fragments.GetInfoCallback
import com.evsatro.normalMode.fragments.GroupListFragment
import com.evsatro.normalMode.fragments.OrdersFragment
import com.evsatro.normalMode.fragments.ScanFragment
import com.evsatro.normalMode.views.AutoChangeStateDiaLog
import com.evsatro.util.CommonUtils
import com.evsatro.util.Global
import com.yanzhenjie.permission.AndPermission
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import com.meieda.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The main screen: without a session it hands over to sign-in; with one it loads the courier. */
class NormalModeActivity : BaseActivity() {
    private lateinit var tvUserName: TextView
    private lateinit var tvState: TextView
    private var locationClient: AMapLocationClient? = null
    private var markNumEvent: Disposable? = null

    /** The new orders and the grabbed ones to pick up, shown on their tabs. */
    private val counts = intArrayOf(0, 0)
    private val countTabs = intArrayOf(R.id.tv_tab_new, R.id.tv_tab_pick)
    private val tabNames = arrayOf("新订单", "待取货")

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
        keepPosition()
        markNumEvent = com.evsatro.util.EventBus.getInstance().toObservable(MainMarkNumEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                showCount(0, it.newCount)
                showCount(1, it.grabbedCount)
            }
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

    /** The courier's position for the order actions (courier_tag), kept from each location fix. */
    private fun keepPosition() {
        AndPermission.with(this).runtime().permission(*Global.localPermissions).onGranted {
            locationClient = AMapLocationClient(this).apply {
                setLocationOption(AMapLocationClientOption())
                setLocationListener {
                    if (it.errorCode == 0) {
                        GlobalVariables.latitude = it.latitude
                        GlobalVariables.longitude = it.longitude
                    }
                }
                startLocation()
            }
        }.start()
    }

    private fun showCount(index: Int, count: Int) {
        counts[index] = maxOf(0, count)
        findViewById<TextView>(countTabs[index]).text = "${tabNames[index]}(${counts[index]})"
    }

    /** The state switch asks for the courier again; the new-orders list sends its counts ("-1": one fewer). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.action) {
            "getUserInfo" -> fetchData()
            "OpenOrdersFragment.changeDot0", "OpenOrdersFragment.changeDot1" -> {
                val index = event.action.last() - '0'
                showCount(index, if (event.s1 == "-1") counts[index] - 1 else event.s1.toInt())
            }
        }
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
        com.evsatro.util.EventBus.getInstance().unRegister(markNumEvent)
        locationClient?.onDestroy()
        OkHttpUtils.getInstance().cancelTag(NormalModeActivity::class.java)
        super.onDestroy()
    }
}
