package app.common.flow

import app.net.ApiException

/**
 * The outcome of one server call: Success carries the reply's data and message, Failure the
 * exception. OK and Error are the same two outcomes under the names some callers use.
 */
sealed class ApiResult<out T> {

    sealed class OK<out T> : ApiResult<T>() {
        abstract val data: T?
        abstract val message: String?
    }

    sealed class Error : ApiResult<Nothing>() {
        abstract val exception: ApiException
        val error: ApiException get() = exception
        val throwable: ApiException get() = exception
    }

    data class Success<out T>(override val data: T?, override val message: String? = null) : OK<T>()

    data class Failure(override val exception: ApiException) : Error()
}
