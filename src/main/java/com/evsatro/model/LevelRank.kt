package com.evsatro.model

/**
 * One row of the level leaderboard. value is a number as text (an order count or a percentage).
 */
class LevelRank {
    var user_name: String? = null
    var photo: String? = null
    var value: String? = null
}
