/*
 * Single-choice tag list view that hands all selection bookkeeping to a SingleSelectNewController
 * and adds one optional listener. Each renderView overload stores the listener and then delegates
 * to the base render. The overrides below route per-item init, end-of-init, taps and the first
 * callback into the controller, so its tracked position and each item's isSelect flag stay in step
 * with adapter row refreshes.
 */
package com.evsatro.views.selectView

import android.content.Context
import android.util.AttributeSet

import com.evsatro.base.BaseCommonAdapter
import com.evsatro.views.selectView.controller.SingleSelectNewController
import com.meieda.distributor.R

/**
 * 标签单选View
 */

class TagSingleSelectView : TagSelectView<SingleSelectNewController> {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // 声明主动选中回调
    private var onSelect: ((selectPos : Int, selectItem: ItemSingleSelectNewBean?) -> Unit)? = null

    override fun initController(): SingleSelectNewController = SingleSelectNewController()

    // 当前控件是否有默认值 如果有 初始选中0
    private var noSelectDefault = false;

    /**
     * @param layoutConfig 可配置设置item的布局方式
     * @param rootBackgroundRes 配置rv的背景样式
     * @param sourceList 数据源
     * @param doFirstSelect 默认不触发首次select回调 如需要传当前参数为true
     * @param onSelect 主动选中回调设置
     * @page [TagSelectViewLayoutConfig]
     */
    fun renderView(
        layoutConfig: TagSelectViewLayoutConfig,
        rootBackgroundRes: Int,
        sourceList: ArrayList<ItemSingleSelectNewBean>,
        doFirstSelect: Boolean = false,
        onSelect: ((selectIndex : Int, selectItem: ItemSingleSelectNewBean?)-> Unit)? = null,
    ){
        // Stored before the base render runs, because doFirstCallback reads this field and would
        // otherwise see a listener from an earlier render.
        this.onSelect = onSelect
        super.renderView(layoutConfig,rootBackgroundRes,sourceList,doFirstSelect)
    }

    /**
     * @param sourceList 数据源
     * @param onSelect 主动选中回调设置
     */
    fun renderView(
        sourceList: ArrayList<ItemSingleSelectNewBean>,
        doFirstSelect: Boolean = false,
        onSelect: ((selectIndex : Int, selectItem: ItemSingleSelectNewBean?)-> Unit)? = null,
    ){
        this.onSelect = onSelect
        // Short form that supplies the default layout config and a transparent background.
        super.renderView(TagSelectViewLayoutConfig(),R.color.transparent,sourceList,doFirstSelect)
    }

    override fun selectItem(
        selectPos : Int,
        selectItem: ItemSingleSelectNewBean,
        adapter : BaseCommonAdapter<ItemSingleSelectNewBean>
    ) {
        // The controller unflags the old item and flags the new one, requesting a refresh for each
        // changed row; the listener fires afterwards, so it sees the updated flags.
        mController.selectItem(selectPos,selectItem){
            adapter.notifyItemChanged(it)
        }
        onSelect?.invoke(selectPos,selectItem)
    }

    override fun checkChildSelectBean(itemPos: Int, item: ItemSingleSelectNewBean) {
        mController.itemInitData(itemPos,item)
    }

    override fun checkSelectIndexFinish(sourceList: ArrayList<ItemSingleSelectNewBean>) {
        // When noSelectDefault is true and no item came preselected, index 0 becomes selected;
        // every row is then redrawn.
        mController.checkNoSelectCondition(noSelectDefault,sourceList)
        notifyDataChangeAll()
    }

    override fun doFirstCallback() {
        // Reports the controller's current choice, which is -1 and null when nothing is selected.
        onSelect?.invoke(mController.selectedItemSelectPos,mController.selectedItemSelectBean)
    }

}
