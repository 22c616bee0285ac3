/*
 * Immutable pair of nullable strings, title and vote_text; either may be null.
 */
package com.ixtevo.playlet.entity

data class VoteGameTextEntity(
    val title: String?,
    val vote_text: String?
)
