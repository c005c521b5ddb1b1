/*
 * Shows the middle order-info block of the order detail screen, turning one Order into labelled
 * rows for the customer phone, order source, third-party order number, meal pickup information and
 * order time. The number to dial travels through a view tag. renderView sets or clears it, and the
 * click listener registered once in init reads it back, so a row left without a tag ignores taps.
 * Each row also receives a boolean built from empty fields and, for the phone row, from status "2"
 * or "3".
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.example.runfastpeisong.databinding.ViewDetailOrderBinding
import com.evsatro.model.Order
import com.evsatro.pop.TakeMealQrPop
import com.evsatro.util.CommonUtils
import com.evsatro.util.ToastUtils
import com.evsatro.util.colorResources
import com.meieda.distributor.R

/**
 *订单详情中间订单信息界面
 */
class OrderDetailView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val viewBinding: ViewDetailOrderBinding = ViewDetailOrderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The phone text is coloured as a link, and its listener is attached once, dialling whatever
     * R.id.order_phone tag the latest renderView left.
     */
    init {
        viewBinding.orderUserTel.rightTextView.setTextColor(colorResources(R.color.color_338fff))
        viewBinding.orderUserTel.rightTextView.setOnClickListener {
            val tag = viewBinding.orderUserTel.getTag(R.id.order_phone);
            if (tag != null) {
                CommonUtils.call(context, tag.toString());
            }
        }
    }

    fun renderView(order: Order){
        var pay_user_tel = order.pay_user_tel ?: ""

        // Cleared first so a number from a previously rendered order can never be dialled.
        viewBinding.orderUserTel.setTag(R.id.order_phone, null)
        // Numbers starting with "temp" and longer than 11 characters are masked and never tagged,
        // so they cannot be dialled. For example, "temp13812345678" keeps its last 11 characters
        // "13812345678", then the first three "138" and the part from index 7, "5678", giving
        // "138****5678".
        if (pay_user_tel.startsWith("temp") && pay_user_tel.length > 11) {
            val pay_user_telSpecial = pay_user_tel.substring(pay_user_tel.length - 11, pay_user_tel.length);
            val pay_user_telStart = pay_user_telSpecial.substring(0, 3);
            val pay_user_telEnd = pay_user_telSpecial.substring(7);
            pay_user_tel = String.format("%s****%s", pay_user_telStart, pay_user_telEnd);
        } else {
            if (!TextUtils.isEmpty(pay_user_tel)) {
                viewBinding.orderUserTel.setTag(R.id.order_phone, pay_user_tel)
            }
        }
        viewBinding.orderUserTel.renderLeftRightView("下单用户手机", pay_user_tel,
            pay_user_tel.isEmpty() || order.status == "2" || order.status == "3")

        val order_from_detail = order.order_from_detail ?: ""
        viewBinding.vOrderSource.renderLeftRightView("订单来源", order_from_detail, order_from_detail.isNullOrEmpty())

        val order_no = order.order_no?:""
        // The copy action puts the raw order_no on the clipboard and confirms with a toast.
        viewBinding.vOrderThirdNo.renderLeftRightCustomView("第三方订单号",
            order_no, "复制", {
                CommonUtils.addToClipboard(context, order_no)
                ToastUtils.showMsg("复制成功")
            }, order_no.isNullOrEmpty())

        // takeCode is appended to the title, and the QR hint appears only when takeQrCode is
        // non-empty. The row's flag is true only when both fields are empty.
        val takeTitle = if(order.takeCode.isNullOrEmpty()) "取餐信息" else "取餐信息："+order.takeCode
        val takeQrHint = if(order.takeQrCode.isNullOrEmpty()) "" else "查看取餐二维码"
        viewBinding.vTakeMeal.renderLeftRightCustomView(takeTitle,
            "", takeQrHint, {
                showQrCode(order.takeQrCode)
            }, order.takeCode.isNullOrEmpty() && order.takeQrCode.isNullOrEmpty())

        val order_time = order.order_time?:""
        viewBinding.vOrderCreated.renderLeftRightView("下单时间", order_time, order_time.isNullOrEmpty())
    }

    /**
     * Opens a popup showing the given pickup QR code string.
     */
    private fun showQrCode(qrcode:String){
        TakeMealQrPop(context, qrcode).show()
    }
}
