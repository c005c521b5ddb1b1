package com.evsatro.pop

import android.content.Context

/**
 * What the insure-failure popup offers: calling the team and/or buying another service
 * ([toBuy]).
 */
class NewInsureFailTypeBean(
    val context: Context,
    private val team: Boolean,
    private val buy: Boolean,
    val toBuy: () -> Unit = {}
) {
    fun showInsureButtonTeam() = team

    fun showInsureButtonBuy() = buy
}
