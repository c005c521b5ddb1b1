package com.evsatro.views.orderDetail

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsatro.model.Order
import com.evsatro.util.PicUtils

/** "查看" on a team-exception item: its photos in the image browser. */
fun teamExceptionPhotoClick(
    adapter: BaseQuickAdapter<Order.ItemTeamExceptionDetail, BaseViewHolder>,
    item: Order.ItemTeamExceptionDetail,
    view: TeamExceptionView
) = View.OnClickListener {
    PicUtils.openImageBrowser(adapter.context, ArrayList(item.photos), view, 0)
}
