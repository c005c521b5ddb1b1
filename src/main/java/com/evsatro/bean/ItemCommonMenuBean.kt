/*
 * Holds one menu row's title, content, their color resources and a click callback taking an Int.
 */
package com.evsatro.bean

import com.meieda.distributor.R

class ItemCommonMenuBean @JvmOverloads constructor(
    var title: String? = null,
    var titleColorRes: Int? = R.color.color_323233,
    var content: String? = null,
    var contentColorRes: Int? = R.color.color_323233,
    var onClick: ((Int) -> Unit)? = null
)
