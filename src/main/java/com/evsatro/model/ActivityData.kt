/*
 * Gson-mapped wrapper pairing a count, kept as a String and not derived from the list, with
 * activity items.
 */
package com.evsatro.model

import com.google.gson.annotations.SerializedName

data class ActivityData(
    @SerializedName("count")
    val count: String,
    @SerializedName("list")
    val list: List<ActivityItem>
)
