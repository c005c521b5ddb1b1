/*
 * Builds the courier's own page. initView wires each header entry to its screen, starts a GET_INFO
 * request whose GetInfoCallback redraws through showUser once the profile is refreshed, and may
 * show the first-time sorting tip. showUser also runs on every onResume, so returning from another
 * screen redraws the header and the menu from the current GlobalVariables.user and the saved menu
 * order. onDestroy cancels the request by its class tag.
 */
package com.evsatro.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.evsatro.activity.historyOrder.NewHistoryOrderActivity
import com.evsatro.activity.insurance.InsuranceRecord2Activity
import com.evsatro.activity.joinActivity.CourierActivitiesListActivity
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.bean.MineCenterItemFactory
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.UrlConstants
import com.evsatro.image.ImageLoader
import com.evsatro.normalMode.fragments.GetInfoCallback
import com.evsatro.pop.ShowFirstSortTipsPop
import com.evsatro.util.CommonUtils
import com.evsatro.util.SharedPreferenceUtil
import com.evsatro.util.throttleClicks
import com.example.runfastpeisong.databinding.ActivityMineCenterBinding
import com.example.runfastpeisong.databinding.ItemMineCenterItemBinding
import com.meieda.distributor.R
import com.zhy.http.okhttp.OkHttpUtils

/**
 * The mine screen: the courier's header from the session's user (refreshed by GET_INFO) and the
 * menu of MineCenterItemFactory in the order SortManageActivity saved ("item_order").
 */
class MineCenterActivity : BaseViewBindActivity<ActivityMineCenterBinding>() {
    override fun getViewBinding(inflater: LayoutInflater) = ActivityMineCenterBinding.inflate(inflater)

    override fun initView() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnSetting.throttleClicks { startActivity(Intent(this, SettingActivity::class.java)) }
        // Each header view is paired with the screen it opens; adding an entry takes one more pair
        // in this map.
        mapOf(
            binding.llPersonalInfo to PersonalInfoActivity::class.java,
            binding.llScanCode to ScanCodeActivity::class.java,
            binding.llHistoryOrders to NewHistoryOrderActivity::class.java,
            binding.llMyScheduling to WorkingTodayScheduleActivity::class.java,
            binding.llActivity to CourierActivitiesListActivity::class.java,
            binding.llMoney to MyAccountActivity::class.java,
            binding.ivInsuranceStatus to InsuranceRecord2Activity::class.java
        ).forEach { (entry, screen) -> entry.throttleClicks { startActivity(Intent(this, screen)) } }
        OkHttpUtils.get().url(UrlConstants.GET_INFO).headers(CommonUtils.getHeader())
            .tag(MineCenterActivity::class.java).build().execute(GetInfoCallback { showUser() })
        // The first visit tells how to sort the menu; the tip's OK stores false under the phone number.
        if (SharedPreferenceUtil.getBoolean(GlobalVariables.user.tel, true)) ShowFirstSortTipsPop(this).show()
    }

    override fun onResume() {
        super.onResume()
        showUser()
    }

    private fun showUser() {
        val user = GlobalVariables.user
        binding.tvName.text = user.user_name
        binding.tvTel.text = user.tel
        binding.tvRole.text = user.role_name
        binding.tvCooperationTeam.text = user.team.team_name
        binding.tvLevelName.text = user.level_name
        binding.tvBalance.text = user.balance
        binding.tvCount.text = user.order_count.toString()
        ImageLoader.loadImageFromHttp(this, user.photo, R.drawable.avatar_default, binding.ivAvatar)
        // The factory's optional entries read these flags.
        SharedPreferenceUtil.putBoolean("showInsure", user.show_insure == 1)
        SharedPreferenceUtil.putInt("partner_master", user.partner_master)
        // item_order holds menu titles joined by commas. With nothing saved, the list is empty and
        // every item keeps the factory order.
        val order = SharedPreferenceUtil.getString("item_order", null)?.split(",") ?: emptyList()
        // The rows are rebuilt from scratch because showUser runs on each resume and after
        // GET_INFO. Without this clear, every redraw would append another copy of the menu.
        binding.llItem.removeAllViews()
        // Titles not in the saved order keep the factory's order after the saved ones.
        MineCenterItemFactory.getList(this).sortedBy { order.indexOf(it.title).let { i -> if (i < 0) order.size else i } }.forEach { item ->
            val row = ItemMineCenterItemBinding.inflate(layoutInflater, binding.llItem, true)
            row.tvTitle.text = item.title
            row.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null)
            row.tvRedMsg.text = item.redTips
            // The red badge shows only for items that ask for it; its text is set either way.
            row.tvRedMsg.visibility = if (item.isShowRedTips) View.VISIBLE else View.GONE
            // When clickFunction is null, the row still takes the tap but does nothing.
            row.root.throttleClicks { item.clickFunction?.invoke() }
        }
    }

    override fun onDestroy() {
        // Cancelling by the class tag drops the GET_INFO request if it is still running, before
        // the activity is torn down.
        OkHttpUtils.getInstance().cancelTag(MineCenterActivity::class.java)
        super.onDestroy()
    }
}
