/*
 * Tracks at most one selected item by position and reference, with -1 and null meaning none. It
 * keeps each item's isSelect flag consistent with that tracking and reports the rows to redraw.
 */
package com.evsatro.views.selectView.controller

import com.evsatro.views.selectView.ItemSingleSelectNewBean
import com.evsatro.views.selectView.controller.base.BaseNewSelectViewController

class SingleSelectNewController : BaseNewSelectViewController<SingleSelectNewController>() {

    private var lastSelectPos = -1;
    private var lastSelectItem: ItemSingleSelectNewBean? = null

    val selectedItemSelectBean: ItemSingleSelectNewBean? get() = lastSelectItem
    val selectedItemSelectPos: Int get() = lastSelectPos

    override fun selectItem(
        selectPos: Int,
        selectItem: ItemSingleSelectNewBean,
        adapterNotifyPos : (notifyPos : Int) -> Unit
    ) {
        // Example: with 2 selected, choosing 5 unflags item 2 and refreshes row 2, then flags and
        // refreshes row 5; on a first choice only row 5 is refreshed.
        if (lastSelectPos != -1) {
            lastSelectItem?.isSelect = false
            adapterNotifyPos(lastSelectPos)
        }
        selectItem.isSelect = true
        lastSelectItem = selectItem
        adapterNotifyPos(selectPos)
        lastSelectPos = selectPos
    }

    override fun itemInitData(itemPos: Int, item: ItemSingleSelectNewBean) {
        // Only the first preselected item seen while nothing is tracked is kept; e.g. if items 1
        // and 3 arrive flagged, 1 wins and 3 is unflagged.
        if (lastSelectPos == -1 && item.isSelect) {// 从左向右 默认选中
            item.isSelect = true
            lastSelectPos = itemPos
            lastSelectItem = item
        } else {
            item.isSelect = false
        }
    }

    fun checkNoSelectCondition(noSelectDefault : Boolean, sourceList: ArrayList<ItemSingleSelectNewBean>){
        // Empty lists are skipped, so index 0 is never read out of range.
        if(lastSelectPos == -1 && noSelectDefault && sourceList.isNotEmpty()){
            lastSelectPos = 0
            sourceList[lastSelectPos].apply {
                this@SingleSelectNewController.lastSelectItem = this
                isSelect = true
            }
        }
    }

    override fun changeDataSelectStatus(
        selectStatus: Boolean,
        selectPos: Int,
        selectItem: ItemSingleSelectNewBean?,
        adapterNotifyPos: (notifyPos: Int) -> Unit
    ) {
        // 上一个选中项 设置新的选中状态
        if(selectPos == lastSelectPos){
            // Same position as the tracked one: true keeps it selected, false clears the tracking.
            lastSelectPos = if(selectStatus) selectPos else -1
            lastSelectItem = if(!selectStatus) null else selectItem
            adapterNotifyPos(selectPos)
        } else{// 不相同 严格相同状态 相同状态与选中的类相同 不相同状态更改选中列表
            // Different position: true moves tracking there without unflagging or refreshing the
            // old row; false leaves tracking as it is.
            lastSelectPos = if(selectStatus) selectPos else lastSelectPos
            lastSelectItem = if(selectStatus) selectItem else lastSelectItem
            adapterNotifyPos(selectPos)
        }
    }
}
