/*
 * Runs a suspending block on the shared common pool or on the main dispatcher and returns the
 * block's result, with optional extra context elements merged in; withDefaultContext is an alias
 * for the common pool.
 */
package app.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * common 调度器,子coroutine会分发到公共IO线程池
 */
suspend fun <T> withCommonContext(
    context: CoroutineContext? = null,
    block: suspend CoroutineScope.() -> T
): T {
    // The extra context sits on the right of plus, so its elements win: passing Dispatchers.IO as
    // context runs the block on IO, not on the common pool.
    val ctx = context?.let { AppScopeHelper.commonDispatcher.plus(it) } ?: AppScopeHelper.commonDispatcher
    return withContext(ctx, block)
}

/**
 * main 调度器,子coroutine会分发到UI线程池
 */
suspend fun <T> withMainContext(
    context: CoroutineContext? = null,
    block: suspend CoroutineScope.() -> T
): T {
    val ctx = context?.let { AppScopeHelper.mainDispatcher.plus(it) } ?: AppScopeHelper.mainDispatcher
    return withContext(ctx, block)
}

/**
 * The default (common) dispatcher, under the name some callers use.
 */
suspend fun <T> withDefaultContext(block: suspend CoroutineScope.() -> T): T =
    withCommonContext(block = block)
