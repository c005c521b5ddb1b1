/*
 * Shows a centered, modal tip dialog that neither back presses nor outside touches can close. Only
 * the OK button closes it, and pressing it first stores false in shared preferences under the
 * current user's phone number.
 */
package com.evsatro.pop

import android.content.Context
import com.example.runfastpeisong.databinding.PopFirstSortTipsBinding
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.util.DisplayUtils
import com.evsatro.util.SharedPreferenceUtil
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.meieda.distributor.R

class ShowFirstSortTipsPop(
    val context: Context
) {

     fun show() {
         XPopup.Builder(context)
            .dismissOnBackPressed(false)
            // If you want to disable the XPopup touch-to-dismiss feature set it to false.
            // If you want to intercept popup's back press set it to false.
            .dismissOnTouchOutside(false)
            .asCustom(object : CenterPopupView(context) {
                override fun getImplLayoutId(): Int {
                    return R.layout.pop_first_sort_tips
                }

                override fun getPopupWidth(): Int {
                    // The dialog is 80% of the screen width; for example, 1080 px gives 864 px
                    // after truncation.
                    return (DisplayUtils.screenWidth * 0.8).toInt()
                }

                override fun onCreate() {
                    val binding = PopFirstSortTipsBinding.bind(popupImplView)

                    binding.tvOk.throttleClicks {
                        // The key is the user's tel, so each account on the device keeps its own
                        // flag.
                        SharedPreferenceUtil.putBoolean(GlobalVariables.user.tel,false)
                        dismiss()
                    }
                }

            })

            .show()
    }


}
