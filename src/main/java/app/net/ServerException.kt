package app.net

/**
 * 服务器错误.
 */
class ServerException(val code: Int, message: String) : ApiException(code, message)
