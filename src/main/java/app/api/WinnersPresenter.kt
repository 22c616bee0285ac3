/*
 * Requests one page of the weekly user ranking for a video. week is sent as given, while the video
 * id, page and limit are converted to strings, and the UserWeekRankEntity list goes to
 * WinnersListActivity through a ResultCallback.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.UserWeekRankEntity
import com.ixtevo.playlet.ui.WinnersListActivity

/**
 * 本周之星页接口
 */
class WinnersPresenter : BaseApiPresenter<WinnersListActivity>() {

    /**
     * 本周之星
     */
    fun queryWeekUserRank(week :String,videoId :Int,page :Int,limit:Int,notify: ResultCallback<WinnersListActivity, BaseListInfo<UserWeekRankEntity>>){
        val ar = ApiRequest.factory.create("App.Movie.FindWeekUserRank")
            .add("week",week)
            .add("video_id",videoId.toString())
            .add("page",page.toString())
            .add("limit",limit.toString())
            .build()
        val call = createService(ApiService::class.java).findWeekUserRank(ar)
        request(call, notify)
    }

}
