package com.ixtevo.playlet.entity

/**
 * A user of a week's winners list (App.Movie.FindWeekUserRank).
 */
data class UserWeekRankEntity(
    var user_id: Int = 0,
    var user_name: String = "",
    var avatar: String = "",
    var coins: Int = 0
)
