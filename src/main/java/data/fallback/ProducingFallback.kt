package data.fallback

import data.DataException
import data.ErrorHandler
import java.io.IOException

/** Handler that recovers by producing replacement data from the error. */
class ProducingFallback<T : Any>(
    private val producer: (ex: DataException) -> T?
) : ErrorHandler<T> {

    @Throws(IOException::class)
    override suspend fun handleError(ex: DataException): T? {
        // A null from the producer is returned as the result and is not rethrown.
        return producer.invoke(ex)
    }

}
