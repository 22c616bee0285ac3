/*
 * Feeds the endless one-second ticks into a countdown collector. flowOn moves only tick production
 * to IO, so the view-updating collector stays in the caller's context.
 */
package com.ixtevo.playlet.util.dialogfragment

import com.ixtevo.playlet.entity.InsideGoodsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class CountdownLauncher(
    private val entity: InsideGoodsEntity,
    private val fragment: VideoPayDialogFragment
) {
    suspend fun run() {
        val flow = CountdownFlow()
        val collector = CountdownCollector(entity, fragment)

        flow.ticks
            .flowOn(Dispatchers.IO)
            .collect(collector)
    }
}
