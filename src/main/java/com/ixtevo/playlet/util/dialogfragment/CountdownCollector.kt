/*
 * Counts down the seconds stored on the goods entity, one per collected value whatever that value
 * is, and writes what remains to the pay dialog; at zero it hides the countdown, cancels the
 * fragment's job and reloads goods.
 */
package com.ixtevo.playlet.util.dialogfragment

import utils.ValueUtils
import utils.ViewUtils
import com.ixtevo.playlet.entity.InsideGoodsEntity
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

class CountdownCollector(
    private val entity: InsideGoodsEntity,
    private val fragment: VideoPayDialogFragment
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (entity.time > 0) {
            // The decrement comes before display, so the fields show the time left after this
            // tick.
            entity.time--
            val timeHour = TimeUnit.SECONDS.toHours(entity.time)
            // For example, 3661 becomes 3660, giving 1 hour, 1 minute and 0 seconds; hours never
            // wrap at 24.
            val timeMinute = TimeUnit.SECONDS.toMinutes(entity.time) % 60
            val timeSecond = entity.time % 60
            fragment.binding.hourText.text = ValueUtils.twoDigits(timeHour)
            fragment.binding.minuteText.text = ValueUtils.twoDigits(timeMinute)
            fragment.binding.secondsText.text = ValueUtils.twoDigits(timeSecond)
            if (entity.time == 0L) {
                ViewUtils.gone(fragment.binding.cutDownLayout)
                fragment.coroutineJob?.cancel()
                fragment.coroutineJob = null
                fragment.loadGoods()
            }
        }
    }
}
