/*
 * Immutable record of a user id and name, a video name, a number and a Long time.
 */
package com.ixtevo.playlet.entity

data class VoteNewUserEntity(
    val user_id: Int,
    val user_name: String,
    val video_name: String,
    val number: Int,
    val time: Long
)
