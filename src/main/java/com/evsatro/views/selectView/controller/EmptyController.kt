/*
 * Controller whose selection hooks are no-ops: selecting or initializing an item changes no state
 * and requests no adapter refresh.
 */
package com.evsatro.views.selectView.controller

import com.evsatro.views.selectView.ItemSingleSelectNewBean
import com.evsatro.views.selectView.controller.base.BaseNewSelectViewController

class EmptyController : BaseNewSelectViewController<EmptyController>() {

    override fun selectItem(
        selectPos: Int,
        selectItem: ItemSingleSelectNewBean,
        adapterNotifyPos: (notifyPos: Int) -> Unit
    ) {
    }

    override fun itemInitData(itemPos : Int, item: ItemSingleSelectNewBean) {}

}
