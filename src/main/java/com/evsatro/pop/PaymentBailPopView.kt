/*
 * Centered popup that asks the user to confirm a deposit payment to their team. It shows the payee
 * team, the deposit name and pop.payMoney. The agreement checkbox state is stored in pop.isAgree
 * rather than in this view, and the confirm button reads that flag. The agreement line has two
 * clickable spans, one opening the deposit agreement and one opening the rider relationship
 * explanation.
 */
package com.evsatro.pop

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import com.example.runfastpeisong.databinding.PopPaymentBailBinding
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.util.DialogUtils
import com.evsatro.util.DisplayUtils
import com.evsatro.util.addSpanString
import com.evsatro.util.createSpannerString
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.meieda.distributor.R

class PaymentBailPopView(
    private val pop: PaymentBailPop,
    context: Context
) :
    CenterPopupView(context) {

    override fun onCreate() {
        val binding = PopPaymentBailBinding.bind(popupImplView)
        // A null deposit_name becomes an empty string, so the fee line then ends right after
        // "费用项：".
        binding.tvContent.text =
            "收款方：${GlobalVariables.user.team.team_name}\n费用项：${GlobalVariables.user.deposit_name ?: ""}\n支付金额：￥${pop.payMoney}"
        //立即支付
        binding.tvConfirm.throttleClicks {
            // Until the user agrees, a tap only reveals the tvConfirmAgree prompt and keeps the
            // popup open.
            if (!pop.isAgree) {
                binding.tvConfirmAgree.visibility = View.VISIBLE
                return@throttleClicks
            }
            dismiss()
        }
        //是否同意
        binding.clAgreement.throttleClicks {
            // Each tap flips the shared flag, then syncs the prompt and the checkbox icon.
            // INVISIBLE keeps the prompt's layout space, so the dialog does not change size.
            pop.isAgree = !pop.isAgree
            if (pop.isAgree) {
                binding.tvConfirmAgree.visibility = View.INVISIBLE
                binding.ivAgree.setImageResource(R.drawable.selected_on)
            } else {
                binding.tvConfirmAgree.visibility = View.VISIBLE
                binding.ivAgree.setImageResource(R.drawable.select_off)
            }
        }
        //添加点击链接，必须添加
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        //去除点击高亮
        binding.tvAgreement.highlightColor = Color.TRANSPARENT
        // The substrings passed to the span helpers must match the full text exactly, so they use
        // the same deposit_name fallback. The result of createSpannerString is handed through run
        // to addSpanString, which adds the second clickable span.
        binding.tvAgreement.text =
            "请阅读并同意《${GlobalVariables.user.deposit_name ?: ""}协议》与《配送员关系说明》".createSpannerString(
                context,
                "《${GlobalVariables.user.deposit_name ?: ""}协议》",
                color = R.color.color_20a3ff
            ) {
                DialogUtils.agreementPop(
                    pop.context,
                    "",
                    "《${GlobalVariables.user.deposit_name ?: ""}协议》"
                )
            }.run {
                addSpanString(context, "《配送员关系说明》", color = R.color.color_20a3ff) {
                    //配送员关系说明
                    XPopup.Builder(pop.context)
                        .isDestroyOnDismiss(true)
                        .asCustom(PartRelationExplainPop(pop.context)).show()
                }
            }
        //取消
        binding.tvCancel.throttleClicks {
            dismiss()
        }
    }

    override fun getPopupWidth(): Int {
        // Width is the screen width minus 50 converted by dp2px.
        return DisplayUtils.screenWidth - 50.dp2px()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_payment_bail
    }
}
