package data

/** Decides what a failed data load gives back: replacement data, null, or a rethrow. */
interface ErrorHandler<T : Any> {
    suspend fun handleError(ex: DataException): T?
}
