package com.evsatro.activity

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.evsatro.base.BaseActivity
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.meieda.distributor.R

/** The mine screen's settings entry: one row per settings screen. */
class SettingActivity : BaseActivity() {

    /** Title and the screen its row opens. */
    private fun rows(): List<Pair<String, Intent>> = listOf(
        "修改手机号" to Intent(this, ChangePhoneNumberActivity::class.java),
        "悬浮窗权限配置" to Intent(this, FloatingRightsActivity::class.java),
        "赚钱攻略" to Intent(this, MakeMoneyActivity::class.java),
        "接单设置" to Intent(this, PhoneSetUpActivity::class.java),
        "证件拍照" to Intent(this, com.evsatro.activity.camera.IdCameraActivity::class.java),
    )

    override fun initView() {
        setContentView(R.layout.activity_setting)
        findViewById<TextView>(R.id.tv_title).text = "设置"
        findViewById<android.view.View>(R.id.btn_back).setOnClickListener { finish() }
        val list = findViewById<LinearLayout>(R.id.ll_settings)
        rows().forEach { (title, intent) ->
            list.addView(TextView(this).apply {
                text = title
                textSize = 16f
                setTextColor(getColor(R.color.color_333333))
                setPadding(dp2px(16), dp2px(14), dp2px(16), dp2px(14))
                throttleClicks { startActivity(intent) }
            })
        }
    }

    override fun initVariables() {}

    override fun fetchData() {}
}
