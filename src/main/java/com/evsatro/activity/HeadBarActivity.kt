/*
 * Gives the simplest screens one shared layout: a head bar and a single line of text, filled in
 * initView from title() and content(). Subclasses override these two, mostly to show a figure from
 * the session user held by GlobalVariables. The constructor's title only serves as the default of
 * title(). initVariables and fetchData are empty, so these screens load nothing of their own.
 */
package com.evsatro.activity

import android.widget.TextView
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.pop.PaymentBailPop
import com.meieda.distributor.R

/** The plainest screen: the head bar with [title] and a line of [content]. */
abstract class HeadBarActivity(private val title: String = "") : BaseActivity() {
    /**
     * Open so that a screen can work out its title when the view is built instead of passing it to
     * the constructor.
     */
    open fun title(): String = title

    open fun content(): String = ""

    override fun initView() {
        setContentView(R.layout.activity_head_bar_text)
        findViewById<TextView>(R.id.tv_title).text = title()
        findViewById<android.view.View>(R.id.btn_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_content).text = content()
    }

    override fun initVariables() {}

    override fun fetchData() {}
}

class LevelCenterActivityNew : HeadBarActivity("等级中心") {
    override fun content() = "当前等级：" + GlobalVariables.user.level_name
}

class RewardPunishCenterActivity : HeadBarActivity("奖惩记录")

class SendStatisticsActivity : HeadBarActivity("送单统计") {
    override fun content() = "累计送单：" + GlobalVariables.user.order_count + "单"
}

class AccountBalanceActivity : HeadBarActivity("账户余额") {
    override fun content() = "￥" + GlobalVariables.user.balance
}

/** The deposit to pay; a tap opens the payment confirm. */
class DepositActivity : HeadBarActivity("保证金") {
    override fun content() = "待缴纳：￥" + GlobalVariables.user.deposit_money

    override fun initView() {
        super.initView()
        // super.initView() has to run first because it sets the content view; without it
        // tv_content would not be found. The tap passes the popup the same deposit_money that the
        // line shows.
        findViewById<TextView>(R.id.tv_content).setOnClickListener { PaymentBailPop(this, GlobalVariables.user.deposit_money).show() }
    }
}

class XinZhiJieSuanActivity : HeadBarActivity("线下结算")

class PartnerWebActivity : HeadBarActivity("推广中心")
