/*
 * Pages through the VIP and free rankings for the VIP rank screen, sending channel, page and limit
 * as strings and passing each ApiService call and callback to the inherited request helper.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.ui.VipRankActivity

/*VIP榜*/
class VipRankRequests : BaseApiPresenter<VipRankActivity>() {

    fun loadVipRankingPage(channelType: Int, page: Int, limit: Int, notify: ResultCallback<VipRankActivity, BaseListInfo<VideoInfo>>) {
        // The home fragment's calls on this action and on FreeRanking send sort_type 2 and no
        // paging; these calls send no sort_type and page through results, for example page 3 with
        // limit 20.
        val request = ApiRequest.factory.create("App.Movie.VipRanking")
                .add("channel_type", channelType.toString())
                .add("page", page.toString())
                .add("limit", limit.toString())
                .build()

        request(createService(ApiService::class.java).listVipRankingVideos(request), notify)
    }

    fun loadFreeRankingPage(channelType: Int, page: Int, limit: Int, notify: ResultCallback<VipRankActivity, BaseListInfo<VideoInfo>>) {
        val request = ApiRequest.factory.create("App.Movie.FreeRanking")
                .add("channel_type", channelType.toString())
                .add("page", page.toString())
                .add("limit", limit.toString())
                .build()

        request(createService(ApiService::class.java).listFreeRankingVideos(request), notify)
    }

}
