package com.ixtevo.playlet.entity

/**
 * The content of a deep link.
 */
data class UtmContent(
    val source: UtmSource
)
