/*
 * Builds a centered XPopup that shows activity reward rules and opens it from show. The rule text
 * depends on rewardType. Each call to show builds a new popup view and stores it in xpopView,
 * which dismiss and isShowing then use. The popup's onCreate fills the shared binding field when
 * its layout is created.
 */
package com.evsatro.pop

import android.content.Context
import com.example.runfastpeisong.databinding.PopActivityRuleBinding
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.meieda.distributor.R

/**
 * 描述：活动规则Pop
 *
 */
class ActivityRulePop(val context: Context, val rewardType: String) {

    private var xpopView: BasePopupView? = null
    var binding: PopActivityRuleBinding? = null

    @JvmName("show")
    fun show() {
        val builder = XPopup.Builder(context).apply {
            dismissOnTouchOutside(true)
            dismissOnBackPressed(true)
            hasShadowBg(true)
        }
        // Each call replaces xpopView, so dismiss and isShowing only act on the popup from the
        // latest show call.
        xpopView = builder.asCustom(object : CenterPopupView(context) {
            override fun getImplLayoutId(): Int {
                return R.layout.pop_activity_rule
            }

            override fun onCreate() {
                // This is the same binding field that is read after the popup is built; it is null
                // until some popup has run onCreate.
                binding = PopActivityRuleBinding.bind(popupImplView)
                var tips: String
                var ruleTips: String
                // Only "1" selects the tiered order-count text. Any other value, including an
                // empty string, selects the two time-window text.
                if (rewardType == "1") {
                    tips =
                        "设置完成3单获得1元奖励，完成9单获得2元奖励，完成20单获得3元奖励"
                    ruleTips =
                        "例如：现在有一个骑手完成3单后，预计获得1元奖励，骑手再配送完成6单获得2元奖励（这时候骑手共送达3+6=9单，" +
                                "预计获得1+2=3元奖励），骑手再配送11单获得3元奖励（这时候骑手共送达3+6+11=20单，预计获得1+2+3=6元奖励）"
                } else {
                    tips =
                        "设置（3月1日9.00——3月1日10.00）设置完成3单获得1元奖励，完成9单获得2元奖励\n" +
                                "设置（3月1日13.00——3月1日14.00）设置完成4单获得2元奖励，完成5单获得4元奖励"
                    ruleTips =
                        "例如：现在有一个骑手在3月1日9:00-10:00这个时间段先后完成3单后，预计获得1元奖励，骑手再配送完成6单获得2元奖励" +
                                "（这时候骑手共送达3+6=9单，预计获得1+2=3元奖励）\n" +
                                "在3月1日13:00-14:00这个时间段先后完成4单后，预计获得2元奖励，骑手再配送完成1单获得4元奖励" +
                                "（这时候骑手共送达4+1=5单，预计获得2+4=6元奖励），骑手再配送5单（这个时间段骑手共送达4+1+5=10单，" +
                                "预计获得2+4=6元奖励）在本次活动中骑手完成3+6+4+1+5=19单，获得1+2+2+4=9元奖励"
                }
                binding?.tvRule?.text = tips
                binding?.tvRuleTips?.text = ruleTips
                // The confirm button closes this popup through its own dismiss, which goes
                // straight to CenterPopupView.
                binding?.tvConfirm?.throttleClicks { dismiss() }

            }
        })
        // The popup opens only when the freshly built view reports isDismiss. On the first call
        // binding is still null here, so the next line does nothing.
        if (xpopView?.isDismiss == true) {
            binding?.tvConfirm?.throttleClicks { dismiss() }
            xpopView?.show()
        }
    }

    @JvmName("dismiss")
    fun dismiss() {
        // This does nothing when show has never been called.
        xpopView?.dismiss()
    }

    /**
     * This is false before show has been called, because xpopView is still null.
     */
    fun isShowing() = xpopView?.isShow == true
}
