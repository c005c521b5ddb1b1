/*
 * Fills each status row with its status name and time, using the caller's list directly as the
 * adapter data. A null or empty time shows a gray dash; any other time shows in dark text.
 */
package com.evsatro.views.orderDetail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsatro.util.colorResources
import com.meieda.distributor.R

class StatusAdapter(list: ArrayList<StatusView.StatusBean>) :
    BaseQuickAdapter<StatusView.StatusBean, BaseViewHolder>(
        R.layout.item_order_detail_status,
        list
    ) {

    override fun convert(holder: BaseViewHolder, item: StatusView.StatusBean) {
        //时间为空时显示 -
        holder.setText(R.id.tv_status, item.status)
        // Both branches set the text color, so a reused row never keeps the color from the other
        // case.
        if ((item.time ?: "") == "") {
            holder.setText(R.id.tv_time, "-")
            holder.setTextColor(R.id.tv_time, colorResources(R.color.color_999999))
        } else {
            holder.setText(R.id.tv_time, item.time)
            holder.setTextColor(R.id.tv_time, colorResources(R.color.color_333333))
        }
    }

}
