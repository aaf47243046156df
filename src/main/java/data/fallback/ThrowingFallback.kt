package data.fallback

import data.DataException
import data.ErrorHandler

/** Handler that does not recover: the error is rethrown to the caller. */
class ThrowingFallback<T : Any> : ErrorHandler<T> {

    @Throws(DataException::class)
    override suspend fun handleError(ex: DataException): T? {
        // Never returns normally, so callers always receive the original exception.
        throw ex
    }

}
