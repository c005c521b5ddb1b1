/*
 * Checks haveUnfinished on lists of LogoutPremise: an empty list counts as unfinished, and so does
 * any list with a false entry; only a list of all-true entries counts as finished.
 */
package com.evsatro.model

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LogoutPremiseTest {
    @Test
    fun unfinishedWhenEmptyOrAnyConditionUnmet() {
        assertTrue(emptyList<LogoutPremise>().haveUnfinished())
        assertTrue(listOf(LogoutPremise(true, "a"), LogoutPremise(false, "b")).haveUnfinished())
        assertFalse(listOf(LogoutPremise(true, "a"), LogoutPremise(true, "b")).haveUnfinished())
    }
}
