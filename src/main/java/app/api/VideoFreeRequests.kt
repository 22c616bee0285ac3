/*
 * Sends the free-ranking list query for VideoFreeFragment: it builds an App.Movie.FreeRanking
 * request from the channel, page and size arguments, then passes the ApiService call and the
 * callback to the inherited request helper.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.fragment.home.VideoFreeFragment

class VideoFreeRequests : BaseApiPresenter<VideoFreeFragment>() {

    fun queryFreeRanking(
        channelType: Int,
        page: Int,
        pageOffset: Int,
        callBack: ResultCallback<VideoFreeFragment, BaseListInfo<VideoInfo>>
    ) {
        // Every value is converted to a string, and pageOffset goes out under the limit key.
        val data = ApiRequest.factory.create("App.Movie.FreeRanking")
            .add("channel_type", channelType.toString())
            .add("page", page.toString())
            .add("limit", pageOffset.toString())
            .build()

        request(createService(ApiService::class.java).listFreeRankingVideos(data), callBack)
    }
}
