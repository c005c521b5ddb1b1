/*
 * Keeps the ticked order ids, in insertion order, in one LiveData. Add and remove change the same
 * set and then assign it again, so observers are notified.
 */
package com.evsatro.normalMode.fragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The orders ticked on the cards for route planning. */
class OrdersFragmentViewModel : ViewModel() {
    val selectOrderIds = MutableLiveData<MutableSet<String>>(linkedSetOf())

    fun isSelectOrderId(orderId: String): Boolean = selectOrderIds.value!!.contains(orderId)

    fun addSelectOrderId(orderId: String) {
        selectOrderIds.value = selectOrderIds.value!!.apply { add(orderId) }
    }

    fun removeSelectOrderId(orderId: String) {
        selectOrderIds.value = selectOrderIds.value!!.apply { remove(orderId) }
    }
}
