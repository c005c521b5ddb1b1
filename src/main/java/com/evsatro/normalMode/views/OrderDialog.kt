package com.evsatro.normalMode.views

import androidx.fragment.app.DialogFragment
import com.evsatro.model.Order

/** The order pop-up of the lists; its screens answer its buttons through [IOrderDialogClick]. */
class OrderDialog : DialogFragment() {
    interface IOrderDialogClick {
        fun onClose()
        fun onDialogImageBrowser()
        fun onDialogGrab(order: Order)
        fun onDialogAccept(order: Order)
    }
}
