package com.ixtevo.playlet.entity

/**
 * The welfare task list (App.PersonTask.QueryList2): new-comer tasks, daily tasks and daily ad
 * tasks, each with the user's state.
 */
data class TaskListInfo(
    var new_comer: List<WelfareInfo> = emptyList(),
    var daily: List<WelfareInfo> = emptyList(),
    var daily_ad: List<WelfareInfo> = emptyList()
)
