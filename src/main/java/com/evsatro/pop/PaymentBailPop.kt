package com.evsatro.pop

import android.content.Context
import com.lxj.xpopup.XPopup

/** The deposit payment confirm: [payMoney] to pay, [isAgree] once the agreements are accepted. */
class PaymentBailPop(val context: Context, val payMoney: String) {
    var isAgree = false

    fun show() {
        XPopup.Builder(context).asCustom(PaymentBailPopView(this, context)).show()
    }
}
