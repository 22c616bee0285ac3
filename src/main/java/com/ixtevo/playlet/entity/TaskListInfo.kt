package com.ixtevo.playlet.entity

/**
 * The welfare task list (App.PersonTask.QueryList2); the app reads no field of it.
 */
class TaskListInfo
