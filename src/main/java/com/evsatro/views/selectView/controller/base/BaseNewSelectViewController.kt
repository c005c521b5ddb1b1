/*
 * Shared contract for selection controllers, where T is the concrete controller type handed to the
 * optional interceptorSelectItem hook. Subclasses decide how a tap and per-item initialization
 * change isSelect flags; changeDataSelectStatus defaults to doing nothing.
 */
package com.evsatro.views.selectView.controller.base

import com.evsatro.views.selectView.ItemSingleSelectNewBean

abstract class BaseNewSelectViewController<T> {

    /**
     * @param itemPos 数据下标
     * @param selectItem 选中项数据
     * @param controller 当前控制器
     */
    var interceptorSelectItem : ((itemPos : Int, selectItem: ItemSingleSelectNewBean, controller : T) -> Boolean)? = null

    /**
     * Implementations report each position whose flag changed through adapterNotifyPos, so the
     * view refreshes only those rows.
     */
    abstract fun selectItem(selectPos : Int, selectItem: ItemSingleSelectNewBean, adapterNotifyPos : (adapterPos : Int) -> Unit)
    abstract fun itemInitData(itemPos : Int, item: ItemSingleSelectNewBean)

    /**
     * 当选中状态变化时进行一些数据状态刷新操作
     */
    open fun changeDataSelectStatus(
        selectStatus: Boolean,
        selectPos: Int,
        selectItem: ItemSingleSelectNewBean?,
        adapterNotifyPos: (notifyPos: Int) -> Unit
    ){

    }

}
