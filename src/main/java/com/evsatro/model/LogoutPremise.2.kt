package com.evsatro.model

/**
 * An empty list counts as unfinished, as does any premise whose condition is false.
 */
fun List<LogoutPremise>.haveUnfinished(): Boolean {
    return isEmpty() || any { it.theConditionsAreMet == false }
}
