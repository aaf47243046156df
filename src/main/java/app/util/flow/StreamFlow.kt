/*
 * Wraps a Java Stream as a Flow that can be collected once.
 */
package app.util.flow

import java.util.stream.Stream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.stream.consumeAsFlow

fun <T> Stream<T>.toFlow(): Flow<T> {
    return consumeAsFlow()
}
