/*
 * Shows a centered tips popup from the pop_scheduling_tips layout, and its close icon dismisses
 * it.
 */
package com.evsatro.pop

import android.content.Context
import com.example.runfastpeisong.databinding.PopSchedulingTipsBinding
import com.evsatro.util.DisplayUtils
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.core.CenterPopupView
import com.meieda.distributor.R

class SchedulingTipsPopView(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_scheduling_tips
    /**
     * Uses the screen width minus 100dp, converted to pixels by dp2px, so the centered popup
     * leaves equal margins on both sides.
     */
    override fun getPopupWidth(): Int {
        return DisplayUtils.getScreenWidth() - dp2px(100)
    }

    override fun onCreate() {
        val binding: PopSchedulingTipsBinding = PopSchedulingTipsBinding.bind(popupImplView)
        binding.ivClose.throttleClicks {
            dismiss()
        }
    }
}
