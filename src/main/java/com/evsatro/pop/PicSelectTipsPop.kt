/*
 * A two-button warning on the shared pop_common_tips layout in which both buttons close the popup
 * before running their callback. The show(gravity) overload stores the content gravity for
 * onCreate to apply. Plain show() keeps the content centred.
 */
package com.evsatro.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.meieda.distributor.R

/**
 * A warning before an action out of range: confirm closes it and runs [onConfirm] with the popup
 * and the tapped button, cancel closes it and runs [onCancel].
 */
class PicSelectTipsPop(
    context: Context,
    private val title: String,
    private val content: String,
    private val confirmText: String,
    private val cancelText: String,
    private val onConfirm: (BasePopupView, View) -> Unit,
    private val onCancel: () -> Unit
) : CenterPopupView(context) {
    /**
     * Read once in onCreate, so it only takes effect when it is set before the view is built.
     */
    private var contentGravity = Gravity.CENTER

    override fun getImplLayoutId(): Int = R.layout.pop_common_tips

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).apply {
            text = content
            gravity = contentGravity
        }
        findViewById<TextView>(R.id.tv_confirm).apply {
            text = confirmText
            throttleClicks {
                // Unlike CommonTipsPop's confirm, this popup closes itself rather than leaving
                // dismissal to the callback.
                dismiss()
                // The View that throttleClicks gives the lambda is passed on as onConfirm's second
                // argument.
                onConfirm(this@PicSelectTipsPop, it)
            }
        }
        findViewById<TextView>(R.id.tv_cancel).apply {
            text = cancelText
            throttleClicks {
                dismiss()
                onCancel()
            }
        }
    }

    fun show(gravity: Int): BasePopupView {
        contentGravity = gravity
        return show()
    }
}
