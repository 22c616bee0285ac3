/*
 * Holds only the remittance status edit. It sends the record id to the status-edit service and
 * reports the StatusInfo reply through a SimpleCallback, the same way
 * RemitPresenter.editRemitStatus does.
 */
package app.api

import app.api2.ApiRequest
import app.api2.ApiService
import app.callback.SimpleCallback
import com.ixtevo.playlet.entity.StatusInfo

class RemitStatusPresenter<T> : BaseApiPresenter<T>() {

    fun editRemitStatus(id: String, notify: SimpleCallback<StatusInfo>) {
        val ar = ApiRequest.factory.create("App.Remit.EditRemitStatus")
            .add("id", id)
            .build()
        val call = createService(ApiService::class.java).editRemitStatus(ar)
        requestSimple(call, notify)
    }
}
