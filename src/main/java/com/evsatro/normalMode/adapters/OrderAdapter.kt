/*
 * Binds a caller-owned order list to ItemOrderView rows. A full bind hands renderView the whole
 * list, the row's order, its position and the listener. A bind with payloads hands them to
 * reRenderView instead. Rows get the listener current at bind time, so it should be set before the
 * list shows. The interface's aliases default to its core actions, so a screen implements the core
 * ones only.
 */
package com.evsatro.normalMode.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.model.Order
import com.evsatro.views.ItemOrderView
import com.meieda.distributor.R

/** The order cards of a list: each row is an [ItemOrderView]; a "TimeChange" payload only re-renders its timers. */
class OrderAdapter(private val orders: MutableList<Order>, private val context: Context) :
    RecyclerView.Adapter<OrderAdapter.ViewHolder>() {
    /**
     * Null until setOnOrderViewsClick; rows bound before then get null.
     */
    private var listener: IOrderViewsClick? = null

    fun setOnOrderViewsClick(listener: IOrderViewsClick) {
        this.listener = listener
    }

    /**
     * The root of item_order must be an ItemOrderView, or this cast throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false) as ItemOrderView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.view.renderView(orders, orders[position], context, listener = listener, position = position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // RecyclerView passes an empty list for a full rebind. Any non-empty payload list goes to
        // reRenderView as given; the adapter does not look at what the payloads contain.
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else holder.view.reRenderView(orders, context, payloads, position, orders[position], listener)
    }

    /**
     * orders is shared with the caller, who must notify after changing it, or the count and the
     * rows disagree.
     */
    override fun getItemCount(): Int = orders.size

    class ViewHolder(val view: ItemOrderView) : RecyclerView.ViewHolder(view)

    /** What a card's buttons ask the screen to do. The card's own names for some of them hand on to these. */
    interface IOrderViewsClick {
        fun onClickContent(position: Int, order: Order)
        fun onGrabOrder(position: Int, order: Order)
        fun onAcceptOrder(position: Int, order: Order)
        fun onDenyOrder(position: Int, order: Order)
        fun onArriveOrder(position: Int, order: Order)
        fun onLeaveSendOrder(position: Int, order: Order)
        fun onOverOrder(order: Order)
        fun onLookAddress(position: Int, order: Order)
        fun onNavigateStart(order: Order)
        fun onNavigateEnd(order: Order)
        fun onShowReceiptMoneyQR(order: Order)
        fun onSendMessage(position: Int, order: Order)
        fun onContact(position: Int, order: Order)
        fun onIntoOrderDetails(position: Int, order: Order)
        fun onPutMeal(order: Order)
        fun onCancelPutMeal(order: Order)
        fun onImageBrowser()

        /**
         * Each alias ends in a core method. onTakeOrder goes to onAcceptOrder, which
         * OrdersFragment turns into opening the detail. Overriding an alias changes only that
         * alias.
         */
        fun onTakeOrder(position: Int, order: Order) = onAcceptOrder(position, order)
        fun onArrivedShop(position: Int, order: Order) = onArriveOrder(position, order)
        fun onDeliver(position: Int, order: Order) = onLeaveSendOrder(position, order)
        fun onAllowanceReminder(order: Order) = onOverOrder(order)
        fun onClickScanAliPayOrWxPay(order: Order) = onShowReceiptMoneyQR(order)
        fun onClickScanPayOtherOrder(order: Order) = onOverOrder(order)
    }
}
