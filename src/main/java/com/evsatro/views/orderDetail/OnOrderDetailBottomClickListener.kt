/*
 * Declares eleven callbacks that each take the Order they concern; whoever implements it supplies
 * the behaviour for every one, since none has a default.
 */
package com.evsatro.views.orderDetail

import com.evsatro.model.Order

interface OnOrderDetailBottomClickListener {
    fun onAcceptOrder(order: Order)
    fun onDenyOrder(order: Order)
    fun onArriveOrder(order: Order)
    fun onLeaveSendOrder(order: Order)
    fun onOverOrder(order: Order)
    fun onShowReceiptMoneyQR(order: Order)
    fun openRelationMenu(order: Order)
    fun openIssueMenu(order: Order)
    fun onIntoOrderDetails(order: Order)
    fun onPutMeal(order: Order)
    fun onCancelPutMeal(order: Order)
}
