/*
 * Maps one punishment record's snake_case JSON keys onto Kotlin properties through Gson's
 * SerializedName; logId is the only property typed non-null, and every other property is nullable.
 */
package com.evsatro.checkManager.model

import com.google.gson.annotations.SerializedName

data class Punish(
    @SerializedName("state")
    val state: String?,
    @SerializedName("backup_img")
    val backupImg:java.util.ArrayList<String>?,
    @SerializedName("appeal_time")
    val appealTime: String?,
    @SerializedName("backup")
    val backup: String?,
    @SerializedName("refuse_reason")
    val refuseReason:String?,
    @SerializedName("audit_time")
    val auditTime:String?,
    @SerializedName("log_id")
    val logId: String,
    @SerializedName("refuse_img")
    val refuseImg: java.util.ArrayList<String>?
)
