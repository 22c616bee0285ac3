/*
 * Fetches a ranking list for RankActivity. The sort and channel types are sent as text with a
 * fixed limit of 20, and the ApiService call goes with the callback to the inherited request.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.ui.rank.RankActivity
import app.callback.ResultCallback

/**
 * 排行榜请求
 */
class RankRequests : BaseApiPresenter<RankActivity>() {

    fun fetchRanking(
        sortType: Int,
        channelType: Int,
        notify: ResultCallback<RankActivity, BaseListInfo<VideoInfo>>
    ) {
        val map = ApiRequest.factory.create("App.Movie.Ranking")
            .add("sort_type", sortType.toString())
            .add("channel_type", channelType.toString())
            .add("limit", "20")
            .build()
        val api = createService(ApiService::class.java)
        request(api.listRankingVideos(map), notify)
    }

}
