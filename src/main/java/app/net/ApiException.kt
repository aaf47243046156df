package app.net

/**
 * 自定义 ApiException 处理网络API访问产生的可知异常.
 */
 open class ApiException(var errorCode: Int = -1, val errorMsg: String?) : Exception(errorMsg) {
    constructor(message: String?) : this(-1, message)

    val code: Int get() = errorCode

    // What some failures carry besides the message: a longer explanation, and the reply's data
    // (e.g. the limit text of a restricted account).
    var detail: String = errorMsg.orEmpty()
    var data: String? = null
}
