package com.ixtevo.playlet.util.dialogfragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

class CountdownFlow {
    // Emits a tick once per second, forever
    val ticks = flow {
        while (true) {
            emit(Any())
            // Delay follows emit, so the first tick arrives immediately.
            delay(1000)
        }
    }
}
