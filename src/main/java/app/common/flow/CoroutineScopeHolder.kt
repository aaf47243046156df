/*
 * Turns a coroutine context into a Closeable CoroutineScope, so calling close cancels the
 * context's Job and the coroutines launched in this scope.
 */
package app.common.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

internal class CoroutineScopeHolder(context: CoroutineContext) : Closeable,
    CoroutineScope {

    override val coroutineContext: CoroutineContext = context

    override fun close() {
        coroutineContext.cancel()
    }
}
