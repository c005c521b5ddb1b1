/*
 * One reward stage: an order count and its money amount, mapped by Gson.
 */
package com.evsatro.model

import com.google.gson.annotations.SerializedName

data class RewardStage(
    @SerializedName("order_num")
    val orderNum: Int,
    @SerializedName("reward_money")
    val rewardMoney: String,
    @SerializedName("over_order_num")
    val overOrderNum: Int = 0
)
