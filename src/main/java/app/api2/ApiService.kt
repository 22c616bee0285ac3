/*
 * Declares the backend endpoints as a Retrofit interface, with each method returning an RxJava
 * Observable of the parsed reply. The endpoints cover video listings and search, episodes,
 * purchases, orders and refunds, coin voting and its rankings, tasks, sign-in, ads and feedback.
 * Each method is a POST to a dotted service path that Retrofit resolves against its base URL. All
 * methods but the two multipart uploads send their arguments as one string in the "data" HTTP
 * header and no body. Some paths are shared by two methods (App.MovieTag.Screening,
 * App.MovieHome.Position, App.MovieHome.Click, App.Transfer.Home), so each pair sends the same
 * kind of request under a different method name or parameter list.
 */
package app.api2

import base.BaseApi

import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.db.entity.VideoChapter
import com.ixtevo.playlet.entity.AdsEntity
import com.ixtevo.playlet.entity.AdsRankingEntity
import com.ixtevo.playlet.entity.CategoryEntity
import com.ixtevo.playlet.entity.ConsumeRecordInfo
import com.ixtevo.playlet.entity.DefaultReturn
import com.ixtevo.playlet.entity.EmailInfo
import com.ixtevo.playlet.entity.EvaluateEntity
import com.ixtevo.playlet.entity.FeedbackTypeInfo
import com.ixtevo.playlet.entity.FirstRechargeStatusEntity
import com.ixtevo.playlet.entity.GoogsInfo
import com.ixtevo.playlet.entity.HistoryVoteRankData
import com.ixtevo.playlet.entity.HomeChannelInfo
import com.ixtevo.playlet.entity.ImageUrlInfo
import com.ixtevo.playlet.entity.InsideGoodsEntity
import com.ixtevo.playlet.entity.LookAdsEntity
import com.ixtevo.playlet.entity.MealForPoolEntity
import com.ixtevo.playlet.entity.MsgInfo
import com.ixtevo.playlet.entity.OrderInfo
import com.ixtevo.playlet.entity.PayTxt
import com.ixtevo.playlet.entity.PaymentInfo
import com.ixtevo.playlet.entity.PersonalRankEntity
import com.ixtevo.playlet.entity.RechargeRecordInfo
import com.ixtevo.playlet.entity.RefundDetail
import com.ixtevo.playlet.entity.RefundOrder
import com.ixtevo.playlet.entity.RefundResult
import com.ixtevo.playlet.entity.RefundType
import com.ixtevo.playlet.entity.ServiceConfig
import com.ixtevo.playlet.entity.SignAdsInfoEntity
import com.ixtevo.playlet.entity.SignListInfo
import com.ixtevo.playlet.entity.SimpleReturn
import com.ixtevo.playlet.entity.StatusInfo
import com.ixtevo.playlet.entity.TaskListInfo
import com.ixtevo.playlet.entity.TaskRecordInfo
import com.ixtevo.playlet.entity.TaskReviewEntity
import com.ixtevo.playlet.entity.UidReturn
import com.ixtevo.playlet.entity.UserInfo
import com.ixtevo.playlet.entity.UserWeekRankEntity
import com.ixtevo.playlet.entity.VideoConsumeRecordInfo
import com.ixtevo.playlet.entity.VideoDetailInfo
import com.ixtevo.playlet.entity.VideoGalleryEntity
import com.ixtevo.playlet.entity.VideoHomeBannerInfo
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.entity.VideoVoteEntity
import com.ixtevo.playlet.entity.VipOpenRecordInfo
import com.ixtevo.playlet.entity.VoteGameTextEntity
import com.ixtevo.playlet.entity.VoteNewUserEntity
import com.ixtevo.playlet.entity.VoteVideoInfoEntity
import com.ixtevo.playlet.entity.WeekDiscountInfoEntity
import com.ixtevo.playlet.entity.WeekStatusEntity
import com.ixtevo.playlet.entity.ZhuanzhangRecord

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService : BaseApi {

    /**
     * 获取视频筛选页数据
     */
    @POST("App.MovieTag.Home")
    fun getCategoryHome(@Header("data") data: String): Observable<CategoryEntity>

    /**
     * 获取视频筛选页视频分页数据
     */
    @POST("App.MovieTag.Screening")
    fun listScreeningVideoPage(@Header("data") version: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * 获取视频筛选页视频列表
     */
    @POST("App.MovieTag.Screening")
    fun listScreeningVideos(@Header("data") version: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * 查询充值记录
     */
    @POST("App.Person.TopUpLog")
    fun listTopUpRecords(@Header("data") data: String): Observable<BaseListInfo<RechargeRecordInfo>>

    /**
     * 查询订阅记录
     */
    @POST("App.Payment.PayLog")
    fun listVipOpenRecords(@Header("data") data: String): Observable<BaseListInfo<VipOpenRecordInfo>>

    /**
     * 查询消耗记录
     */
    @POST("App.Person.ExpenseLog")
    fun listExpenseRecords(@Header("data") data: String): Observable<BaseListInfo<ConsumeRecordInfo>>

    /**
     * 查询消耗明细记录
     */
    @POST("App.Person.ExpenseMovie")
    fun listExpenseMovies(@Header("data") data: String): Observable<BaseListInfo<VideoConsumeRecordInfo>>

    /**
     * 获取视频排行列表
     **/
    @POST("App.Movie.Ranking")
    fun listRankingVideos(@Header("data") version: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * 获取转账记录列表
     **/
    @POST("App.Remit.GetRemitList")
    fun listRemitRecords(@Header("data") data: String): Observable<BaseListInfo<ZhuanzhangRecord>>

    /**
     * 获取转账记录by id
     **/
    @POST("App.Remit.GetRemitById")
    fun getRemitById(@Header("data") data: String): Observable<ZhuanzhangRecord>

    /**
     * 上传转账凭证
     **/
    @POST("App.Remit.EditRemitImg")
    fun editRemitImage(@Header("data") data: String): Observable<StatusInfo>

    /**
     * 转账取消
     **/
    @POST("App.Remit.EditRemitStatus")
    fun editRemitStatus(@Header("data") data: String): Observable<StatusInfo>

    /**
     * 获取视频排行榜
     */
    @POST("App.Movie.VipRanking")
    fun listVipRankingVideos(@Header("data") version: String): Observable<BaseListInfo<VideoInfo>>


    /**
     * 获取视频免费欣赏版排行榜
     */
    @POST("App.Movie.FreeRanking")
    fun listFreeRankingVideos(@Header("data") version: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * 视频主页首页视频信息流列表
     */
    @POST("App.MovieHome.Recommend")
    fun listHomeRecommend(@Header("data") version: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * 视频主页畅销榜视频列表
     */
    @POST("App.Movie.RecommendList")
    fun listRecommendedVideos(@Header("data") data: String): Observable<BaseListInfo<VideoGalleryEntity>>

    /**
     * 视频主页画质优选信息流列表
     */
    @POST("App.MovieHome.Quality")
    fun listHomeQuality(@Header("data") version: String): Observable<BaseListInfo<VideoInfo>>


    /**
     * 必看列表
     */
    @POST("App.MovieHome.MustLook")
    fun listMustLookVideos(@Header("data") version: String): Observable<BaseListInfo<VideoInfo>>


    /**
     * 最新列表
     */
    @POST("App.Movie.Past")
    fun listPastVideos(@Header("data") version: String): Observable<BaseListInfo<VideoInfo>>


    /**
     * 热门搜索列表
     */
    @POST("App.Movie.HotSearchVideoName")
    fun listHotSearchVideos(@Header("data") version: String): Observable<BaseListInfo<VideoInfo>>


    /**
     * 热播列表
     */
    @POST("App.Movie.HotQuery")
    fun listHotVideos(@Header("data") version: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * 视频查询
     */
    @POST("App.Movie.Query")
    fun queryVideos(@Header("data") version: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * 删除失效视频
     */
    @POST("App.Movie.DelPast")
    fun deletePastVideo(@Header("data") version: String): Observable<SimpleReturn>


    /**
     * 自动解锁开关设置
     */
    @POST("App.Person.AutoBuy")
    fun setAutoBuy(@Header("data") version: String): Observable<SimpleReturn>

    /**
     * 自动解锁列表
     */
    @POST("App.Person.AutoBuyListMovie")
    fun listAutoBuyMovies(@Header("data") data: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * 自动解锁新增
     */
    @POST("App.Person.AutoBuyMovie")
    fun autoBuyMovie(@Header("data") data: String): Observable<SimpleReturn>


    /**
     * 添加我的视频
     */
    @POST("App.Movie.AddMovieMine")
    fun addMyVideo(@Header("data") version: String): Observable<SimpleReturn>


    /**
     * 删除我的视频
     */
    @POST("App.Movie.DelMovieMine")
    fun deleteMyVideo(@Header("data") version: String): Observable<SimpleReturn>


    /**
     * 获取默认添加我的列表
     */
    @POST("App.Movie.DefaultMovieMine")
    fun listDefaultMyVideos(@Header("data") version: String): Observable<BaseListInfo<VideoInfo>>


    /**
     * 我的标题列表
     */
    @POST("App.Movie.MovieMineBanner")
    fun listMyBanners(@Header("data") version: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * 我的列表
     */
    @POST("App.Movie.MovieMineList")
    fun listMyVideos(@Header("data") version: String): Observable<BaseListInfo<VideoInfo>>


    /**
     * 首页资源位 （除首页轮播图之外） 引导条
     */
    @POST("App.MovieHome.Banner")
    fun listHomeBanners(@Header("data") version: String): Observable<BaseListInfo<VideoHomeBannerInfo>>

    /**
     * 首页资源位 （除首页轮播图之外） 资源位
     */
    @POST("App.MovieHome.Position")
    fun listHomePositionBanners(@Header("data") version: String): Observable<BaseListInfo<VideoHomeBannerInfo>>


    /**
     * 首页资源位 （除首页轮播图之外） 单列
     */
    @POST("App.MovieHome.Position")
    fun listHomeSingleBanners(@Header("data") version: String): Observable<BaseListInfo<VideoHomeBannerInfo>>

    /**
     * 首页资源位点击上报
     */
    @POST("App.MovieHome.Click")
    fun reportHomeClick(@Header("data") version: String): Observable<StatusInfo>

    /**
     * 首页资源位点击上报
     */
    @POST("App.MovieHome.Click")
    fun reportHomeItemClick(@Header("data") version: String): Observable<StatusInfo>


    /**
     * 获取Email
     */
    @POST("App.MovieHome.Email")
    fun getEmailInfo(@Header("data") version: String): Observable<EmailInfo>


    /**
     * 获取连续访问
     */
    @POST("App.MovieHome.Depth")
    fun getHomeDepth(@Header("data") version: String): Observable<StatusInfo>


    /**
     * 获取uid
     */
    @POST("App.MovieHome.Visitor")
    fun getVisitorUid(@Header("data") version: String): Observable<UidReturn>

    /**
     * 首页频道列表
     */
    @POST("App.Home.Channel")
    fun listHomeChannels(@Header("data") version: String): Observable<BaseListInfo<HomeChannelInfo>>

    /**
     * 登陆
     */
    @POST("App.SignIn.Firebase")
    fun signIn(@Header("data") version: String): Observable<UserInfo>

    /**
     * 获取用户信息
     */
    @POST("App.Person.QueryInfo")
    fun queryUserInfo(@Header("data") version: String): Observable<UserInfo>

    /**
     * 更新用户信息
     */
    @POST("App.Person.Update")
    fun updateUserInfo(@Header("data") version: String): Observable<UserInfo>

    /**
     * 更新id
     */
    @POST("App.Person.UpdateBySysId")
    fun updateUserBySysId(@Header("data") version: String): Observable<UserInfo>

    /**
     * 锁定uid
     */
    @POST("App.Person.lockUser")
    fun lockUser(@Header("data") version: String): Observable<UserInfo>


    /**
     * 获取视频详情
     */
    @POST("App.Movie.Info")
    fun getVideoDetail(@Header("data") version: String): Observable<VideoDetailInfo>

    /**
     * 获取分集列表
     */
    @POST("App.Movie.EpisodeV2")
    fun listEpisodesV2(@Header("data") version: String): Observable<BaseListInfo<VideoChapter>>

    /**
     * 查询分集信息
     */
    @POST("App.MovieEpisode.Info")
    fun getEpisodeInfo(@Header("data") version: String): Observable<VideoChapter>

    /**
     * 指数上报分集调用
     */
    @POST("App.MovieEpisode.LookLog")
    fun logEpisodeView(@Header("data") data: String): Observable<StatusInfo>

    /**
     * 分集时长上报
     */
    @POST("App.MovieEpisode.LookTime")
    fun reportEpisodeWatchTime(@Header("data") version: String): Observable<SimpleReturn>

    /**
     * 投币排行榜
     */
    @POST("App.Movie.VoteWeekUser")
    fun listWeeklyVoteUserRank(@Header("data") data: String): Observable<BaseListInfo<PersonalRankEntity>>

    /**
     * 投币排行榜（指定星期）
     */
    @POST("App.Movie.VoteWeekList")
    fun listWeeklyVoteVideos(@Header("data") data: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * 投币新手榜
     */
    @POST("App.Movie.GetVoteNewUser")
    fun getVoteNewUsers(@Header("data") data: String): Observable<BaseListInfo<VoteNewUserEntity>>

    /**
     * 投币游戏文案
     */
    @POST("App.Movie.VoteGameText")
    fun getVoteGameText(@Header("data") data: String): Observable<VoteGameTextEntity>

    /**
     * 投币
     */
    @POST("App.Movie.SaveVote")
    fun saveVote(@Header("data") data: String): Observable<VideoVoteEntity>

    /**
     * 当前周榜单列表（视频列表）
     */
    @POST("App.Movie.VoteCurrentWeekList")
    fun listCurrentWeekVoteVideos(@Header("data") data: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * 当前周榜单列表（用户列表）
     */
    @POST("App.Movie.VoteCurrentWeekUser")
    fun listCurrentWeekVoteUsers(@Header("data") data: String): Observable<BaseListInfo<PersonalRankEntity>>

    /**
     * 当前投币用户可投币视频信息
     */
    @POST("App.Movie.VideoVoteInfo")
    fun getVideoVoteInfo(@Header("data") data: String): Observable<VoteVideoInfoEntity>

    /**
     * 历史投币对象列表
     */
    @POST("App.Movie.VoteWeekHistoryList")
    fun listVoteHistory(@Header("data") data: String): Observable<BaseListInfo<HistoryVoteRankData>>

    /**
     * 获取排行榜用户投币信息
     */
    @POST("App.Movie.FindWeekUserRank")
    fun findWeekUserRank(@Header("data") version: String): Observable<BaseListInfo<UserWeekRankEntity>>

    /**
     * 上传文件
     */
    @Multipart
    @POST("App.Transfer.Home")
    fun uploadFile(
        @Query("service") service: String,
        @Query("lang_type") lang_type: String,
        @Part file: MultipartBody.Part?,
        @Query("path") path: String,
        @Query("sign") sign: String,
        @Query("os_type") os_type: String,
        @Query("version_code") version_code: String
    ): Observable<ImageUrlInfo>

    /**
     * 购买视频播放地址
     */
    @POST("App.Movie.BuyVideo")
    fun buyVideo(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 购买剧集播放地址
     */
    @POST("App.MovieEpisode.BuySeparately")
    fun buyEpisodeSeparately(@Header("data") version: String): Observable<SimpleReturn>

    /**
     * 查询订阅商品
     */
    @POST("App.Merchandise.HomeV2")
    fun listHomeGoods(@Header("data") version: String): Observable<BaseListInfo<GoogsInfo>>

    /**
     * 刷新订单
     */
    @POST("App.Payment.CheckOrder")
    fun checkOrder(@Header("data") version: String): Observable<SimpleReturn>

    /**
     * 刷新订单by线上paypal支付
     */
    @POST("App.Payment.CheckOrderByPaypal")
    fun checkPaypalOrder(@Header("data") version: String): Observable<SimpleReturn>

    /**
     * 生成订单
     */
    @POST("App.Payment.GenerateOrder")
    fun generateOrder(@Header("data") version: String): Observable<OrderInfo>

    /**
     * 支付错误类型提交
     */
    @POST("App.Payment.PayError")
    fun reportPayError(@Header("data") version: String): Observable<SimpleReturn>

    /**
     * 获取服务器配置
     */
    @POST("App.Commence.Configuration")
    fun getServiceConfig(@Header("data") version: String): Observable<ServiceConfig>

    /**
     * 获取支付文案
     */
    @POST("App.Commence.Paytxt")
    fun getPayText(@Header("data") data: String): Observable<PayTxt>


    /**
     * 获取退款分类列表
     */
    @POST("App.Refund.Categorization")
    fun listRefundTypes(@Header("data") data: String): Observable<BaseListInfo<RefundType>>


    /**
     * 获取退款订单列表
     */
    @POST("App.Refund.OrderList")
    fun listRefundOrders(@Header("data") data: String): Observable<BaseListInfo<RefundOrder>>

    /**
     * 发起退款申请
     */
    @POST("App.Refund.SubmitRefund")
    fun submitRefund(@Header("data") data: String): Observable<StatusInfo>

    /**
     * 退款申请结果列表
     */
    @POST("App.Refund.RefundList")
    fun listRefundResults(@Header("data") data: String): Observable<BaseListInfo<RefundResult>>

    /**
     * 退款申请结果详情
     */
    @POST("App.Refund.Details")
    fun getRefundDetail(@Header("data") data: String): Observable<RefundDetail>

    /**
     * 问题反馈类型列表
     */
    @POST("App.Feedback_All.Type")
    fun listFeedbackTypes(@Header("data") version: String): Observable<BaseListInfo<FeedbackTypeInfo>>

    /**
     * 问题反馈提交
     */
    @POST("App.Feedback_All.Add")
    fun submitFeedback(@Header("data") data: String): Observable<StatusInfo>

    /**
     * 获取支付信息
     */
    @POST("App.Station.Home")
    fun getStationPayment(@Header("data") version: String): Observable<PaymentInfo>


    /**
     * 获取回复信息
     */
    @POST("App.Person.Replies")
    fun getReplies(@Header("data") version: String): Observable<MsgInfo>

    /**
     * 系统图片上传
     */
    @Multipart
    @POST("App.Transfer.Home")
    fun uploadImageWithChannel(
        @Query("service") service: String,
        @Query("lang_type") lang_type: String,
        @Query("version_code") version_code: String,
        @Query("channel") channel: String,
        @Query("os_type") os_type: String,
        @Part file: MultipartBody.Part?,
        @Query("path") path: String,
        @Query("sign") sign: String
    ): Observable<ImageUrlInfo>


    /**
     * 首月折扣信息
     */
    @POST("App.Merchandise.Week")
    fun getWeekDiscount(@Header("data") data: String): Observable<WeekDiscountInfoEntity>



    /**
     * 任务列表
     */
    @POST("App.PersonTask.QueryList2")
    fun listTasks(@Header("data") version: String): Observable<TaskListInfo>

    /**
     * 任务记录
     */
    @POST("App.PersonTask.Record")
    fun listTaskRecords(@Header("data") data: String): Observable<BaseListInfo<TaskRecordInfo>>

    /**
     * 获取签到广告
     */
    @POST("App.PersonSign.SignInAds")
    fun getSignInAds(@Header("data") data: String): Observable<SignAdsInfoEntity>

    /**
     * 签到列表
     */
    @POST("App.PersonSign.QueryList")
    fun listSignRecords(@Header("data") version: String): Observable<BaseListInfo<SignListInfo>>

    /**
     * 签到操作
     */
    @POST("App.PersonSign.SignIn")
    fun signIn2(@Header("data") version: String): Observable<BaseListInfo<SimpleReturn>>

    /**
     * 签到广告领取奖励
     */
    @POST("App.PersonTask.SignRewardAds")
    fun claimSignRewardAds(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 任务动作
     */
    @POST("App.PersonTask.TaskRewardAds")
    fun claimTaskReward(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 新用户登录上报
     */
    @POST("App.PersonTask.newUserLogin")
    fun reportNewUserLogin(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 任务动作上报
     */
    @POST("App.PersonTask.ReportAdsShow")
    fun reportAdShow(@Header("data") data: String): Observable<AdsEntity>


    /**
     * 任务动作点击上报
     */
    @POST("App.PersonTask.ReportAdsClick")
    fun reportAdClick(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 显示免费广告
     */
    @POST("App.PersonTask.FreeAdsShow")
    fun showFreeAd(@Header("data") data: String): Observable<AdsEntity>


    /**
     * 上传免费广告点击
     */
    @POST("App.PersonTask.FreeAdsClick")
    fun reportFreeAdClick(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 显示横幅广告
     */
    @POST("App.PersonTask.BannerAdsShow")
    fun showBannerAd(@Header("data") data: String): Observable<AdsEntity>


    /**
     * 上传横幅广告点击
     */
    @POST("App.PersonTask.BannerAdsClick")
    fun reportBannerAdClick(@Header("data") data: String): Observable<SimpleReturn>


    /**
     * 上传购买广告点击
     */
    @POST("App.PersonTask.BuyAdsClick")
    fun reportBuyAdClick(@Header("data") data: String): Observable<SimpleReturn>


    /**
     * 任务送金币
     */
    @POST("App.PersonTask.QueryTaskGift")
    fun queryTaskGift(@Header("data") version: String): Observable<SimpleReturn>

    /**
     * 任务送金币广告
     */
    @POST("App.PersonTask.QueryTaskGiftAds")
    fun queryTaskGiftAds(@Header("data") version: String): Observable<BaseListInfo<DefaultReturn>>


    /**
     * 保存广告观看记录
     */
    @POST("App.PersonTask.SaveTaskLookAds")
    fun saveTaskLookAds(@Header("data") data: String): Observable<LookAdsEntity>


    /**
     * 上传广告评级
     */
    @POST("App.PersonTask.SaveAppStar")
    fun saveAppStar(@Header("data") data: String): Observable<DefaultReturn>

    /**
     * 查看广告评级
     */
    @POST("App.PersonTask.QueryAppStar")
    fun queryAppStar(@Header("data") data: String): Observable<EvaluateEntity>


    /**
     * 上传广告图
     */
    @POST("App.PersonTask.SubmitTaskAdsCert")
    fun submitTaskAdsCert(@Header("data") data: String): Observable<StatusInfo>


    /**
     * 查询广告图
     */
    @POST("App.PersonTask.QueryTaskAdsCert")
    fun queryTaskAdsCertificates(@Header("data") data: String): Observable<BaseListInfo<TaskReviewEntity>>


    /**
     * 排行列表
     */
    @POST("App.PersonTask.QueryTaskAdsRank")
    fun queryTaskAdsRanking(@Header("data") version: String): Observable<AdsRankingEntity>


    /**
     * 上传钱包支付交易id
     */
    @POST("App.Event.TiktokCompletePayment")
    fun reportTiktokPayment(@Header("data") data: String): Observable<SimpleReturn>


    /**
     * 上传订单创建
     */
    @POST("App.Event.TiktokAddToCart")
    fun reportTiktokAddToCart(@Header("data") data: String): Observable<SimpleReturn>



    /**
     * 获取上线商品首页
     */
    @POST("App.Merchandise.Inside")
    fun getInsideGoods(@Header("data") data: String): Observable<InsideGoodsEntity>


    /**
     * 首月折扣信息
     */
    @POST("App.Merchandise.isWeek")
    fun getWeekStatus(@Header("data") data: String): Observable<WeekStatusEntity>

    /**
     * 获取封尾
     */
    @POST("App.Merchandise.last")
    fun getLastMeal(@Header("data") data: String): Observable<MealForPoolEntity>


    /**
     * 首月折扣信息
     */
    @POST("App.Merchandise.isLast")
    fun getFirstRechargeStatus(@Header("data") data: String): Observable<FirstRechargeStatusEntity>

    /**
     * 保存封尾
     */
    @POST("App.Merchandise.Savelast")
    fun saveLastGoods(@Header("data") data: String): Observable<SimpleReturn>


}
