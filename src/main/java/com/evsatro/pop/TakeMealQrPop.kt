/*
 * Shows a centered dialog with an image loaded by Glide from qrUrl and a close icon that dismisses
 * it. Other dismissal behavior stays at XPopup's builder defaults.
 */
package com.evsatro.pop

import android.content.Context
import com.bumptech.glide.Glide
import com.example.runfastpeisong.databinding.TakeMealQrPopBinding
import com.evsatro.util.DisplayUtils
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.meieda.distributor.R

class TakeMealQrPop(
    val context: Context,
    val qrUrl:String
) {
    fun show(){
        XPopup.Builder(context)
            .asCustom(object : CenterPopupView(context) {
                override fun getImplLayoutId(): Int {
                    return R.layout.take_meal_qr_pop
                }

                override fun getPopupWidth(): Int {
                    // For example, a 1080 px screen with dp2px(100) equal to 300 px at 3x density
                    // gives a 780 px wide dialog.
                    return DisplayUtils.screenWidth - dp2px(100)
                }

                override fun onCreate() {
                    val binding = TakeMealQrPopBinding.bind(popupImplView)
                    binding.ivClose.throttleClicks{
                        dismiss()
                    }
                    // Loading is asynchronous, so the dialog may appear before the image does.
                    Glide.with(context).load(qrUrl).into(binding.ivQr)
                }
            }).show()
    }
}
