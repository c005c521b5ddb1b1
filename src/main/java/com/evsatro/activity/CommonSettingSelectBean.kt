package com.evsatro.activity

import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * A setting with two choices, for CommonSettingSelectTagActivity: tag is the preference key and
 * the chosen item's tag is the value stored under it.
 */
data class CommonSettingSelectBean(
    var title: String,
    var tag: String,
    var itemCommonSettingSelectBean1: ItemCommonSettingSelectBean,
    var itemCommonSettingSelectBean2: ItemCommonSettingSelectBean
) : Serializable

/**
 * One choice of a CommonSettingSelectBean: its stored tag, its name, a picture and a description
 * (empty: none).
 */
data class ItemCommonSettingSelectBean(
    var tag: String,
    var name: String,
    @DrawableRes var imgRes: Int,
    var desc: String = ""
) : Serializable
