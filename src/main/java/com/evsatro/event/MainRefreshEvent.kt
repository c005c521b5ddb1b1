/*
 * Carries a single flag, isSelfRefresh, which stays false unless the sender passes true.
 */
package com.evsatro.event

class MainRefreshEvent(val isSelfRefresh: Boolean = false)
