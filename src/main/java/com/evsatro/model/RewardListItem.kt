/*
 * Holds one reward entry as Gson maps it from snake_case JSON keys; the money amount and all three
 * times stay unparsed strings.
 */
package com.evsatro.model

import com.google.gson.annotations.SerializedName

data class RewardListItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("reward_money")
    val rewardMoney: String,
    @SerializedName("activity_name")
    val activityName: String,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("reward_time")
    val rewardTime: String
)
