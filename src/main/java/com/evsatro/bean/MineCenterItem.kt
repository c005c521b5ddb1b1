/*
 * Mutable model for one personal-center grid entry: icon, title, optional red badge text and click
 * action.
 */
package com.evsatro.bean

import android.graphics.drawable.Drawable

class MineCenterItem {
    var icon: Drawable? = null
    var title: String? = null
    var isShowRedTips: Boolean = false
    var redTips: String = ""
    var clickFunction: (() -> Unit)? = null
}
