/*
 * Holds the app's shared constants in one singleton: API method names in dotted App.Module.Action
 * form, query-path fragments that start with "?s=" and stop at an open parameter, string keys for
 * stored values and Intent extras, date-format patterns and small integer codes. Every member is a
 * compile-time constant except host, the one mutable field. Internal members are visible only
 * inside this module, and the rest are public. Several constants share a value with another
 * constant; those pairs are marked where they occur.
 */
package app.user

/**
 * App常用常量
 * */
object AppConstants {
    //--------------------------------------固定值--------------------------
    internal const val QUERY_PREFIX = "?s="
    internal const val EMPTY = ""
    internal const val VIP_TYPE = "vip_type"
    internal const val CONTENT_TYPE = "content_type"
    /**
     * This is a separate literal and is not built from WEBSITE_HOST, so editing the host constant
     * leaves this URL unchanged.
     */
    const val WEBSITE_URL = "https://www.shortdrama-app.example"
    const val WEBSITE_HOST = "www.shortdrama-app.example"
    /**
     * Starts equal to WEBSITE_HOST. Because it is a var on a singleton, any reassignment is seen
     * by every later reader in the process, while WEBSITE_URL and WEBSITE_HOST keep their literal
     * values.
     */
    var host = WEBSITE_HOST

    /**
     * Starts with the same "?s=" as QUERY_PREFIX, then a method name and fixed parameters. It
     * stops right after "name=", so a caller appends that parameter's value.
     */
    const val CONSENT_HOME_URL_PATH =
        "?s=App.Consent.Home&company=示例影视&name="

    /**
     * Same shape as CONSENT_HOME_URL_PATH; only the method name after "?s=" differs.
     */
    const val PRIVACY_HOME_URL_PATH =
        "?s=App.Confidentiality.Home&company=示例影视&name="

    // App
    internal const val API_COMMENCE_CONFIGURATION = "App.Commence.Configuration" // APP启动-配置信息
    /**
     * The API_ values carry no "?s=" prefix. Joining one to QUERY_PREFIX gives the form the _PATH
     * constants spell out; for example, QUERY_PREFIX + API_COMMENCE_PAYTXT is
     * "?s=App.Commence.Paytxt".
     */
    internal const val API_COMMENCE_PAYTXT = "App.Commence.Paytxt" // App.Commence.Paytxt
    internal const val API_HOME_CHANNEL = "App.Home.Channel" // App.Home.Channel 获取渠道

    /**
     * Ends at "lang_type=", so the caller appends the language value. Unlike the two paths above,
     * it carries no fixed parameters.
     */
    const val SVIP_CONSENT_URL_PATH = "?s=App.Consent.Svip&lang_type="

    //领取优惠券
    const val COUPON_LIST_PATH = "?s=App.Feedback_All.CoupList&user_id="


    // == 首页 ==
    const val API_MOVIE_HOME_BANNER = "App.MovieHome.Banner" // App.MovieHome.Banner
    /**
     * This value is under the MovieHome module and the next is under Movie, so the two strings
     * differ even though the constant names look alike.
     */
    const val API_MOVIE_HOME_RECOMMEND = "App.MovieHome.Recommend" // App.MovieHome.Recommend
    const val API_MOVIE_RECOMMEND_LIST = "App.Movie.RecommendList" // App.Movie.RecommendList
    const val API_MOVIE_HOME_QUALITY = "App.MovieHome.Quality" // App.MovieHome.Quality
    const val API_MOVIE_HOME_MUST_LOOK = "App.MovieHome.MustLook" // App.MovieHome.MustLook
    /**
     * This value and the next are repeated by API_MOVIE_HOME_POSITION_2 and API_MOVIE_HOME_CLICK_2
     * further down. Each pair is interchangeable, but editing one constant does not change its
     * twin.
     */
    const val API_MOVIE_HOME_POSITION = "App.MovieHome.Position" // App.MovieHome.Position
    const val API_MOVIE_HOME_CLICK = "App.MovieHome.Click" // App.MovieHome.Click
    const val API_STATION_HOME = "App.Station.Home" // App.Station.Home
    const val API_MOVIE_INFO = "App.Movie.Info" // App.Movie.Info 获取该视频的数据
    const val API_MOVIE_PAST = "App.Movie.Past" // App.Movie.Past History
    const val API_MOVIE_EPISODE_INFO = "App.MovieEpisode.Info" // App.MovieEpisode.Info 获取视频选集
    const val API_MOVIE_BUY_VIDEO = "App.Movie.BuyVideo" // App.Movie.BuyVideo 购买视频
    const val API_MOVIE_EPISODE_V2 = "App.Movie.EpisodeV2" // App.Movie.EpisodeV2
    const val API_MOVIE_EPISODE_LOOK_LOG = "App.MovieEpisode.LookLog" // App.MovieEpisode.LookLog
    const val API_MOVIE_EPISODE_LOOK_TIME = "App.MovieEpisode.LookTime" // App.MovieEpisode.LookTime
    const val API_MOVIE_EPISODE_BUY_SEPARATELY = "App.MovieEpisode.BuySeparately" // App.MovieEpisode.BuySeparately

    const val API_TRANSFER_HOME = "App.Transfer.Home" // App.Transfer.Home


    // == 我的 ==
    // 登录
    internal const val API_SIGN_IN_FIREBASE = "App.SignIn.Firebase" // App.SignIn.Firebase

    /**
     * The method part "lockUser" starts with a lower-case letter, unlike most values here; callers
     * get the literal, whatever the constant name suggests.
     */
    const val API_PERSON_LOCK_USER = "App.Person.lockUser" // App.Person.lockUser
    const val API_PERSON_UPDATE_BY_SYS_ID = "App.Person.UpdateBySysId" // App.Person.UpdateBySysId

    const val API_MOVIE_HOME_EMAIL = "App.MovieHome.Email" // App.MovieHome.Email 获取客服
    const val API_PERSON_REPLIES = "App.Person.Replies" // App.Person.Replies 获取回复列表

    // 意见反馈
    internal const val API_FEEDBACK_ADD = "App.Feedback_All.Add" // App.Feedback_All.Add

    internal const val API_FEEDBACK_TYPE = "App.Feedback_All.Type" // App.Feedback_All.Type

    // 充值
    const val API_PERSON_AUTO_BUY = "App.Person.AutoBuy" // App.Person.AutoBuy
    const val API_PERSON_AUTO_BUY_MOVIE = "App.Person.AutoBuyMovie" // App.Person.AutoBuyMovie
    const val API_PERSON_AUTO_BUY_LIST_MOVIE = "App.Person.AutoBuyListMovie" // App.Person.AutoBuyListMovie
    const val API_PAYMENT_CHECK_ORDER = "App.Payment.CheckOrder" // App.Payment.CheckOrder
    const val API_PAYMENT_CHECK_ORDER_BY_PAYPAL = "App.Payment.CheckOrderByPaypal"
    const val API_PAYMENT_GENERATE_ORDER = "App.Payment.GenerateOrder" // App.Payment.GenerateOrder
    const val API_PAY_GOOGLE_ORDER_SAVE = "App.Pay.GoogleOrderSave" // App.Pay.GoogleOrderSave
    /**
     * Savelast, isLast and last are three distinct method names whose casing does not follow the
     * constant names, so each must be used exactly as written.
     */
    const val API_MERCHANDISE_SAVE_LAST = "App.Merchandise.Savelast" // App.Merchandise.Savelast
    const val API_MERCHANDISE_IS_LAST = "App.Merchandise.isLast" // App.Merchandise.isLast
    const val API_MERCHANDISE_INSIDE = "App.Merchandise.Inside" // App.Merchandise.Inside
    const val API_MERCHANDISE_HOME_V2 = "App.Merchandise.HomeV2" // App.Merchandise.HomeV2
    /**
     * Week and isWeek form the same plain/is pair as last and isLast.
     */
    const val API_MERCHANDISE_WEEK = "App.Merchandise.Week" // App.Merchandise.Week
    const val API_MERCHANDISE_IS_WEEK = "App.Merchandise.isWeek" // App.Merchandise.isWeek
    const val API_MERCHANDISE_LAST = "App.Merchandise.last" // App.Merchandise.last

    const val API_PERSON_QUERY_INFO = "App.Person.QueryInfo" // App.Person.QueryInfo 获取用户信息
    const val API_PAYMENT_PAY_LOG = "App.Payment.PayLog" // App.Payment.PayLog
    const val API_PAYMENT_PAY_ERROR = "App.Payment.PayError" // App.Payment.PayError 支付错误日志上传
    const val API_PERSON_UPDATE = "App.Person.Update" // App.Person.Update 更新用户信息
    const val API_PERSON_TOP_UP_LOG = "App.Person.TopUpLog" // App.Person.TopUpLog
    const val API_PERSON_EXPENSE_LOG = "App.Person.ExpenseLog" // App.Person.ExpenseLog
    const val API_PERSON_EXPENSE_MOVIE = "App.Person.ExpenseMovie" // App.Person.ExpenseMovie

    const val API_MOVIE_TAG_HOME = "App.MovieTag.Home" // App.MovieTag.Home

    // 排行榜
    const val API_MOVIE_VIP_RANKING = "App.Movie.VipRanking" // App.Movie.VipRanking 会员排行榜
    const val API_MOVIE_FREE_RANKING = "App.Movie.FreeRanking" // App.Movie.FreeRanking 免费排行榜
    const val API_MOVIE_RANKING = "App.Movie.Ranking" // App.Movie.Ranking

    const val API_MOVIE_QUERY = "App.Movie.Query" // App.Movie.Query

    const val API_MOVIE_HOT_QUERY = "App.Movie.HotQuery" // App.Movie.HotQuery 最热搜索
    const val API_MOVIE_HOT_SEARCH_VIDEO_NAME = "App.Movie.HotSearchVideoName" // 热搜词条
    const val API_MOVIE_TAG_SCREENING = "App.MovieTag.Screening" // App.MovieTag.Screening 获取影片类型、地区

    // My List
    const val API_MOVIE_MOVIE_MINE_LIST = "App.Movie.MovieMineList" // App.Movie.MovieMineList
    const val API_MOVIE_DEL_MOVIE_MINE = "App.Movie.DelMovieMine" // App.Movie.DelMovieMine 删除我的片单
    const val API_MOVIE_ADD_MOVIE_MINE = "App.Movie.AddMovieMine" // App.Movie.AddMovieMine
    const val API_MOVIE_DEFAULT_MOVIE_MINE = "App.Movie.DefaultMovieMine" // App.Movie.DefaultMovieMine
    const val API_MOVIE_MOVIE_MINE_BANNER = "App.Movie.MovieMineBanner" // App.Movie.MovieMineBanner

    /**
     * Same value as API_MOVIE_TAG_SCREENING. The two constants are interchangeable and stay equal
     * only if both are edited together.
     */
    const val API_MOVIE_TAG_SCREENING_2 = "App.MovieTag.Screening"
    const val API_MOVIE_HOME_CLICK_2 = "App.MovieHome.Click" // App.MovieHome.Click
    const val API_MOVIE_HOME_POSITION_2 = "App.MovieHome.Position" // App.MovieHome.Position
    /**
     * Unlike the two constants above it, this value has no twin elsewhere in the object.
     */
    const val API_MOVIE_HOME_DEPTH = "App.MovieHome.Depth" // App.MovieHome.Depth

    // 观看历史
    const val API_MOVIE_DEL_PAST = "App.Movie.DelPast" // App.Movie.DelPast

    // 订单管理
    const val API_REFUND_DETAILS = "App.Refund.Details" // App.Refund.Details 获取退款详情
    const val API_REFUND_CATEGORIZATION = "App.Refund.Categorization" // App.Refund.Categorization
    const val API_REFUND_SUBMIT_REFUND = "App.Refund.SubmitRefund" // App.Refund.SubmitRefund 提交退款申请

    //订单管理
    const val API_REFUND_ORDER_LIST = "App.Refund.OrderList" // App.Refund.OrderList 订单列表
    const val API_REFUND_REFUND_LIST = "App.Refund.RefundList"
    const val API_REMIT_EDIT_REMIT_STATUS = "App.Remit.EditRemitStatus" // App.Remit.EditRemitStatus
    const val API_REMIT_EDIT_REMIT_IMG = "App.Remit.EditRemitImg" // App.Remit.EditRemitImg
    const val API_REMIT_GET_REMIT_BY_ID = "App.Remit.GetRemitById" // App.Remit.GetRemitById
    const val API_REMIT_GET_REMIT_LIST = "App.Remit.GetRemitList" // App.Remit.GetRemitList
    /**
     * These and the following lower-case constants are not in App.Module.Action form; each value
     * is its constant name written in lower case.
     */
    const val PAYED_NOT_COMPLETED = "payed_not_completed"
    const val PAYED_AND_COMPLETED = "payed_and_completed"
    const val GOOGLE_PAY_SUCCESS = "google_pay_success"
    const val GOOGLE_PAY_COINS = "google_pay_coins"
    const val PAYPAL_PAY_SUCCESS = "paypal_pay_success"
    /**
     * Uses the usual Java date-pattern letters: upper-case MM is the month, lower-case mm is
     * minutes, and HH is the 24-hour clock. The result is 16 characters: a four-digit year,
     * two-digit month and day joined by dashes, a space, then hours:minutes.
     */
    const val DATE_FORMAT_FULL = "yyyy-MM-dd HH:mm"
    /**
     * The date part of DATE_FORMAT_FULL alone, always 10 characters.
     */
    const val DATE_FORMAT_DAY = "yyyy-MM-dd"
    /**
     * The time part alone, 5 characters; 2:05 in the afternoon formats as 14:05.
     */
    const val DATE_FORMAT_TIME = "HH:mm"
    /**
     * DATE_FORMAT_FULL without the year, 11 characters.
     */
    const val DATE_FORMAT_MONTH_TIME = "MM-dd HH:mm"
    const val ADS_DEVICE_WATCH_AD_TYPE = "ads_device_watch_ad_type"

    const val NEW_USER_IS_WATCHED_ADS = "new_user_is_watched_ads"
    /**
     * Works as a pair with ADS_DEVICE_WATCH_AD_FREE_COUNT: the date tells which day that count
     * belongs to. ADS_DEVICE_LAST_WATCH_VIDEO_DATE and ADS_DEVICE_WATCH_VIDEO_COUNT form the same
     * kind of pair.
     */
    const val ADS_DEVICE_LAST_WATCH_AD_FREE_DATE =
        "ads_device_last_watch_ad_free_date" //当日观看免费广告时间

    const val ADS_DEVICE_LAST_WATCH_VIDEO_DATE = "ads_device_last_watch_video_date" //当日观看付费时间
    const val ADS_DEVICE_WATCH_AD_FREE_COUNT = "ads_device_watch_ad_free_count" //当日观看免费广告数量
    const val ADS_DEVICE_WATCH_VIDEO_COUNT = "ads_device_watch_video_count" //当日观看付费数量
    const val API_MOVIE_HOME_VISITOR = "App.MovieHome.Visitor" // App.MovieHome.Visitor
    const val API_MOVIE_GET_VOTE_NEW_USER = "App.Movie.GetVoteNewUser" // App.Movie.GetVoteNewUser
    /**
     * The vote lookups come in current-week and general variants: VoteCurrentWeekList with
     * VoteWeekList, and VoteCurrentWeekUser with VoteWeekUser.
     */
    const val API_MOVIE_VOTE_CURRENT_WEEK_LIST = "App.Movie.VoteCurrentWeekList" // App.Movie.VoteCurrentWeekList
    const val API_MOVIE_VOTE_WEEK_LIST = "App.Movie.VoteWeekList" // App.Movie.VoteWeekList
    const val API_MOVIE_VOTE_CURRENT_WEEK_USER = "App.Movie.VoteCurrentWeekUser" // App.Movie.VoteCurrentWeekUser
    const val API_MOVIE_VOTE_WEEK_USER = "App.Movie.VoteWeekUser" // App.Movie.VoteWeekUser
    const val API_MOVIE_VOTE_GAME_TEXT = "App.Movie.VoteGameText" // App.Movie.VoteGameText
    const val API_MOVIE_VOTE_WEEK_HISTORY_LIST = "App.Movie.VoteWeekHistoryList" // App.Movie.VoteWeekHistoryList
    const val API_MOVIE_SAVE_VOTE = "App.Movie.SaveVote" // App.Movie.SaveVote
    const val API_MOVIE_FIND_WEEK_USER_RANK = "App.Movie.FindWeekUserRank" // App.Movie.FindWeekUserRank
    const val API_MOVIE_VIDEO_VOTE_INFO = "App.Movie.VideoVoteInfo" // App.Movie.VideoVoteInfo 获取用户票数
    const val API_PERSON_TASK_NEW_USER_LOGIN = "App.PersonTask.newUserLogin"
    const val API_PERSON_TASK_SIGN_REWARD_ADS = "App.PersonTask.SignRewardAds" // App.PersonTask.SignRewardAds
    const val API_PERSON_SIGN_QUERY_LIST = "App.PersonSign.QueryList" // App.PersonSign.QueryList
    const val API_PERSON_SIGN_SIGN_IN = "App.PersonSign.SignIn" // App.PersonSign.SignIn
    const val API_PERSON_SIGN_SIGN_IN_ADS = "App.PersonSign.SignInAds" // App.PersonSign.SignInAds
    const val API_PERSON_TASK_TASK_REWARD_ADS = "App.PersonTask.TaskRewardAds" // App.PersonTask.TaskRewardAds
    const val API_PERSON_TASK_QUERY_LIST2 = "App.PersonTask.QueryList2" // App.PersonTask.QueryList2 任务列表
    const val API_PERSON_TASK_RECORD = "App.PersonTask.Record" // App.PersonTask.Record
    /**
     * The constant name leaves out the "Task" that the value keeps. The next constant adds "Ads"
     * to the same value stem.
     */
    const val API_PERSON_TASK_QUERY_GIFT = "App.PersonTask.QueryTaskGift" // 获取礼包列表
    const val API_PERSON_TASK_QUERY_GIFT_ADS = "App.PersonTask.QueryTaskGiftAds" // App.PersonTask.QueryTaskGiftAds
    const val API_PERSON_TASK_QUERY_ADS_CERT = "App.PersonTask.QueryTaskAdsCert" // App.PersonTask.QueryTaskAdsCert
    const val API_PERSON_TASK_SUBMIT_TASK_ADS_CERT = "App.PersonTask.SubmitTaskAdsCert" // App.PersonTask.SubmitTaskAdsCert
    const val API_PERSON_TASK_QUERY_ADS_RANK = "App.PersonTask.QueryTaskAdsRank" // App.PersonTask.QueryTaskAdsRank 获取广告排行榜
    const val API_PERSON_TASK_QUERY_APP_STAR = "App.PersonTask.QueryAppStar" // App.PersonTask.QueryAppStar
    const val API_PERSON_TASK_SAVE_APP_STAR = "App.PersonTask.SaveAppStar" // App.PersonTask.SaveAppStar
    const val API_PERSON_TASK_SAVE_TASK_LOOK_ADS = "App.PersonTask.SaveTaskLookAds" // App.PersonTask.SaveTaskLookAds 保存看视频的日志

    /**
     * Banner, Free and Report ads each have a Show method and a Click method; BuyAdsClick below
     * has no Show counterpart.
     */
    const val API_PERSON_TASK_BANNER_ADS_SHOW = "App.PersonTask.BannerAdsShow" // App.PersonTask.BannerAdsShow Banner广告曝光
    const val API_PERSON_TASK_BANNER_ADS_CLICK = "App.PersonTask.BannerAdsClick" // App.PersonTask.BannerAdsClick Banner广告点击
    const val API_PERSON_TASK_FREE_ADS_SHOW = "App.PersonTask.FreeAdsShow" // App.PersonTask.FreeAdsShow 免费广告曝光
    const val API_PERSON_TASK_FREE_ADS_CLICK = "App.PersonTask.FreeAdsClick" // App.PersonTask.FreeAdsClick 免费广告点击
    const val API_PERSON_TASK_REPORT_ADS_SHOW = "App.PersonTask.ReportAdsShow" // App.PersonTask.ReportAdsShow
    const val API_PERSON_TASK_REPORT_ADS_CLICK = "App.PersonTask.ReportAdsClick" // App.PersonTask.ReportAdsClick
    const val API_PERSON_TASK_BUY_ADS_CLICK = "App.PersonTask.BuyAdsClick" // App.PersonTask.BuyAdsClick
    const val API_EVENT_TIKTOK_ADD_TO_CART = "App.Event.TiktokAddToCart" // App.Event.TiktokAddToCart  Event TiktokAddToCart 事件
    const val API_EVENT_TIKTOK_COMPLETE_PAYMENT = "App.Event.TiktokCompletePayment" // App.Event.TiktokCompletePayment Event TiktokCompletePayment 事件
    /**
     * Flag-style keys with an "is_" prefix, the same naming used by IS_GO_FROM_DEEPLINK and the
     * HIDE_ keys further down.
     */
    const val IS_VIDEOSHELF = "is_videoshelf"
    const val IS_GO_FROM_VIDEOSHELF = "is_go_from_videoshelf"
    const val IS_SHOWED_EVALUATE = "is_showed_evaluate"
    const val VIDEO_RECOMMEND_ID = "video_recommend_id"
    /**
     * Both image keys end in "_date"; the second differs only by the added "_text".
     */
    const val EVENT_IMAGE_DATE = "event_image_date"
    const val EVENT_IMAGE_TEXT_DATE = "event_image_text_date"


    /**
     * 以下是IntentExtra 存值key
     */
    // 视频id
    const val VIDEO_ID = "video_id"
    /**
     * Placed among the Intent extra keys under the doc comment above, between VIDEO_ID and
     * CHAPTER_ID.
     */
    const val IS_GO_FROM_DEEPLINK = "is_go_from_deeplink"
    // 章集id
    const val CHAPTER_ID = "chapter_id"

    // 榜单视频类型
    const val INTENT_RANK_TYPE = "IntentRankType"

    /**
     * The TYPE_ and STATE_ values are plain Ints named after their number. TYPE_ONE and STATE_ONE
     * are both 1, and nothing in the type keeps the two groups apart.
     */
    const val TYPE_ONE = 1

    const val TYPE_TWO = 2
    const val TYPE_FOUR = 4

    const val TYPE_FIVE = 5

    const val TYPE_THIRTEEN = 13

    const val TYPE_FOURTEEN = 14

    const val TYPE_FIFTEEN = 15


    /**
     * The only TYPE_ constant marked internal, so code outside this module cannot use it, while
     * its siblings stay public.
     */
    internal const val TYPE_SIXTEEN = 16


    /**
     * The only negative code among these constants.
     */
    const val TYPE_MINUS_ONE = -1

    /**
     * The STATE_ values run from 1 to 3 without gaps.
     */
    const val STATE_ONE = 1

    const val STATE_TWO = 2

    const val STATE_THREE = 3

    /**
     * WEB_TITLE and WEB_URL are a pair of keys, both visible only within this module.
     */
    internal const val WEB_TITLE = "web_title"

    internal const val WEB_URL = "web_url"

    internal const val SEL_GENDER = "sel_genter"

    internal const val IS_FIRST = "is_first"

    /**
     * The three HIDE_ keys share the "is_hide_" prefix, even though their constant names drop the
     * "is_".
     */
    const val HIDE_FIRST_LOGIN_REWARD_FLOAT = "is_hide_first_login_reward_float"

    const val HIDE_FIRE_COINS = "is_hide_fire_coins"

    const val HIDE_TASK_REVIEW_TIP = "is_hide_task_review_tip"

    /**
     * Same value as IS_SHOWED_EVALUATE, so both constants name one and the same key; a value
     * stored through one is read back through the other.
     */
    const val IS_SHOWED_EVALUATE_2 = "is_showed_evaluate"

    // 是否开启了自动付费功能
    const val OPEN_ALL_AUTO_PAY = "open_all_auto_pay"

    // 保存自动付费集
    const val AUTOPAY_MANAGER = "autopay_manager"
}
