/*
 * Shows a centered XPopup dialog that reports a failed insurance attempt, built from a
 * NewInsureFailTypeBean that supplies the context, the two button-visibility checks and the toBuy
 * callback. show() builds an anonymous CenterPopupView whose onCreate binds the inflated layout
 * and passes both the binding and the popup to renderView4Type, which fills the texts and wires
 * the buttons. Each button runs its action and then dismisses the popup. The message text and team
 * phone number come from the shared GlobalVariables user, not from the bean.
 */
package com.evsatro.pop

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.example.runfastpeisong.databinding.PopInsureTypeBinding
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.util.DialogUtils
import com.evsatro.util.DisplayUtils
import com.evsatro.util.colorResources
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.meieda.distributor.R

class NewInsureTypePop(val bean: NewInsureFailTypeBean) {
    fun show() {
        XPopup.Builder(bean.context).asCustom(object : CenterPopupView(bean.context) {
            override fun onCreate() {
                val binding = PopInsureTypeBinding.bind(popupImplView)
                renderView4Type(binding, this)
                binding.ivClose.throttleClicks { dismiss() }
            }

            override fun onDismiss() {
                super.onDismiss()
            }

            override fun getPopupWidth(): Int {
                // The popup is the screen width minus 80 converted by dp2px; for example, on a
                // 1080px-wide screen where 80dp is 240px, it is 840px wide.
                return DisplayUtils.screenWidth - 80.dp2px()
            }

            override fun getImplLayoutId(): Int {
                return R.layout.pop_insure_type
            }
        }).show()
    }


    // 投保失败：联系团队或购买其他服务
    private fun renderView4Type(binding: PopInsureTypeBinding, popupView: CenterPopupView) {
        with(bean) {
            binding.tvCancel.isVisible = showInsureButtonTeam()
            binding.tvCancel.text = "联系团队"
            binding.tvConfirm.isVisible = showInsureButtonBuy()
            binding.tvConfirm.text = "购买其他服务"

            binding.tvTitle.text = "投保失败"
            val insure_message = GlobalVariables.user.insure_message
            // Exactly one newline splits the message into a description line and a body, so "A\nB"
            // puts "A" in tvDesc (made visible) and "B" in tvContent; with no newline or with
            // several, the whole message goes to tvContent and tvDesc keeps its layout default.
            val split = insure_message.split("\n")
            if (split.size == 2) {
                binding.tvContent.text = split[1]
                binding.tvDesc.text = split[0]
                binding.tvDesc.isVisible = true
            } else {
                binding.tvContent.text = GlobalVariables.user.insure_message
            }
            // This depends on the visibility set above: when the buy button is hidden, the team
            // button is restyled as the filled main button so the dialog still has one primary
            // action.
            if (binding.tvConfirm.isGone) {
                binding.tvCancel.setBackgroundResource(R.drawable.bg_20_radius_3ca1ff)
                binding.tvCancel.setTextColor(R.color.white.colorResources(null))
            }
            binding.tvCancel.throttleClicks {
                // Opens the bottom phone sheet with the team contact number from the global user,
                // then closes this dialog.
                DialogUtils.telBottomPop(bean.context, GlobalVariables.user.team.team_contact_tel)
                popupView.dismiss()
            }

            binding.tvConfirm.throttleClicks {
                // The caller's buy callback runs before the popup is dismissed.
                bean.toBuy.invoke()
                popupView.dismiss()
            }
        }

    }
}
