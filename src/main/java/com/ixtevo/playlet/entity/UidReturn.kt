package com.ixtevo.playlet.entity

/**
 * The visitor uid given by App.MovieHome.Visitor.
 */
data class UidReturn(
    var uid: String = ""
)
