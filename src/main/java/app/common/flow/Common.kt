/*
 * Provides timing flows: a countdown whose remaining values pass through a callback, and a
 * repeating block launched in a given scope.
 */
package app.common.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Counting and delays run on Dispatchers.Default, while onCountdown runs in the collector's
 * context because map sits after flowOn.
 */
fun <T> countdown(total: Long, interval: Long, onCountdown: suspend (Long) -> T): Flow<T> {
    return flow {
        // With total 3000 and interval 1000, onStart emits 3000 at once, then 2000, 1000 and 0
        // each follow a 1000 ms delay; a non-positive interval makes step throw
        // IllegalArgumentException.
        val range = (total - interval) downTo 0 step interval
        range.forEach { emit(it) }
    }
        .onEach { delay(interval) }
        .onStart { emit(total) }
        .flowOn(Dispatchers.Default)
        .map { onCountdown(it) }
}

// Runs the block right away, then again after every interval.
fun startIntervalOperate(scope: CoroutineScope, interval: Long, block: suspend () -> Unit): Job {
    return flow {
        // Loops until the returned Job or its scope is cancelled; emit waits for block to finish
        // before the delay starts, so the time between runs is block time plus interval.
        while (true) {
            emit(Unit)
            delay(interval)
        }
    }
        .onEach { block() }
        .launchIn(scope)
}
