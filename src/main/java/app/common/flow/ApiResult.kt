package app.common.flow

import app.net.ApiException

/**
 * The outcome of one server call: Success carries the reply's data and message, Failure the
 * exception. OK and Error are the same two outcomes under the names some callers use.
 */
sealed class ApiResult<out T> {

    @get:JvmName("isSuccessValue")
    val isSuccess: Boolean get() = this is OK
    @get:JvmName("isFailureValue")
    val isFailure: Boolean get() = this is Error
    fun isSuccess(): Boolean = this is OK
    fun isFailure(): Boolean = this is Error
    val dataOrNull: T? get() = (this as? OK<T>)?.data
    fun getOrNull(): T? = dataOrNull
    fun getSuccessData(): T = (this as OK<T>).data
    @get:JvmName("successDataValue")
    val successData: T get() = getSuccessData()
    fun success(): T = getSuccessData()

    inline fun onSuccess(block: (T) -> Unit): ApiResult<T> {
        if (this is OK) block(data)
        return this
    }

    // Runs block on a failure and tells whether there was one.
    inline fun onFailure(block: (ApiException) -> Unit): Boolean {
        if (this is Error) block(exception)
        return this is Error
    }

    sealed class OK<out T> : ApiResult<T>() {
        abstract val data: T
        abstract val message: String?
        fun e(): T = data
        val value: T get() = data
    }

    sealed class Error : ApiResult<Nothing>() {
        abstract val exception: ApiException
        val error: ApiException get() = exception
        val throwable: ApiException get() = exception
        fun d(): ApiException = exception
    }

    data class Success<out T>(override val data: T, override val message: String? = null) : OK<T>()

    data class Failure(override val exception: ApiException) : Error()
}
