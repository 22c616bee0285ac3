package com.ixtevo.playlet.entity

/**
 * One past week of the vote game with its winning videos.
 */
data class HistoryVoteRankData(
    var title: String = "",
    var week: String = "",
    var videos: List<VideoInfo> = emptyList()
)
