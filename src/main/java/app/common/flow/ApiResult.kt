package app.common.flow

import app.net.ApiException

/**
 * The outcome of one server call: Success carries the reply's data and message, Failure the
 * exception. OK and Error are the same two outcomes under the names some callers use.
 */
sealed class ApiResult<out T> {

    val isSuccess: Boolean get() = this is OK
    val isFailure: Boolean get() = this is Error
    val dataOrNull: T? get() = (this as? OK<T>)?.data
    // The message of either outcome: the server's on a Success, the error's on a Failure.
    fun msg(): String? = if (this is OK) message else (this as Error).exception.message
    // The failure's exception; only valid on a Failure, as success is only valid on a Success.
    val error: ApiException get() = (this as Error).exception

    inline fun onSuccess(block: (T) -> Unit): ApiResult<T> {
        if (this is OK) block(data)
        return this
    }

    // Runs block on a failure; returns this, so a chain can go on with onSuccess or isFailure.
    inline fun onFailure(block: (ApiException) -> Unit): ApiResult<T> {
        if (this is Error) block(exception)
        return this
    }

    // The reply's data; only valid on a Success.
    open val data: T get() = (this as OK<T>).data

    sealed class OK<out T> : ApiResult<T>() {
        abstract override val data: T
        abstract val message: String?
    }

    sealed class Error : ApiResult<Nothing>() {
        abstract val exception: ApiException
    }

    data class Success<out T>(override val data: T, override val message: String? = null) : OK<T>()

    data class Failure(override val exception: ApiException) : Error()
}
