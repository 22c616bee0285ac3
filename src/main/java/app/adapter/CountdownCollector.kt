/*
 * Handles each tick of RechargeAdapter's one-second timer. Every item with a positive ex_time
 * loses one and is rebound with the "cutDown" payload. When an item reaches zero, the timer is
 * stopped and the activity's user info is refreshed.
 */
package app.adapter

import com.ixtevo.playlet.ui.RechargeActivity
import kotlinx.coroutines.flow.FlowCollector
import app.user.UserInfoManager

// 自定义FlowCollector来处理每个值
class CountdownCollector(
    private val adapter: RechargeAdapter,
    private val activity: RechargeActivity
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (adapter.data.isNotEmpty()) {
            adapter.data.forEachIndexed { index, commodity ->
                if (commodity.googsInfo.ex_time > 0) {
                    commodity.googsInfo.ex_time--
                    adapter.notifyItemChanged(index, "cutDown")

                    // 剩余时间为0时停止倒计时
                    if (commodity.googsInfo.ex_time == 0L) {
                        // Cancelling is cooperative, so the rest of this pass over the items still
                        // runs.
                        adapter.job?.cancel()
                        adapter.job = null

                        activity.onUserInfo(UserInfoManager.getUserInfo())
                    }
                }
            }
        }
    }
}
