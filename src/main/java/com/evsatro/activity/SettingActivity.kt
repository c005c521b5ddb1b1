/*
 * Lists the settings screens as plain rows built in code. rows pairs each title with a ready
 * Intent, and orderSettingRows generates the order-card options as two-choice
 * CommonSettingSelectBean screens. addRow turns each pair into a padded TextView that starts its
 * Intent. One extra row, added only when the user's is_open_own_app_config is "1", picks the
 * new-orders list style in a dialog and stores it directly under group_list_style.
 */
package com.evsatro.activity

import android.app.AlertDialog
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.util.SharedPreferenceUtil
import com.evsatro.util.ARRIVE_ORDER_MODE
import com.evsatro.util.GRAB_ORDER_MODE
import com.evsatro.util.LEAVE_ORDER_MODE
import com.evsatro.util.MODE_CLICK
import com.evsatro.util.MODE_SWIPE
import com.evsatro.util.ORDER_TIME_DISPLAY
import com.evsatro.util.OVER_ORDER_MODE
import com.evsatro.util.TIME_DELIVERY
import com.evsatro.util.TIME_REMAINING
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.meieda.distributor.R

/** The mine screen's settings entry: one row per settings screen. */
class SettingActivity : BaseActivity() {

    /** Title and the screen its row opens. */
    private fun rows(): List<Pair<String, Intent>> = listOf(
        "修改手机号" to Intent(this, ChangePhoneNumberActivity::class.java),
        "注销账号" to Intent(this, LogoutActivity::class.java),
        "悬浮窗权限配置" to Intent(this, FloatingRightsActivity::class.java),
        "赚钱攻略" to Intent(this, MakeMoneyActivity::class.java),
        "接单设置" to Intent(this, PhoneSetUpActivity::class.java),
        "证件拍照" to Intent(this, com.evsatro.activity.camera.IdCameraActivity::class.java),
        "消息与铃声设置" to Intent(this, MsgRingSettingNewActivity::class.java),
        "推送设置" to Intent(this, PushSettingActivity::class.java),
        *orderSettingRows(),
    )

    /** The order-card settings, each on the two-option screen; the first choice is the default. */
    private fun orderSettingRows(): Array<Pair<String, Intent>> {
        // Each row opens CommonSettingSelectTagActivity with a bean whose tag is the preference
        // key, so that screen stores the chosen item's tag under that key.
        fun row(title: String, key: String, item1: ItemCommonSettingSelectBean, item2: ItemCommonSettingSelectBean) = title to
            Intent(this, CommonSettingSelectTagActivity::class.java).putExtra("commonSelectBean", CommonSettingSelectBean(title, key, item1, item2))
        // The time-display row comes first, then one row per order action, five rows in all. For
        // example, "到店" to ARRIVE_ORDER_MODE yields the row "到店方式", offering MODE_SWIPE as "滑动到店"
        // and MODE_CLICK as "点击到店".
        return arrayOf(row("订单时间显示", ORDER_TIME_DISPLAY,
            ItemCommonSettingSelectBean(TIME_DELIVERY, "送达时间", R.drawable.setting_delivery_time, "订单卡片显示要求送达的时间"),
            ItemCommonSettingSelectBean(TIME_REMAINING, "剩余时间", R.drawable.setting_remaining_time, "订单卡片显示距要求送达还剩的时间"))) +
            listOf("抢单" to GRAB_ORDER_MODE, "到店" to ARRIVE_ORDER_MODE, "离店" to LEAVE_ORDER_MODE, "送达" to OVER_ORDER_MODE).map { (action, key) ->
                row("${action}方式", key, ItemCommonSettingSelectBean(MODE_SWIPE, "滑动$action", R.drawable.setting_swipe, "滑动按钮确认${action}，防止误触"),
                    ItemCommonSettingSelectBean(MODE_CLICK, "点击$action", R.drawable.setting_click, "点击按钮即可${action}"))
            }
    }

    override fun initView() {
        setContentView(R.layout.activity_setting)
        findViewById<TextView>(R.id.tv_title).text = "设置"
        findViewById<android.view.View>(R.id.btn_back).setOnClickListener { finish() }
        val list = findViewById<LinearLayout>(R.id.ll_settings)
        // Each row's Intent is created once when the list is built and reused for every tap.
        rows().forEach { (title, intent) -> addRow(list, title) { startActivity(intent) } }
        // Where the team leaves it to the courier, the new-orders list style is kept here (GroupListFragment reads it).
        if (GlobalVariables.user?.is_open_own_app_config == "1") addRow(list, "新订单列表样式") { chooseGroupListStyle() }
    }

    /**
     * Rows are appended in call order, so the list follows rows() with the style row last.
     */
    private fun addRow(list: LinearLayout, title: String, onClick: () -> Unit) {
        list.addView(TextView(this).apply {
            text = title
            textSize = 16f
            setTextColor(getColor(R.color.color_333333))
            setPadding(dp2px(16), dp2px(14), dp2px(16), dp2px(14))
            throttleClicks { onClick() }
        })
    }

    /** 0: the orders in one list, 1: grouped. */
    private fun chooseGroupListStyle() {
        AlertDialog.Builder(this).setTitle("新订单列表样式")
            .setSingleChoiceItems(arrayOf("订单列表", "分组列表"), SharedPreferenceUtil.getInt("group_list_style", 0)) { dialog, which ->
                SharedPreferenceUtil.putInt("group_list_style", which)
                dialog.dismiss()
            }.show()
    }

    override fun initVariables() {}

    override fun fetchData() {}
}
