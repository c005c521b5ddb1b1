package com.evsatro.pop

import android.content.Context
import com.evsatro.bean.ItemCommonMenuBean
import com.lxj.xpopup.XPopup

/** A bottom menu of rows; a row runs its onClick with its index and closes the menu. */
class CommonMenuPop(val context: Context, val contentArrayList: MutableList<ItemCommonMenuBean>) {
    fun show() {
        XPopup.Builder(context).asCustom(CommonMenuPopView(this, context)).show()
    }
}
