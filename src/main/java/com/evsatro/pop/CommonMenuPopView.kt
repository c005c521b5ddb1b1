/*
 * Shows a bottom popup whose RecyclerView lists the ItemCommonMenuBean entries held by the owning
 * CommonMenuPop. Each row shows a title and, when present, a content line, with colours taken from
 * the item's resource ids. Tapping the popup root dismisses it. Tapping a row calls that item's
 * onClick with its index and then dismisses. The list is read from pop at bind time, so each row
 * reflects the list as it is when that row binds.
 */
package com.evsatro.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.runfastpeisong.databinding.PopCommonMenuBinding
import com.evsatro.bean.ItemCommonMenuBean
import com.evsatro.util.colorResources
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.core.BottomPopupView
import com.meieda.distributor.R

@SuppressLint("ViewConstructor")
class CommonMenuPopView(private val pop: CommonMenuPop, context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_common_menu
    }

    override fun onCreate() {
        val binding = PopCommonMenuBinding.bind(popupImplView)
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        // Taps on the root that no row consumes close the menu.
        binding.root.throttleClicks(onClick = {
            dismiss()
        })
        binding.rvContent.adapter = object : BaseQuickAdapter<ItemCommonMenuBean, BaseViewHolder>(R.layout.item_common_menu_pop, pop.contentArrayList) {
            override fun convert(holder: BaseViewHolder, item: ItemCommonMenuBean) {
                // indexOf compares with equals, so when two items are equal both rows get the
                // first match's index.
                val index = pop.contentArrayList.indexOf(item)
                val llContent = holder.getView<LinearLayout>(R.id.ll_content)
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                val tvContent = holder.getView<TextView>(R.id.tv_content)
                val vLine = holder.getView<View>(R.id.v_line)
                tvTitle.text = item.title
                // titleColorRes must be set, because a null value throws at the !! operator.
                tvTitle.setTextColor(colorResources(item.titleColorRes!!))
                // A null content counts as empty. Such a row shows only the title with 15dp top
                // and bottom padding, while a row with content uses 6dp padding to make room for
                // the second line.
                when (item.content ?: "") {
                    "" -> {
                        tvContent.visibility = View.GONE
                        llContent.setPadding(0, dp2px(15), 0, dp2px(15))
                    }
                    else -> {
                        tvContent.text = item.content
                        // contentColorRes is needed only when content is non-empty, and a null
                        // value there throws.
                        tvContent.setTextColor(colorResources(item.contentColorRes!!))
                        tvContent.visibility = View.VISIBLE
                        llContent.setPadding(0, dp2px(6), 0, dp2px(6))
                    }
                }

                // With 4 items, only index 3 hides its divider, so no line is drawn under the
                // final row.
                if (index == pop.contentArrayList.size - 1) {
                    vLine.visibility = View.GONE
                } else {
                    vLine.visibility = View.VISIBLE
                }

                // A null onClick skips the callback, but the menu still closes.
                llContent.throttleClicks {
                    item.onClick?.invoke(index)
                    dismiss()
                }
            }
        }
    }
}
