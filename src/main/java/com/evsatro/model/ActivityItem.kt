/*
 * Maps one activity record from JSON, with each snake_case key bound to a camelCase property
 * through SerializedName. Every field is a String, including times, money, counts and status, so
 * callers must parse values themselves.
 */
package com.evsatro.model

import com.google.gson.annotations.SerializedName

/**
 * Only isJoin is nullable and has a default. Because other parameters have no defaults, there is
 * no no-arg constructor, so Gson does not run the Kotlin defaults and absent keys can leave even
 * non-null properties null.
 */
data class ActivityItem(
    @SerializedName("activity_desc")
    val activityDesc: String,
    @SerializedName("activity_name")
    val activityName: String,
    @SerializedName("courier_limit")
    val courierLimit: String,
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("effective_order_type")
    val effectiveOrderType: String,
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("join_end_time")
    val joinEndTime: String,
    @SerializedName("join_model")
    val joinModel: String,
    @SerializedName("join_num")
    val joinNum: String,
    @SerializedName("join_start_time")
    val joinStartTime: String,
    @SerializedName("reward_money")
    val rewardMoney: String,
    @SerializedName("reward_rule")
    val rewardRule: String,
    @SerializedName("reward_type")
    val rewardType: String,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("team_id")
    val teamId: String,
    @SerializedName("update_time")
    val updateTime: String,
    @SerializedName("is_join")
    val isJoin: String? = "",
)
