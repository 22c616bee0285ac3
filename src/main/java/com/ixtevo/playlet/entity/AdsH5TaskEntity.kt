package com.ixtevo.playlet.entity

/**
 * One step of an ad task: its titles, whether it is done, and which of its number and connector
 * lines are lit.
 */
data class AdsH5TaskEntity(
    var title: String = "",
    var title_en: String = "",
    var isComplete: Boolean = false,
    var lightNumb: Boolean = false,
    var lightLineTop: Boolean = false,
    var lightLineBottom: Boolean = false
)
