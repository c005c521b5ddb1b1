package com.evsatro.pop

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/** Which permission the explanation banner speaks of. */
enum class PermissionNotifyType { LOCATION, CAMERA, STORAGE, CAMERA_STORAGE }

/** The permission explanation banner shown at the top while the system asks for a permission. */
object PermissionNotifyPop {
    private var pop: BasePopupView? = null

    fun show(context: Context, type: PermissionNotifyType) {
        dismiss()
        pop = XPopup.Builder(context).hasShadowBg(false).isDestroyOnDismiss(true)
            .asCustom(PermissionNotifyPopView(context, type)).show()
    }

    fun dismiss() {
        pop?.dismiss()
        pop = null
    }
}
