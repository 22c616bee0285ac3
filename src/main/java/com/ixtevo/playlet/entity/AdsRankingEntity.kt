package com.ixtevo.playlet.entity

/**
 * Ranking of the users who watched the most task ads; rank_list may be missing.
 */
data class AdsRankingEntity(
    var rank_list: List<AdsRankingInfo>? = null
) {
    data class AdsRankingInfo(
        var rank_column: Int = 0,
        var user_id: Int = 0,
        var user_name: String = "",
        var avatar: String = "",
        var num: Int = 0
    )
}
