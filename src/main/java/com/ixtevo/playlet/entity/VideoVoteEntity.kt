/*
 * Immutable holder of four Int values; equals and copy come from the data class.
 */
package com.ixtevo.playlet.entity

data class VideoVoteEntity(
    val number: Int,
    val coins: Int,
    val type: Int,
    val user_coins: Int
)
