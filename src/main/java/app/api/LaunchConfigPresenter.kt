/*
 * Fetches the service configuration for the launch screen with a request that has no parameters
 * beyond its service name. The ServiceConfig comes back through a SimpleCallback rather than a
 * view-bound ResultCallback.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.SimpleCallback
import com.ixtevo.playlet.entity.ServiceConfig
import com.ixtevo.playlet.ui.launch.LaunchActivity

/**
 * 启动页面调用的接口
 */
class LaunchConfigPresenter : BaseApiPresenter<LaunchActivity>() {

    /**
     * 获取配置（启动页面用）
     */
    fun queryServiceConfig(notify: SimpleCallback<ServiceConfig>) {
        val ar = ApiRequest.factory.create("App.Commence.Configuration").build()
        val call = createService(ApiService::class.java).getServiceConfig(ar)
        requestSimple(call, notify)
    }

}
