package com.ixtevo.playlet.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits a tick once per second, forever.
suspend fun FlowCollector<Any>.countdownEmitter() {
    // Ends only when the collecting coroutine is cancelled, at emit or delay.
    while (true) {
        emit(Any())
        delay(1000)
    }
}
