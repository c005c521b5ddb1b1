package com.evsatro.activity

/** The team-exception screen's earlier name, still its requests' tag. */
typealias AllianceOrderExceptionActivity = TeamOrderExceptionActivity
