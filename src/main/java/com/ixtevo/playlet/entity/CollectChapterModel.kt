package com.ixtevo.playlet.entity

/**
 * Event 1006: the chapter's video went onto (isCollect) or off the shelf.
 */
data class CollectChapterModel(
    val chapterId: Int,
    val isCollect: Boolean
)
