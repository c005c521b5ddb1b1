/*
 * Wraps a reward period's start, end and stage list; all nullable, defaulting to empty.
 */
package com.evsatro.model

import com.google.gson.annotations.SerializedName

data class RewardStageData(
    @SerializedName("start_time")
    val startTime: String? = "",
    @SerializedName("end_time")
    val endTime: String? = "",
    @SerializedName("list")
    val list: List<RewardStage>? = listOf()
)
