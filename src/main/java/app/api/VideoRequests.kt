/*
 * Offers recommendation, week-status, recharge-status, vote and look-log requests to any screen
 * type T. Each method builds an ApiRequest from a method name and string parameters, then passes
 * the ApiService call to the inherited request or requestSimple helper. Several of these calls use
 * the same remote methods as VideoPlayerRequests but differ in callback type, and saveVote here
 * adds a user_id.
 */
package app.api

import android.os.Build
import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.FirstRechargeStatusEntity
import com.ixtevo.playlet.entity.StatusInfo
import com.ixtevo.playlet.entity.VideoGalleryEntity
import com.ixtevo.playlet.entity.VideoVoteEntity
import com.ixtevo.playlet.entity.WeekStatusEntity

/**
 * T is passed to BaseApiPresenter and types each ResultCallback, so one class can serve several
 * screens.
 */
class VideoRequests<T> : BaseApiPresenter<T>() {
    // The look-log response is ignored.
    companion object {
        /**
         * Private here, unlike the public sink in VideoPlayerRequests, so only reportLookLog in
         * this class can use it.
         */
        @JvmStatic
        private fun ignoreStatusInfo(info: StatusInfo) { }
    }

    fun queryRecommendList(
        recommendId: Int,
        callBack: ResultCallback<T, BaseListInfo<VideoGalleryEntity>>
    ) {
        val data = ApiRequest.factory.create("App.Movie.RecommendList")
            .add("recommend_id", recommendId.toString())
            .build()
        request(createService(ApiService::class.java).listRecommendedVideos(data), callBack)
    }

    fun queryWeekStatus(
        callBack: ResultCallback<T, WeekStatusEntity>
    ) {
        val data = ApiRequest.factory.create("App.Merchandise.isWeek").build()
        request(createService(ApiService::class.java).getWeekStatus(data), callBack)
    }

    /**
     * Unlike the VideoPlayerRequests version, this one takes no ApiError callback and uses plain
     * request.
     */
    fun queryLastRechargeStatus(
        callBack: ResultCallback<T, FirstRechargeStatusEntity>
    ) {
        val data = ApiRequest.factory.create("App.Merchandise.isLast").build()
        request(createService(ApiService::class.java).getFirstRechargeStatus(data), callBack)
    }

    /**
     * user_id is sent as given; value goes out under number, as in the player version.
     */
    fun saveVote(type: Int, value: Int, user_id: String, videoId: Int, callBack: ResultCallback<T, VideoVoteEntity>) {
        val data = ApiRequest.factory.create("App.Movie.SaveVote")
            .add("type", type.toString())
            .add("number", value.toString())
            .add("user_id", user_id)
            .add("video_id", videoId.toString())
            .build()

        request(createService(ApiService::class.java).saveVote(data), callBack)
    }

    fun reportLookLog(deviceId: String, sysId: String, videoOrChapterId: Int) {
        val data = ApiRequest.factory.create("App.MovieEpisode.LookLog")
            .add("deviceId", deviceId)
            .add("brand", Build.BRAND)
            .add("model", Build.MODEL)
            .add("sys", Build.VERSION.RELEASE)
            .add("sysId", sysId)
            .add("id", videoOrChapterId.toString())
            .build()
        requestSimple(createService(ApiService::class.java).logEpisodeView(data)) { ignoreStatusInfo(it) }
    }
}
