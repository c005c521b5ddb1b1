/*
 * Opens SchedulingTipsPopView through XPopup and lets a touch outside the popup close it.
 */
package com.evsatro.pop

import android.content.Context
import com.lxj.xpopup.XPopup

/** Explains the calendar's sign marks (SchedulingTipsPopView). */
class SchedulingTipsPop(val context: Context) {
    fun show() {
        XPopup.Builder(context).dismissOnTouchOutside(true).asCustom(SchedulingTipsPopView(context)).show()
    }
}
