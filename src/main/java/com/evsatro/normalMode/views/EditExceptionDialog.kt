package com.evsatro.normalMode.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.evsatro.normalMode.activities.main.CheckMealOut
import com.evsatro.util.dp2px

/**
 * Asks for an exception reason. The order's meal-out check runs first: the reason can be sent
 * only after it passed; when it fails the dialog closes.
 */
class EditExceptionDialog : DialogFragment() {
    interface IEditException {
        fun onConfirm(reason: String)
        fun checkMealOut(callBack: CheckMealOutCallBack)
    }

    interface CheckMealOutCallBack {
        fun onFail()
        fun onSuccess(checkMealOut: CheckMealOut)
    }

    private var listener: IEditException? = null

    fun setOnExceptionListener(listener: IEditException) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val etReason = EditText(context).apply { hint = "请输入异常原因"; minLines = 3 }
        val btnConfirm = Button(context).apply { text = "提交"; isEnabled = false }
        btnConfirm.setOnClickListener { listener?.onConfirm(etReason.text.toString()) }
        listener?.checkMealOut(object : CheckMealOutCallBack {
            override fun onFail() = dismiss()

            override fun onSuccess(checkMealOut: CheckMealOut) {
                btnConfirm.isEnabled = true
            }
        })
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp2px(16), dp2px(16), dp2px(16), dp2px(16))
            addView(etReason)
            addView(btnConfirm)
        }
    }
}
