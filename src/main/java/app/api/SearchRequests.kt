/*
 * Builds the search screen's list requests: hot names, hot queries, a fixed ranking and paged
 * keyword search. Each method names a server action, adds its parameters as strings, and passes
 * the matching ApiService call with the caller's callback to the inherited request helper. Every
 * result arrives as a list of videos.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.ui.search.VideoSearchActivity

/*搜索视频*/
class SearchRequests: BaseApiPresenter<VideoSearchActivity>() {

    fun loadHotSearchVideoNames(notify: ResultCallback<VideoSearchActivity, BaseListInfo<VideoInfo>>) {
        val request = ApiRequest.factory.create("App.Movie.HotSearchVideoName").build()

        request(createService(ApiService::class.java).listHotSearchVideos(request), notify)
    }

    fun loadHotQueries(notify: ResultCallback<VideoSearchActivity, BaseListInfo<VideoInfo>>) {
        val request = ApiRequest.factory.create("App.Movie.HotQuery").build()

        request(createService(ApiService::class.java).listHotVideos(request), notify)
    }

    fun loadSearchRanking(notify: ResultCallback<VideoSearchActivity, BaseListInfo<VideoInfo>>) {
        // The ranking is pinned here: sort_type 2, channel_type 0 and limit 20, with no page sent,
        // so the caller cannot choose a channel or page through it.
        val request = ApiRequest.factory.create("App.Movie.Ranking")
                .add("sort_type", "2")
                .add("channel_type", "0")
                .add("limit", "20")
                .build()

        request(createService(ApiService::class.java).listRankingVideos(request), notify)
    }

    fun searchVideos(keyword: String, page: Int, notify: ResultCallback<VideoSearchActivity, BaseListInfo<VideoInfo>>) {
        val request = ApiRequest.factory.create("App.Movie.Query")
                .add("keyword", keyword)
                .add("page", page.toString())
                .add("limit", "20")
                .build()

        request(createService(ApiService::class.java).queryVideos(request), notify)
    }

}
