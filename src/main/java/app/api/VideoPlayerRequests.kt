/*
 * Builds and sends the video player screen's server calls. Each method names a remote method
 * through ApiRequest.factory.create, adds its arguments as string pairs and calls build(). It then
 * hands the matching ApiService call to one of three BaseApiPresenter helpers. request and
 * requestWithError take ResultCallbacks bound to VideoPlayerActivity, and requestWithError also
 * takes a callback typed for ApiError. requestSimple takes a SimpleCallback or a lambda. The class
 * declares no fields, and each method builds its request only from its own arguments, so the
 * methods need no particular call order.
 */
package app.api

import android.os.Build
import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import app.callback.SimpleCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.db.entity.VideoChapter
import com.ixtevo.playlet.entity.AdsEntity
import com.ixtevo.playlet.entity.AdsRankingEntity
import com.ixtevo.playlet.entity.DefaultReturn
import com.ixtevo.playlet.entity.FirstRechargeStatusEntity
import com.ixtevo.playlet.entity.InsideGoodsEntity
import com.ixtevo.playlet.entity.MealForPoolEntity
import com.ixtevo.playlet.entity.OrderInfo
import com.ixtevo.playlet.entity.PayTxt
import com.ixtevo.playlet.entity.SimpleReturn
import com.ixtevo.playlet.entity.StatusInfo
import com.ixtevo.playlet.entity.VideoDetailInfo
import com.ixtevo.playlet.entity.VideoHomeBannerInfo
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.entity.VideoVoteEntity
import com.ixtevo.playlet.entity.WeekStatusEntity
import com.ixtevo.playlet.ui.VideoPlayerActivity
import errors.ApiError

/**
 * Typed to VideoPlayerActivity, so every ResultCallback passed to these methods is bound to that
 * activity type.
 */
class VideoPlayerRequests : BaseApiPresenter<VideoPlayerActivity>() {
    // Responses of fire-and-forget reports are ignored.
    companion object {
        @JvmStatic
        fun ignoreStatusInfo(info: StatusInfo) {}

        @JvmStatic
        fun ignoreTiktokAddToCartReturn(sr: SimpleReturn) {}

        @JvmStatic
        fun ignorePayErrorReturn(sr: SimpleReturn) {}
    }

    /**
     * Goes through requestSimple with a SimpleCallback rather than an activity-bound
     * ResultCallback; id is sent as video_id along with the caller's type code.
     */
    fun autoBuyMovie(id: Int, type: Int, resultSucCallBack: SimpleCallback<SimpleReturn>) {
        val data = ApiRequest.factory.create("App.Person.AutoBuyMovie")
            .add("video_id", id.toString())
            .add("type", type.toString())
            .build()

        requestSimple(createService(ApiService::class.java).autoBuyMovie(data), resultSucCallBack)
    }

    /**
     * Sends nothing but the method name; the reply is typed as AdsRankingEntity.
     */
    fun queryTaskAdsRank(callBack: ResultCallback<VideoPlayerActivity, AdsRankingEntity>) {
        val data = ApiRequest.factory.create("App.PersonTask.QueryTaskAdsRank")
            .build()

        request(createService(ApiService::class.java).queryTaskAdsRanking(data), callBack)
    }

    /**
     * Besides the success callback, it gives requestWithError a second callback typed for
     * ApiError, so the caller supplies a separate error handler.
     */
    fun saveLastMerchandise(callBack: ResultCallback<VideoPlayerActivity, SimpleReturn>, errCallback: ResultCallback<VideoPlayerActivity, ApiError>) {

        val data = ApiRequest.factory.create("App.Merchandise.Savelast")
            .build()

        requestWithError(
            createService(ApiService::class.java).saveLastGoods(data),
            callBack,
            errCallback
        )
    }

    fun queryInsideGoods(callBack: ResultCallback<VideoPlayerActivity, InsideGoodsEntity>) {
        val data = ApiRequest.factory.create("App.Merchandise.Inside")
            .build()

        request(createService(ApiService::class.java).getInsideGoods(data), callBack)
    }

    fun queryLastMeal(goodsType: Int, callBack: ResultCallback<VideoPlayerActivity, MealForPoolEntity>) {
        val data = ApiRequest.factory.create("App.Merchandise.last")
            .add("goods_type", goodsType.toString())
            .build()

        request(createService(ApiService::class.java).getLastMeal(data), callBack)
    }

    /**
     * Builds the same App.Movie.FreeRanking request as VideoFreeRequests, but its callback is
     * bound to VideoPlayerActivity; pageOffset is again sent as limit.
     */
    fun queryFreeRanking(
        channelType: Int,
        page: Int,
        pageOffset: Int,
        callBack: ResultCallback<VideoPlayerActivity, BaseListInfo<VideoInfo>>
    ) {
        val data = ApiRequest.factory.create("App.Movie.FreeRanking")
            .add("channel_type", channelType.toString())
            .add("page", page.toString())
            .add("limit", pageOffset.toString())
            .build()

        request(createService(ApiService::class.java).listFreeRankingVideos(data), callBack)
    }

    fun queryWeekStatus(callBack: ResultCallback<VideoPlayerActivity, WeekStatusEntity>) {
        val data = ApiRequest.factory.create("App.Merchandise.isWeek").build()
        request(createService(ApiService::class.java).getWeekStatus(data), callBack)
    }

    /**
     * Unlike the VideoRequests version of this call, this one takes an ApiError callback and goes
     * through requestWithError.
     */
    fun queryLastRechargeStatus(
        callBack: ResultCallback<VideoPlayerActivity, FirstRechargeStatusEntity>,
        errCallback: ResultCallback<VideoPlayerActivity, ApiError>
    ) {
        val data = ApiRequest.factory.create("App.Merchandise.isLast").build()
        requestWithError(createService(ApiService::class.java).getFirstRechargeStatus(data), callBack, errCallback)
    }

    /**
     * Of the ad methods here, only the free-ad show request carries a parameter (deviceId); the
     * click and banner reports send just the method name.
     */
    fun requestFreeAdsShow(deviceId: String, callBack: ResultCallback<VideoPlayerActivity, AdsEntity>) {
        val data = ApiRequest.factory.create("App.PersonTask.FreeAdsShow")
            .add("deviceId", deviceId)
            .build()

        request(createService(ApiService::class.java).showFreeAd(data), callBack)
    }

    fun requestFreeAdsClick(callBack: ResultCallback<VideoPlayerActivity, SimpleReturn>) {
        val data = ApiRequest.factory.create("App.PersonTask.FreeAdsClick").build()
        request(createService(ApiService::class.java).reportFreeAdClick(data), callBack)
    }

    fun requestBannerAdsShow(callBack: ResultCallback<VideoPlayerActivity, AdsEntity>) {
        val data = ApiRequest.factory.create("App.PersonTask.BannerAdsShow").build()
        request(createService(ApiService::class.java).showBannerAd(data), callBack)
    }

    fun requestBannerAdsClick(callBack: ResultCallback<VideoPlayerActivity, SimpleReturn>) {
        val data = ApiRequest.factory.create("App.PersonTask.BannerAdsClick").build()
        request(createService(ApiService::class.java).reportBannerAdClick(data), callBack)
    }

    fun requestBuyAdsClick(callBack: ResultCallback<VideoPlayerActivity, SimpleReturn>) {
        val data = ApiRequest.factory.create("App.PersonTask.BuyAdsClick").build()
        request(createService(ApiService::class.java).reportBuyAdClick(data), callBack)
    }

    fun queryTaskGiftAds(
        taskId: Int?,
        taskType: Int,
        callBack: ResultCallback<VideoPlayerActivity, BaseListInfo<DefaultReturn>>
    ) {
        // The builder is kept in a variable so task_id can be added only when present. For
        // example, taskId null with taskType 2 sends only type=2, while taskId 7 sends task_id=7
        // and type=2.
        val args = ApiRequest.factory.create("App.PersonTask.QueryTaskGiftAds")
        if (taskId != null) {
            args.add("task_id", taskId.toString())
        }
        args.add("type", taskType.toString())

        // build() runs here, after the optional field has been decided.
        request(createService(ApiService::class.java).queryTaskGiftAds(args.build()), callBack)
    }

    /**
     * id is sent under chapter_id, next to the caller's type code.
     */
    fun buyChapterSeparately(id: Int, type: Int, callBack: ResultCallback<VideoPlayerActivity, SimpleReturn>) {
        val data = ApiRequest.factory.create("App.MovieEpisode.BuySeparately")
            .add("chapter_id", id.toString())
            .add("type", type.toString())
            .build()

        request(createService(ApiService::class.java).buyEpisodeSeparately(data), callBack)
    }

    fun reportLookTime(
        chapterId: Int,
        videoId: Int,
        readMinute: Long,
        start: Long,
        end: Long,
        callBack: ResultCallback<VideoPlayerActivity, SimpleReturn>
    ) {
        // chapterId goes out under the plain id key and videoId under camel-case videoId.
        // readMinute, start and end are Longs sent as decimal strings with no range check.
        val data = ApiRequest.factory.create("App.MovieEpisode.LookTime")
            .add("id", chapterId.toString())
            .add("videoId", videoId.toString())
            .add("read_minute", readMinute.toString())
            .add("start", start.toString())
            .add("end", end.toString())
            .build()

        request(createService(ApiService::class.java).reportEpisodeWatchTime(data), callBack)
    }


    /**
     * The VideoChapter comes back through requestSimple, so it reaches a SimpleCallback that is
     * not tied to the activity.
     */
    fun queryChapterInfo(chapterId: Int, callBack: SimpleCallback<VideoChapter>) {
        val data = ApiRequest.factory.create("App.MovieEpisode.Info")
            .add("id", chapterId.toString())
            .build()

        requestSimple(createService(ApiService::class.java).getEpisodeInfo(data), callBack)
    }

    fun queryVideoDetail(
        videoId: Int,
        callBack: ResultCallback<VideoPlayerActivity, VideoDetailInfo>
    ) {
        val data = ApiRequest.factory.create("App.Movie.Info")
            .add("id", videoId.toString())
            .build()

        request(createService(ApiService::class.java).getVideoDetail(data), callBack)
    }

    /**
     * limit defaults to 20 and comes before callBack, so a call that leaves it out cannot pass
     * callBack by position. For example, queryEpisodes(5, 1, 0, callBack = cb) sends limit=20.
     */
    fun queryEpisodes(
        videoId: Int,
        page: Int,
        sortType: Int,
        limit: Int = 20,
        callBack: ResultCallback<VideoPlayerActivity, BaseListInfo<VideoChapter>>
    ) {
        val data = ApiRequest.factory.create("App.Movie.EpisodeV2")
            .add("video_id", videoId.toString())
            .add("page", page.toString())
            .add("sort_type", sortType.toString())
            .add("limit", limit.toString())
            .build()

        request(createService(ApiService::class.java).listEpisodesV2(data), callBack)
    }

    fun queryHomeBannerPosition(
        positionType: Int,
        callBack: ResultCallback<VideoPlayerActivity, BaseListInfo<VideoHomeBannerInfo>>
    ) {
        val data = ApiRequest.factory.create("App.MovieHome.Position")
                .add("position_type", positionType.toString())
                .build()

        request(createService(ApiService::class.java).listHomePositionBanners(data), callBack)
    }

    /**
     * Builds the same App.MovieHome.Position request as queryHomeBannerPosition and only adds the
     * ApiError callback through requestWithError, so both methods must keep the same parameters.
     */
    fun queryHomeBannerPositionWithError(
        positionType: Int,
        callBack: ResultCallback<VideoPlayerActivity, BaseListInfo<VideoHomeBannerInfo>>,
        errCallback: ResultCallback<VideoPlayerActivity, ApiError>
    ) {
        val data = ApiRequest.factory.create("App.MovieHome.Position")
            .add("position_type", positionType.toString())
            .build()

        requestWithError(createService(ApiService::class.java).listHomePositionBanners(data), callBack, errCallback)
    }

    /**
     * Takes no callback: the SimpleReturn goes to ignoreTiktokAddToCartReturn, and all three
     * strings are passed through unchanged.
     */
    fun reportTiktokAddToCart(
        orderNo: String,
        goodsId: String,
        value: String
    ) {
        val data = ApiRequest.factory.create("App.Event.TiktokAddToCart")
            .add("order_no", orderNo)
            .add("goods_id", goodsId)
            .add("value", value)
            .build()

        requestSimple(createService(ApiService::class.java).reportTiktokAddToCart(data)) { ignoreTiktokAddToCartReturn(it) }
    }

    fun buyVideo(videoId: Int, callBack: ResultCallback<VideoPlayerActivity, SimpleReturn>) {
        val data = ApiRequest.factory.create("App.Movie.BuyVideo")
            .add("video_id", videoId.toString())
            .build()

        request(createService(ApiService::class.java).buyVideo(data), callBack)
    }

    /**
     * chapterId defaults to 0 and, unlike in generateOrder, is still sent, so the server receives
     * chapter_id=0 when the caller gives none.
     */
    fun addMovieMine(videoId: Int, chapterId: Int = 0, callBack: ResultCallback<VideoPlayerActivity, SimpleReturn>) {
        val data = ApiRequest.factory.create("App.Movie.AddMovieMine")
            .add("video_id", videoId.toString())
            .add("chapter_id", chapterId.toString())
            .build()

        request(createService(ApiService::class.java).addMyVideo(data), callBack)
    }

    /**
     * videoIds is one string sent as video_ids; any list format inside it is up to the caller.
     */
    fun deleteMovieMine(videoIds: String, callBack: SimpleCallback<SimpleReturn>) {
        val data = ApiRequest.factory.create("App.Movie.DelMovieMine")
            .add("video_ids", videoIds.toString())
            .build()

        requestSimple(createService(ApiService::class.java).deleteMyVideo(data), callBack)
    }

    /**
     * Fire-and-forget: resCode becomes res_code and debugMessage becomes res_msg, and the reply is
     * dropped through ignorePayErrorReturn.
     */
    fun reportPayError(orderNo: String, resCode: Int, debugMessage: String) {
        val data = ApiRequest.factory.create("App.Payment.PayError")
            .add("order_no", orderNo)
            .add("res_code", resCode.toString())
            .add("res_msg", debugMessage)
            .build()
        requestSimple(createService(ApiService::class.java).reportPayError(data)) {
            ignorePayErrorReturn(it)
        }
    }

    fun queryPayText(callBack: SimpleCallback<PayTxt>) {
        val data = ApiRequest.factory.create("App.Commence.Paytxt")
            .build()

        requestSimple(createService(ApiService::class.java).getPayText(data), callBack)
    }

    /**
     * Optional ids are added only when positive. For example, videoId 12 with chapterId 0 sends
     * goods_id, video_id=12, pay_type, type, sysId and goods_type, but no chapter_id.
     */
    fun generateOrder(sysId: String,
                      goodsId: Int,
                      videoId: Int,
                      chapterId: Int,
                      payType: Int,
                      goodType: Int,
                      callBack: ResultCallback<VideoPlayerActivity, OrderInfo>
    ) {
        val args = ApiRequest.factory.create("App.Payment.GenerateOrder")
            .add("goods_id", goodsId.toString())
        if (videoId > 0) {
            args.add("video_id", videoId.toString())
        }
        if (chapterId > 0) {
            args.add("chapter_id", chapterId.toString())
        }
        // The result of this chain is not stored; as in queryTaskGiftAds, the code relies on add
        // updating args itself before args.build(). type is fixed to "1" for every order.
        args.add("pay_type", payType.toString())
            .add("type", "1")
            .add("sysId", sysId)
            .add("goods_type", goodType.toString())

        val data = args.build()

        request(
            createService(ApiService::class.java).generateOrder(data),
            callBack
        )
    }

    /**
     * value is sent under number; unlike VideoRequests.saveVote, no user_id is added.
     */
    fun saveVote(type: Int, value: Int, videoId: Int, callBack: ResultCallback<VideoPlayerActivity, VideoVoteEntity>) {
        val data = ApiRequest.factory.create("App.Movie.SaveVote")
            .add("type", type.toString())
            .add("number", value.toString())
            .add("video_id", videoId.toString())
            .build()

        request(createService(ApiService::class.java).saveVote(data), callBack)
    }

    /**
     * Adds device details read from android.os.Build (brand, model and OS release) to the caller's
     * deviceId and sysId. videoOrChapterId is sent as id, and the StatusInfo reply is discarded.
     */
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
