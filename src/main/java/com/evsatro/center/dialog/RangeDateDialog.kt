/*
 * Shows a calendar picker as a full-width dialog pinned to the bottom: initViews makes the binding
 * root the content and wires cancel and confirm, and onStart sizes the window. The callback has to
 * be set through pickRangeDate beforehand, or a confirmed pick goes nowhere.
 */
package com.evsatro.center.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evsatro.base.BaseDialogFragment
import com.example.runfastpeisong.databinding.RangeDateDialogBinding

/**
 * Picks a date range on the calendar; 确定 hands it to the [pickRangeDate] callback: start and
 * end as "yyyy-MM-dd" (one tapped day is both) and the range without the year, "MM.dd-MM.dd".
 */
class RangeDateDialog : BaseDialogFragment() {
    private var onPick: ((startDate: String, endDate: String, noYearDate: String) -> Unit)? = null
    private val binding by lazy { RangeDateDialogBinding.inflate(layoutInflater) }

    fun pickRangeDate(cb: (startDate: String, endDate: String, noYearDate: String) -> Unit) {
        onPick = cb
    }

    override fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        view = binding.root
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // With no start chosen, confirm does nothing and the dialog stays open.
            val start = binding.picker.start ?: return@setOnClickListener
            val end = binding.picker.end ?: start
            // substring(5) drops the four-digit year and its dash, and the remaining dash becomes
            // a dot, so each side reads MM.dd.
            onPick?.invoke(start, end, "${start.substring(5).replace('-', '.')}-${end.substring(5).replace('-', '.')}")
            dismiss()
        }
    }

    override fun initVariables() {}

    override fun fetchData() {}

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = RangeDateDialog().apply { arguments = args }
    }
}
