package app.net

/**
 * 自定义 ApiException 处理网络API访问产生的可知异常.
 */
 open class ApiException(var errorCode: Int = -1, val errorMsg: String?) : Exception(errorMsg) {
    constructor(message: String?) : this(-1, message)

    val code: Int get() = errorCode
    fun a(): Int = errorCode
}
