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
    val isFail: Boolean get() = this is Error
    fun isSuccess(): Boolean = this is OK
    fun isFailure(): Boolean = this is Error
    val dataOrNull: T? get() = (this as? OK<T>)?.data
    fun getOrNull(): T? = dataOrNull
    fun getSuccessData(): T = (this as OK<T>).data
    @get:JvmName("successDataValue")
    val successData: T get() = getSuccessData()
    fun success(): T = getSuccessData()
    fun dataBody(): T = getSuccessData()
    // The message of either outcome: the server's on a Success, the error's on a Failure.
    fun msg(): String? = if (this is OK) message else (this as Error).exception.message
    val msg: String? get() = msg()
    // The hint text of a reply, which is its message.
    val hint: String? get() = msg()
    // The failure's exception; only valid on a Failure, as success is only valid on a Success.
    val error: ApiException get() = (this as Error).exception
    @get:JvmName("successValue")
    val success: T get() = getSuccessData()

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
    open val data: T get() = getSuccessData()

    sealed class OK<out T> : ApiResult<T>() {
        abstract override val data: T
        abstract val message: String?
        fun e(): T = data
        val value: T get() = data
    }

    sealed class Error : ApiResult<Nothing>() {
        abstract val exception: ApiException
        val throwable: ApiException get() = exception
        fun d(): ApiException = exception
        fun e(): ApiException = exception
    }

    data class Success<out T>(override val data: T, override val message: String? = null) : OK<T>()

    data class Failure(override val exception: ApiException) : Error()
}

/** The member onSuccess, under the top-level name some callers import. */
inline fun <T> ApiResult<T>.onSuccess(block: (T) -> Unit): ApiResult<T> {
    if (this is ApiResult.OK) block(data)
    return this
}
