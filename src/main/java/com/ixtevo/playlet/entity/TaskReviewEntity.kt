package com.ixtevo.playlet.entity

/**
 * An ad-task certificate under review; status_2: 1 passed, 2 refused, else reviewing. add_time in
 * epoch seconds.
 */
data class TaskReviewEntity(
    var add_time: Long = 0,
    var coins: Int = 0,
    var images: String? = null,
    var reply_message: String? = null,
    var status_2: Int = 0
)
