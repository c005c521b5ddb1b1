/*
 * Models logout preconditions and checks whether any are unmet.
 */
package com.evsatro.model

import com.google.gson.annotations.SerializedName

data class LogoutPremise(

    @SerializedName("status")
    var theConditionsAreMet: Boolean? = false,
    @SerializedName("text")
    var conditions: String? = ""
)

fun List<LogoutPremise>.haveUnfinished(): Boolean {
    /**
     * An empty list counts as unfinished, and a null status is not equal to false, so it never
     * does.
     */
    return isEmpty() || any { it.theConditionsAreMet == false }
}
