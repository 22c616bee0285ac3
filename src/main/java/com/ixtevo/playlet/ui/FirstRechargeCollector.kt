/*
 * On each emitted value, the value itself is ignored. The collector lowers the activity's
 * firstRechargeStatus time by one and passes the new is_activity flag and time to every listener.
 * A null status skips all of this.
 */
package com.ixtevo.playlet.ui

import kotlinx.coroutines.flow.FlowCollector
import utils.bool
import utils.longOrDefault

class FirstRechargeCollector<T> constructor(private val activity: VideoPlayerActivity) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        activity.firstRechargeStatus?.let {
            it.time = activity.firstRechargeStatus!!.time - 1
            activity.listeners.forEach { listener ->
                listener.onFirstRechargeStatusChanged(
                    activity.firstRechargeStatus?.is_activity.bool(),
                    activity.firstRechargeStatus?.time.longOrDefault()
                )
            }
        }
    }

}
