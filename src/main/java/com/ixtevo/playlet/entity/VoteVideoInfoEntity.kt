/*
 * Immutable pairing of a video_id with an Int number; equality compares both fields.
 */
package com.ixtevo.playlet.entity

data class VoteVideoInfoEntity(
    val video_id: Int,
    val number: Int
)
