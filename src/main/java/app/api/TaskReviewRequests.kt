/*
 * Asks for one page of the user's ad-task certificates, with page and limit sent as strings, and
 * delivers the list reply to the screen's callback on the main thread.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ixtevo.playlet.entity.TaskReviewEntity
import com.ixtevo.playlet.ui.TaskReviewActivity

/**
 * The user's ad-task certificates and their review (App.PersonTask.QueryTaskAdsCert), a page at a
 * time.
 */
class TaskReviewRequests : BaseApiPresenter<TaskReviewActivity>() {

    fun loadTaskReviews(page: Int, limit: Int, notify: ResultCallback<TaskReviewActivity, BaseListInfo<TaskReviewEntity>>) {
        val ar = ApiRequest.factory.create("App.PersonTask.QueryTaskAdsCert")
            .add("page", page.toString())
            .add("limit", limit.toString())
            .build()
        // Uses request without an error callback, so a failure sets the app-wide network-error
        // flag instead of reaching the screen.
        request(createService(ApiService::class.java).queryTaskAdsCertificates(ar), notify)
    }
}
