/*
 * Builds the app's one-off dialogs directly from platform and Material classes: a real-name status
 * alert, an agreement alert that may embed a web page, and a bottom sheet for dialing a number.
 * Each call builds and shows a new dialog at once, and nothing is kept between calls.
 */
package com.evsatro.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meieda.distributor.R

object DialogUtils {
    /** The courier's real-name check by [authStatus] (0 checking, 2 refused, 3 expired, 4 not done); [onConfirm] runs on 确定. */
    @JvmStatic
    fun showInsuranceAuditDialog(context: Context, authStatus: Int, onConfirm: (() -> Unit)?) {
        // Status 1 and any value not listed fall through to the completed message.
        val message = when (authStatus) {
            0 -> "实名认证审核中，请耐心等待"
            2 -> "实名认证未通过，请重新认证"
            3 -> "实名认证已失效，请重新认证"
            4 -> "您还未实名认证，请先完成认证"
            else -> "已完成实名认证"
        }
        // Only a tap on the positive button runs onConfirm; cancelling the dialog otherwise does
        // not.
        AlertDialog.Builder(context).setTitle("实名认证").setMessage(message)
            .setPositiveButton("确定") { _, _ -> onConfirm?.invoke() }
            .show()
    }

    /** An agreement titled [title]: the page at [url], when there is one. */
    @JvmStatic
    fun agreementPop(context: Context, url: String, title: String) {
        val builder = AlertDialog.Builder(context).setTitle(title).setPositiveButton("我知道了", null)
        // With an empty url the alert has only the title and button; PaymentBailPopView calls it
        // that way.
        if (url.isNotEmpty()) builder.setView(WebView(context).apply { loadUrl(url) })
        builder.show()
    }

    /** The bottom sheet that offers to call [tel]. */
    @JvmStatic
    fun telBottomPop(context: Context, tel: String?) {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
        // Inflated with a null parent, so the sheet supplies the layout parameters when
        // setContentView adds the view.
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_phone, null)
        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view.findViewById<TextView>(R.id.tv_phone_number).apply {
            text = tel
            setOnClickListener {
                // CommonUtils.call ignores a null or empty number, but the sheet still closes.
                CommonUtils.call(context, tel)
                dialog.dismiss()
            }
        }
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
