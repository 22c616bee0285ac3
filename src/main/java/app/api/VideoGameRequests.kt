/*
 * Sends the vote game screen's server calls, covering voting, vote lists, per-video vote info,
 * video search, game text, ad reports and new users. Every method builds an ApiRequest from a
 * server action name plus string parameters, then passes the matching ApiService call and the
 * caller's callback to the inherited request helper. The class holds no fields of its own.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.AdsEntity
import com.ixtevo.playlet.entity.SimpleReturn
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.entity.VideoVoteEntity
import com.ixtevo.playlet.entity.VoteGameTextEntity
import com.ixtevo.playlet.entity.VoteNewUserEntity
import com.ixtevo.playlet.entity.VoteVideoInfoEntity
import com.ixtevo.playlet.ui.VideoGameActivity

/*视频游戏*/
class VideoGameRequests: BaseApiPresenter<VideoGameActivity>() {

    //保存投票
    fun saveVote(type:Int,number:Int,user_id:String,videoId:Int,notify: ResultCallback<VideoGameActivity, VideoVoteEntity>)
    {
        // All four values are sent as text; for example type 1, number 3 and videoId 42 become
        // "1", "3" and "42", and user_id goes through unchanged.
        val request = ApiRequest.factory.create("App.Movie.SaveVote")
            .add("type", type.toString())
            .add("number", number.toString())
            .add("user_id", user_id)
            .add("video_id", videoId.toString())
            .build()

        request(createService(ApiService::class.java).saveVote(request), notify)
    }
    fun queryVideos(keyword:String,page: Int,limit: Int,notify: ResultCallback<VideoGameActivity, BaseListInfo<VideoInfo>>){
        // This uses the same App.Movie.Query action as the search screen, but the caller chooses
        // the page size instead of the fixed 20 used there.
        val request = ApiRequest.factory.create("App.Movie.Query")
            .add("keyword", keyword)
            .add("page", page.toString())
            .add("limit", limit.toString())
            .build()

        request(createService(ApiService::class.java).queryVideos(request), notify)
    }


    //查询当前周投票数据
    fun loadCurrentWeekVotes(page: Int,limit: Int,notify: ResultCallback<VideoGameActivity, BaseListInfo<VideoInfo>>)
    {
        val request = ApiRequest.factory.create("App.Movie.VoteCurrentWeekList")
            .add("page", page.toString())
            .add("limit", limit.toString())
            .build()

        request(createService(ApiService::class.java).listCurrentWeekVoteVideos(request), notify)
    }

    fun loadVideoVoteInfo(videoId:Int,notify: ResultCallback<VideoGameActivity, VoteVideoInfoEntity>)
    {
        val request = ApiRequest.factory.create("App.Movie.VideoVoteInfo")
            .add("video_id", videoId.toString())
            .build()

        request(createService(ApiService::class.java).getVideoVoteInfo(request), notify)
    }

    fun loadVoteGameText(notify: ResultCallback<VideoGameActivity, VoteGameTextEntity>){
        val request = ApiRequest.factory.create("App.Movie.VoteGameText")
          .build()

        request(createService(ApiService::class.java).getVoteGameText(request), notify)
    }

    //上报广告展示
    fun reportAdsShow(notify: ResultCallback<VideoGameActivity, AdsEntity>){
        // The ad show and click reports send no parameters beyond the action name; the show report
        // returns an AdsEntity while the click report returns a SimpleReturn.
        val request = ApiRequest.factory.create("App.PersonTask.ReportAdsShow")
            .build()

        request(createService(ApiService::class.java).reportAdShow(request), notify)
    }

    //上报广告点击
    fun reportAdsClick(notify: ResultCallback<VideoGameActivity, SimpleReturn>){
        val request = ApiRequest.factory.create("App.PersonTask.ReportAdsClick")
            .build()

        request(createService(ApiService::class.java).reportAdClick(request), notify)
    }

    //新人用户
    fun loadVoteNewUsers(notify: ResultCallback<VideoGameActivity, BaseListInfo<VoteNewUserEntity>>){
        // No page or limit is sent, unlike the other list calls in this class.
        val request = ApiRequest.factory.create("App.Movie.GetVoteNewUser")
            .build()

        request(createService(ApiService::class.java).getVoteNewUsers(request), notify)
    }


}
