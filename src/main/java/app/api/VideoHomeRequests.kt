/*
 * Sends the video home fragment's requests for user info, banners and several channel-filtered
 * video lists. Each method names a server action, adds its filters as strings, and passes the
 * matching ApiService call with the caller's callback to the inherited request helper. The class
 * holds no fields of its own, so each call stands alone.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.UserInfo
import com.ixtevo.playlet.entity.VideoHomeBannerInfo
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.fragment.VideoHomeFragment

/*视频首页*/
class VideoHomeRequests: BaseApiPresenter<VideoHomeFragment>(){

    fun loadUserInfo(notify: ResultCallback<VideoHomeFragment, UserInfo>) {
        // No parameters are added, so the request does not name a user.
        val request = ApiRequest.factory.create("App.Person.QueryInfo")
                .build()

        request(createService(ApiService::class.java).queryUserInfo(request), notify)
    }

    fun loadBanners(notify: ResultCallback<VideoHomeFragment, BaseListInfo<VideoHomeBannerInfo>>) {
        val request = ApiRequest.factory.create("App.MovieHome.Banner")
                .build()

        request(createService(ApiService::class.java).listHomeBanners(request), notify)
    }

    /**
     * positionType defaults to 3, but notify follows it without a default, so a caller who wants
     * the default must pass notify by name.
     */
    fun loadPositionBanners(positionType: Int = 3, notify: ResultCallback<VideoHomeFragment, BaseListInfo<VideoHomeBannerInfo>>) {
        val request = ApiRequest.factory.create("App.MovieHome.Position")
                .add("position_type", positionType.toString())
                .build()

        request(createService(ApiService::class.java).listHomePositionBanners(request), notify)
    }

    fun loadRanking(channelType: Int, notify: ResultCallback<VideoHomeFragment, BaseListInfo<VideoInfo>>) {
        // This call and the free and VIP ranking calls below send sort_type 2 and the channel but
        // no page or limit; loadRecommend is the only paged call here.
        val request = ApiRequest.factory.create("App.Movie.Ranking")
                .add("sort_type", "2")
                .add("channel_type", channelType.toString())
                .build()

        request(createService(ApiService::class.java).listRankingVideos(request), notify)
    }

    fun loadRecommend(channelType: Int, page: Int, limit: Int, notify: ResultCallback<VideoHomeFragment, BaseListInfo<VideoInfo>>) {
        // Paging is chosen by the caller; for example channelType 1, page 2 and limit 10 send
        // channel_type=1, page=2 and limit=10.
        val request = ApiRequest.factory.create("App.MovieHome.Recommend")
                .add("channel_type", channelType.toString())
                .add("page", page.toString())
                .add("limit", limit.toString())
                .build()

        request(createService(ApiService::class.java).listHomeRecommend(request), notify)
    }

    fun loadFreeRanking(channelType: Int, notify: ResultCallback<VideoHomeFragment, BaseListInfo<VideoInfo>>) {
        val request = ApiRequest.factory.create("App.Movie.FreeRanking")
                .add("sort_type", "2")
                .add("channel_type", channelType.toString())
                .build()

        request(createService(ApiService::class.java).listFreeRankingVideos(request), notify)
    }

    fun loadVipRanking(channelType: Int, notify: ResultCallback<VideoHomeFragment, BaseListInfo<VideoInfo>>) {
        val request = ApiRequest.factory.create("App.Movie.VipRanking")
                .add("sort_type", "2")
                .add("channel_type", channelType.toString())
                .build()

        request(createService(ApiService::class.java).listVipRankingVideos(request), notify)
    }

    fun loadMustLook(channelType: Int, notify: ResultCallback<VideoHomeFragment, BaseListInfo<VideoInfo>>) {
        // This call filters by channel only, with neither sort_type nor paging.
        val request = ApiRequest.factory.create("App.MovieHome.MustLook")
                .add("channel_type", channelType.toString())
                .build()

        request(createService(ApiService::class.java).listMustLookVideos(request), notify)
    }



}
