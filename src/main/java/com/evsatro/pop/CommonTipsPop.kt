/*
 * A centred tip popup that fills the shared pop_common_tips layout in onCreate and sends its
 * buttons to the caller's callbacks. The show overload sets back-key and outside-touch dismissal
 * and the content gravity before it calls show(). onCreate reads contentGravity only when the view
 * is built, so the gravity has to be stored first. The byButton flag is set by either button
 * before the popup closes. This lets onDismiss tell a button close from any other dismissal and
 * run onBack only for the latter.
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
 * A tip with a title, a message and one or two buttons. Without [cancelText] only the confirm
 * button shows. A button runs its callback with the popup, which the callback may dismiss; a
 * dismissal by the back key runs [onBack].
 */
class CommonTipsPop(
    context: Context,
    private val title: String?,
    private val content: CharSequence?,
    private val confirmText: String?,
    private val cancelText: String? = null,
    private val onConfirm: ((BasePopupView) -> Unit)? = null,
    private val onCancel: ((BasePopupView) -> Unit)? = null,
    private val onBack: ((BasePopupView) -> Unit)? = null
) : CenterPopupView(context) {
    private var contentGravity = Gravity.CENTER
    /**
     * Set by a button click so that the following onDismiss skips onBack. onDismiss clears it
     * again, so a later dismissal is judged fresh.
     */
    private var byButton = false

    override fun getImplLayoutId(): Int = R.layout.pop_common_tips

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_title).apply {
            text = title
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_content).apply {
            text = content
            gravity = contentGravity
        }
        findViewById<TextView>(R.id.tv_confirm).apply {
            text = confirmText
            throttleClicks {
                byButton = true
                // onConfirm returns Unit, never null, so the elvis operator reaches dismiss() only
                // when no onConfirm was given. With a callback, the popup stays open unless the
                // callback closes it.
                onConfirm?.invoke(this@CommonTipsPop) ?: dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_cancel).apply {
            text = cancelText
            visibility = if (cancelText.isNullOrEmpty()) View.GONE else View.VISIBLE
            throttleClicks {
                byButton = true
                // Cancel closes the popup before its callback runs, which is the opposite order to
                // confirm.
                dismiss()
                onCancel?.invoke(this@CommonTipsPop)
            }
        }
    }

    fun show(dismissOnBackPressed: Boolean, contentGravity: Int): BasePopupView {
        popupInfo.isDismissOnBackPressed = dismissOnBackPressed
        // Outside touches never close the popup when it is shown through this overload.
        popupInfo.isDismissOnTouchOutside = false
        this.contentGravity = contentGravity
        return show()
    }

    override fun onDismiss() {
        // This also runs for a dismiss() called from code while no button is pending, not only for
        // the back key.
        if (!byButton) onBack?.invoke(this)
        byButton = false
    }
}
