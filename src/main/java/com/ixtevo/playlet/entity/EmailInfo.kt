package com.ixtevo.playlet.entity

/**
 * The support mailbox (App.MovieHome.Email).
 */
data class EmailInfo(
    var email: String = ""
)
