/*
 * Models an outcome as either Success with optional data or Failure with optional code and
 * message; the base accessors return null for whichever side does not apply, so callers can read
 * them without casting.
 */
package app.common.flow

sealed class Result<out T> {
    /**
     * A Success built with no data still counts as success, yet getData returns null for it, just
     * as it does for a Failure.
     */
    data class Success<out T>(private val data: T? = null) : Result<T>() {
        fun getDataOrNull(): T? = data
    }

    data class Failure(
        private val code: Int?,
        private val msg: String?
    ) : Result<Nothing>() {
        fun getFailureCode(): Int? = code
        fun getFailureMessage(): String? = msg
    }

    fun getCode(): Int? = if (isFailure()) (this as Failure).getFailureCode() else null
    fun getMessage(): String? = if (isFailure()) (this as Failure).getFailureMessage() else null
    fun getData(): T? = if (isSuccess()) (this as Success<T>).getDataOrNull() else null

    fun isFailure() = this is Failure

    fun isSuccess() = this is Success<T>
}
