/*
 * Bundles video, book and chapter ids, which default to 0, with a required system id, URL and user
 * agent.
 */
package com.ixtevo.playlet.entity

data class UtmSource(
    val videoId: Int = 0,
    val bookId: Int = 0,
    val chapterId: Int = 0,
    val sysId: Int,
    val url: String,
    val userAgent: String
){

}
