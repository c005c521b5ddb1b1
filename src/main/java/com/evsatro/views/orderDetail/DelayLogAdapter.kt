/*
 * Binds each delay application record to one list row of six label/value views. It turns the raw
 * status code into a label and a text color, and builds the delay duration text from the scene and
 * minutes. The status code is matched twice, once for the text and once for the color, so a new
 * code must be added to both. An unknown code gets an empty label and no color change.
 */
package com.evsatro.views.orderDetail

import android.text.Html
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsatro.model.Order
import com.evsatro.util.colorResources
import com.meieda.distributor.R

/**
 * The incoming list is copied with toMutableList, so changes the adapter makes to its data never
 * reach the caller's list.
 */
class DelayLogAdapter(list: List<Order.DelayLog>) :
    BaseQuickAdapter<Order.DelayLog, BaseViewHolder>(
        R.layout.item_detail_time_delay,
        list.toMutableList()
    ) {
    override fun convert(holder: BaseViewHolder, item: Order.DelayLog) {
        val v_delay_time = holder.getView<OrderDetailCommonView>(R.id.v_delay_time)
        val v_delay_status = holder.getView<OrderDetailCommonView>(R.id.v_delay_status)
        val v_delay_cause = holder.getView<OrderDetailCommonView>(R.id.v_delay_cause)
        val v_delay_long = holder.getView<OrderDetailCommonView>(R.id.v_delay_long)
        val v_delay_remark = holder.getView<OrderDetailCommonView>(R.id.v_delay_remark)
        val v_delay_img = holder.getView<OrderDetailCommonView>(R.id.v_delay_img)
        v_delay_time.renderLeftRightView("申请时间",item.update_time)
        val statusStr = when (item.status) {
            "1" -> "已通过"
            "-1" -> "已拒绝"
            "0" -> "待审核"
            else -> ""
        }
        v_delay_status.renderLeftRightView("处理状态", statusStr)
        when (item.status) {
            "1" -> v_delay_status.rightTextView.setTextColor(colorResources(R.color.text_green))
            "-1" -> v_delay_status.rightTextView.setTextColor(colorResources(R.color.text_red))
            "0" -> v_delay_status.rightTextView.setTextColor(colorResources(R.color.text_blue))
        }
        v_delay_cause.renderLeftRightView("延时原因", item.reason)
        // Only scene "1" gives the arrive-at-store wording; any other value, null included, gives
        // the delivery wording. For example, scene "2" with delay_time 15 yields "送达延时15分钟".
        val delayText = "${if(TextUtils.equals(item.scene,"1")) "到店"else"送达"}延时${item.delay_time}分钟"

        v_delay_long.renderLeftRightView("延时时长",
            delayText)
        // The third argument is true exactly when reject_reason is null or empty.
        v_delay_remark.renderLeftRightView("备注","",(item.reject_reason ?: "")=="")
        v_delay_remark.getRightTextView().setText(Html.fromHtml("<font color='#999999'>反馈信息：</font>"+"<font color='#333333'>"+item.reject_reason +"</font>"))
        // A null apply_photo becomes an empty list, both for the images and for the flag, which is
        // true when there are no photos.
        v_delay_img.renderLeftImageView("图片",
            item.apply_photo?: arrayListOf(),
            (item.apply_photo?: arrayListOf()).isEmpty())
    }
}
