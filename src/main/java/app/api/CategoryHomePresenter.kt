/*
 * Loads the category home data with channel_type fixed to "0". The presenter is generic in its
 * view type T, so any screen can use it and receive a CategoryEntity through its ResultCallback.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.ResultCallback
import com.ixtevo.playlet.entity.CategoryEntity

class CategoryHomePresenter<T> : BaseApiPresenter<T>() {
    fun queryCategoryHome(notify: ResultCallback<T, CategoryEntity>) {
        val ar = ApiRequest.factory.create("App.MovieTag.Home")
                .add("channel_type", "0")
                .build()
        val call = createService(ApiService::class.java).getCategoryHome(ar)
        request<CategoryEntity>(call, notify)
    }
}
