/*
 * Four callbacks, each given the Order, with no default implementations.
 */
package com.evsatro.views.orderDetail

import com.evsatro.model.Order

interface OnOrderDetailTopViewClickListener {
    fun onNavigateStart(order: Order)
    fun onNavigateEnd(order: Order)
    fun onStartPhone(order: Order)
    fun onEndPhone(order: Order)
}
