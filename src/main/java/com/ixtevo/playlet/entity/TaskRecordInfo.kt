package com.ixtevo.playlet.entity

/**
 * A task reward (App.PersonTask.Record); created is in epoch seconds.
 */
data class TaskRecordInfo(
    var id: Int = 0,
    var title: String = "",
    var coins: Int = 0,
    var created: Long = 0
)
