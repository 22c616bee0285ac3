package com.ixtevo.playlet.entity

/**
 * App.Movie.Info: the video. pay_type 1 is a paid video; is_videoshelf 1 when it is on the shelf.
 */
data class VideoDetailInfo(
    var name: String = "",
    var thumb: String = "",
    var is_videoshelf: Int = 0,
    var pay_type: Int = 0
)
