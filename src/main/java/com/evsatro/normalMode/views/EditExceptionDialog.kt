/*
 * The dialog's listener runs the meal-out check in fetchData. Success enables confirm and failure
 * dismisses the dialog. Confirm sends the reason text to onConfirm. The listener must be set
 * before fetchData runs, or no check happens and confirm never becomes enabled from here.
 */
package com.evsatro.normalMode.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.runfastpeisong.databinding.DialogEditExceptionBinding
import com.evsatro.base.BaseDialogFragment
import com.evsatro.normalMode.activities.main.CheckMealOut

/**
 * Asks for an exception reason. The order's meal-out check runs first: the reason can be sent
 * only after it passed; when it fails the dialog closes.
 */
class EditExceptionDialog : BaseDialogFragment() {
    interface IEditException {
        fun onConfirm(reason: String)
        fun checkMealOut(callBack: CheckMealOutCallBack)
    }

    interface CheckMealOutCallBack {
        fun onFail()
        fun onSuccess(checkMealOut: CheckMealOut)
    }

    private var listener: IEditException? = null
    private lateinit var binding: DialogEditExceptionBinding

    fun setOnExceptionListener(listener: IEditException) {
        this.listener = listener
    }

    override fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        binding = DialogEditExceptionBinding.inflate(inflater, container, false)
        view = binding.root
        // The text goes as typed; an empty reason is passed on too.
        binding.btnConfirm.setOnClickListener { listener?.onConfirm(binding.etReason.text.toString()) }
    }

    override fun initVariables() {
    }

    override fun fetchData() {
        listener?.checkMealOut(object : CheckMealOutCallBack {
            override fun onFail() = dismiss()

            override fun onSuccess(checkMealOut: CheckMealOut) {
                // Nothing is read from checkMealOut; only the fact that the check passed matters.
                binding.btnConfirm.isEnabled = true
            }
        })
    }
}
