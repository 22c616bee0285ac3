/*
 * Wraps the welfare-center endpoints used by WelfareFragment: user info, task lists and rewards,
 * ad-watch records and rewards, sign-in and its history, ad click reports and a file upload. Apart
 * from sendFeedback, which uploads a multipart part, each method names a service, adds string
 * parameters, builds the request and takes the matching call from an ApiService made by
 * createService. Every method passes its call and callback to the inherited request.
 * submitTaskAdsCert also reads the current user id from UserInfoManager when it runs, and the
 * presenter keeps no state of its own.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import app.user.UserInfoManager
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.DefaultReturn
import com.ixtevo.playlet.entity.ImageUrlInfo
import com.ixtevo.playlet.entity.LookAdsEntity
import com.ixtevo.playlet.entity.SignAdsInfoEntity
import com.ixtevo.playlet.entity.SignListInfo
import com.ixtevo.playlet.entity.SimpleReturn
import com.ixtevo.playlet.entity.StatusInfo
import com.ixtevo.playlet.entity.TaskListInfo
import com.ixtevo.playlet.entity.UserInfo
import com.ixtevo.playlet.fragment.home.WelfareFragment
import okhttp3.MultipartBody

/**
 * 福利中心接口
 */
class WelfarePresenter : BaseApiPresenter<WelfareFragment>() {

    fun queryUserInfo(notify: ResultCallback<WelfareFragment, UserInfo>){
        val ar = ApiRequest.factory.create("App.Person.QueryInfo").build()
        val call = createService(ApiService::class.java).queryUserInfo(ar)
        request(call, notify)
    }

    /**
     * 保存任务观看广告记录
     */
    fun saveTaskLookAds(taskId:String,notify: ResultCallback<WelfareFragment, LookAdsEntity>){
        // taskId is a String here, while queryTaskGift takes an Int and converts it. Both end up
        // as the same string task_id parameter.
        val ar = ApiRequest.factory.create("App.PersonTask.SaveTaskLookAds")
            .add("task_id",taskId)
            .build()
        val call = createService(ApiService::class.java).saveTaskLookAds(ar)
        request(call, notify)
    }

    /**
     * 领取观看广告奖励
     */
    fun signRewardAds(notify: ResultCallback<WelfareFragment, SimpleReturn>){
        val ar = ApiRequest.factory.create("App.PersonTask.SignRewardAds").build()
        val call = createService(ApiService::class.java).claimSignRewardAds(ar)
        request(call, notify)
    }

    /**
     * 查询任务列表
     */
    fun queryTaskList(notify: ResultCallback<WelfareFragment, TaskListInfo>) {
        val ar = ApiRequest.factory.create("App.PersonTask.QueryList2").build()
        val call = createService(ApiService::class.java).listTasks(ar)
        request(call, notify)
    }

    /**
     * 福利任务-领取任务奖励
     */
    fun queryTaskGift(taskId:Int,notify: ResultCallback<WelfareFragment, SimpleReturn>){
        val ar = ApiRequest.factory.create("App.PersonTask.QueryTaskGift")
            .add("task_id",taskId.toString()).build()
        val call = createService(ApiService::class.java).queryTaskGift(ar)
        request(call, notify)
    }

    /**
     * 福利任务看广告领取奖励
     */
    fun taskRewardAds(taskId:String,url:String,notify: ResultCallback<WelfareFragment, SimpleReturn>){
        val ar = ApiRequest.factory.create("App.PersonTask.TaskRewardAds")
            .add("task_id",taskId)
            .add("url",url)
            .build()
        val call = createService(ApiService::class.java).claimTaskReward(ar)
        request(call, notify)
    }


    //发送反馈
    fun sendFeedback(
        service: String,
        lang_type: String,
        field: MultipartBody.Part,
        sign: String,
        os_type: String,
        version_code: String,
        notify: ResultCallback<WelfareFragment, ImageUrlInfo>
    ) {
        // This is the same upload as RemitPresenter.sendFeedback. The caller's service, language,
        // signature, OS type and version go to uploadFile with the fixed "feedback" argument, and
        // the reply is parsed as ImageUrlInfo.
        val call = createService(ApiService::class.java).uploadFile(
            service,
            lang_type,
            field,
            "feedback",
            sign,
            os_type,
            version_code
        )
        request<ImageUrlInfo>(call, notify)
    }

    fun submitTaskAdsCert(sysId: String, images: String, adsId: Int, notify: ResultCallback<WelfareFragment, StatusInfo>) {
        // user_id is read from UserInfoManager at the moment of the call, not passed in, so it
        // reflects the user stored there at that time. The channel is a fixed literal, and adsId
        // is sent under the task_id name.
        val ar = ApiRequest.factory.create("App.PersonTask.SubmitTaskAdsCert")
            .add("sysId", sysId)
            .add("user_id", UserInfoManager.getUserInfo().id)
            .add("channel", "google")
            .add("images", images)
            .add("task_id", adsId.toString())
            .build()
        val call = createService(ApiService::class.java).submitTaskAdsCert(ar)
        request(call, notify)
    }

    /**
     * 广告点击数上报
     */
    fun bannerAdsClick(notify: ResultCallback<WelfareFragment, SimpleReturn>){
        val ar = ApiRequest.factory.create("App.PersonTask.BannerAdsClick").build()
        val call = createService(ApiService::class.java).reportBannerAdClick(ar)
        request(call, notify)
    }
    /**
     * 调用广告任务
     */
    fun queryTaskGiftAds(adsId :Int? ,type:Int,notify: ResultCallback<WelfareFragment, BaseListInfo<DefaultReturn>>){
        // task_id is optional. With adsId null only type is sent, so queryTaskGiftAds(null, 2, cb)
        // sends just type "2", while queryTaskGiftAds(5, 2, cb) sends task_id "5" and type "2".
        // The builder is built only when it is passed to queryTaskGiftAds.
        val builder = ApiRequest.factory.create("App.PersonTask.QueryTaskGiftAds")
        if (adsId!=null){
            builder.add("task_id",adsId.toString())
        }
        builder.add("type",type.toString())
        val call = createService(ApiService::class.java).queryTaskGiftAds(builder.build())
        request(call, notify)
    }

    /**
     * app签到数据请求
     */
    fun signIn(notify: ResultCallback<WelfareFragment, BaseListInfo<SimpleReturn>>){
        val ar = ApiRequest.factory.create("App.PersonSign.SignIn").build()
        // The request goes through signIn2 and returns a list of SimpleReturn rather than a single
        // result.
        val call = createService(ApiService::class.java).signIn2(ar)
        request(call, notify)
    }

    /**
     * 用户签到广告奖励
     */
    fun signInAds(notify: ResultCallback<WelfareFragment, SignAdsInfoEntity>){
        val ar = ApiRequest.factory.create("App.PersonSign.SignInAds").build()
        val call = createService(ApiService::class.java).getSignInAds(ar)
        request(call, notify)
    }

    /**
     * 获取签到历史记录
     */
    fun querySignList(notify: ResultCallback<WelfareFragment, BaseListInfo<SignListInfo>>){
        val ar = ApiRequest.factory.create("App.PersonSign.QueryList").build()
        val call = createService(ApiService::class.java).listSignRecords(ar)
        request(call, notify)
    }
}
