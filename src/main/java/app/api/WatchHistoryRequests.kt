/*
 * Lists and deletes the user's watch history records, building each request from an action name
 * and string parameters and handing the ApiService call and callback to the inherited request
 * helper.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.SimpleReturn
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.ui.videoshelf.WatchHistoryActivity

/*观看记录*/
class WatchHistoryRequests: BaseApiPresenter<WatchHistoryActivity>(){

    fun deletePastRecords(ids: String, video_ids:String,  notify: ResultCallback<WatchHistoryActivity, SimpleReturn>) {
        // ids and video_ids are sent exactly as given, so the caller decides how several ids are
        // joined into one string.
        val request = ApiRequest.factory.create("App.Movie.DelPast")
                .add("ids", ids)
                .add("video_ids", video_ids)
                .build()

        request(createService(ApiService::class.java).deletePastVideo(request), notify)
    }

    fun loadPastRecords(page: Int,  notify: ResultCallback<WatchHistoryActivity, BaseListInfo<VideoInfo>>) {
        val request = ApiRequest.factory.create("App.Movie.Past")
                .add("page", page.toString())
                .add("limit", "10")
                .build()

        request(createService(ApiService::class.java).listPastVideos(request), notify)
    }

}
