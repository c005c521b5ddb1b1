package com.evsatro.views

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evsatro.util.CommonUtils
import com.meieda.distributor.R

/** Asks for the customer's receive code; the voice button has the code read to the customer. */
class ReceiptCodeDialog : DialogFragment() {
    private var click: IReceiptCodeClick? = null
    private var tvError: TextView? = null

    interface IReceiptCodeClick {
        fun onConfirm(receiveCode: String)
        fun onSendVoice()
    }

    fun setIReceiptClick(click: IReceiptCodeClick) {
        this.click = click
    }

    /** Shown under the code, for a code the server refused. */
    fun setErrorMessage(message: String?) {
        tvError?.text = message
        tvError?.visibility = View.VISIBLE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_receipt_code, null)
        val etCode = view.findViewById<EditText>(R.id.et_code)
        tvError = view.findViewById(R.id.tv_error)
        view.findViewById<View>(R.id.tv_send_voice).setOnClickListener { click?.onSendVoice() }
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            val code = etCode.text.toString().trim()
            if (code.isEmpty()) CommonUtils.toast("请输入收货码") else click?.onConfirm(code)
        }
        return AlertDialog.Builder(requireContext()).setTitle("请输入收货码").setView(view).create()
    }

    companion object {
        fun newInstance(bundle: Bundle) = ReceiptCodeDialog().apply { arguments = bundle }
    }
}
