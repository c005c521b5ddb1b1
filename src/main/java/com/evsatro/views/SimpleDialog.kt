/*
 * Wraps an AlertDialog in a DialogFragment whose content comes from a Builder: the Builder's
 * setters fill its fields, show creates a SimpleDialog holding that Builder, and onCreateDialog
 * and onCancel read it back. Button actions receive the fragment so they can dismiss it
 * themselves.
 */
package com.evsatro.views

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** A title, a message and up to two buttons; each button's action decides whether the dialog closes. */
class SimpleDialog : DialogFragment() {
    fun interface OnButtonClick {
        fun onClick(dialog: DialogFragment)
    }

    private var builder: Builder? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // builder is null when the fragment was not made by Builder.create, for example when the
        // fragment manager recreates it; an empty Builder then yields a dialog with no title,
        // message or buttons.
        val settings = builder ?: Builder()
        val dialog = AlertDialog.Builder(requireContext()).setTitle(settings.title).setMessage(settings.message)
            .apply {
                // Buttons are added with a null listener here only so they exist; their click
                // handling is attached once the dialog is shown.
                settings.positive?.let { setPositiveButton(it.first, null) }
                settings.negative?.let { setNegativeButton(it.first, null) }
            }.create()
        // getButton returns the buttons only after the dialog is shown; replacing their View click
        // listeners skips AlertDialog's automatic dismiss, so a click closes nothing unless its
        // OnButtonClick dismisses the fragment.
        dialog.setOnShowListener {
            settings.positive?.let { button -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { button.second.onClick(this) } }
            settings.negative?.let { button -> dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener { button.second.onClick(this) } }
        }
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        builder?.onCancel?.invoke()
    }

    class Builder {
        internal var title: String? = null
        internal var message: String? = null
        internal var positive: Pair<String, OnButtonClick>? = null
        internal var negative: Pair<String, OnButtonClick>? = null
        internal var onCancel: (() -> Unit)? = null

        fun setTitle(title: String?) = apply { this.title = title }
        fun setMessage(message: String?) = apply { this.message = message }
        fun setPositiveButton(text: String, click: OnButtonClick) = apply { positive = text to click }
        fun setNegativeButton(text: String, click: OnButtonClick) = apply { negative = text to click }
        fun setOnOnCancelListener(listener: () -> Unit) = apply { onCancel = listener }

        fun show(activity: FragmentActivity) = create().also { it.show(activity.supportFragmentManager, "SimpleDialog") }
        /**
         * With a null fragment the dialog is created but never shown.
         */
        fun show(fragment: Fragment?) = create().also { d -> fragment?.let { d.show(it.childFragmentManager, "SimpleDialog") } }

        private fun create() = SimpleDialog().also { it.builder = this }
    }
}
