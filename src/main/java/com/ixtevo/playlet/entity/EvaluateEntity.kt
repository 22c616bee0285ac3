package com.ixtevo.playlet.entity

/**
 * App.PersonTask.QueryAppStar: status true asks the user to rate the app.
 */
data class EvaluateEntity(
    var status: Boolean = false
)
