/*
 * Shows a two-level list of team exception reports for an order, and stays hidden unless the order
 * qualifies. renderView first hides the root and returns early when order_type isn't "4" or
 * report_list is null or empty. Otherwise it builds an outer adapter over the reports, and each
 * bound report row builds an inner adapter over that report's items. The root is made visible only
 * after both levels are wired, so calling renderView again with a non-qualifying order hides a
 * view shown earlier.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.runfastpeisong.databinding.ViewOrderDetailTeamExceptionBinding
import com.evsatro.model.Order
import com.meieda.distributor.R

class TeamExceptionView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * The binding is inflated in init and attached to this frame, so it exists before any
     * renderView call.
     */
    private lateinit var viewBinding: ViewOrderDetailTeamExceptionBinding

    init {
        viewBinding =
            ViewOrderDetailTeamExceptionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun renderView(order: Order) {
        viewBinding.root.visibility = View.GONE
        if (order.order_type != "4")
            return
        if (order.report_list == null || order.report_list!!.isEmpty())
            return
        viewBinding.rvContent.layoutManager = LinearLayoutManager(context)
        // The outer adapter uses report_list itself as its data, not a copy.
        viewBinding.rvContent.adapter = object :
            BaseQuickAdapter<Order.TeamExceotion, BaseViewHolder>(
                R.layout.item_order_nor_team_exception,
                order.report_list!!
            ) {
            override fun convert(holder: BaseViewHolder, item: Order.TeamExceotion) {
                holder.getView<TextView>(R.id.tv_team_exception_time).text = item.report_time
                val rvItems = holder.getView<RecyclerView>(R.id.rv_team_exception)
                // A fresh layout manager and inner adapter are created each time an outer row is
                // bound, so a reused row always shows the current report's items.
                rvItems.layoutManager = LinearLayoutManager(context)
                rvItems.adapter = object :
                    BaseQuickAdapter<Order.ItemTeamExceptionDetail, BaseViewHolder>(
                        R.layout.item_order_detail_team_exception,
                        item.items
                    ) {
                    override fun convert(
                        holder: BaseViewHolder,
                        item: Order.ItemTeamExceptionDetail
                    ) {
                        val row = holder.getView<OrderDetailCommonView>(R.id.v_exception)
                        // An item with photos gets an extra "查看" action, whose handler comes from
                        // teamExceptionPhotoClick with the inner adapter, the item and this view.
                        // An item without photos shows a plain label and text.
                        if (item.photos.isNotEmpty()) {
                            row.renderLeftRightCustomView(
                                item.label,
                                item.text,
                                "查看", teamExceptionPhotoClick(this, item, this@TeamExceptionView)
                            )
                        } else {
                            row.renderLeftRightView(item.label, item.text)
                        }
                    }
                }
            }
        }
        viewBinding.root.visibility = View.VISIBLE
    }

}
