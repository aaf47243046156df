package app.net

/**
 * 服务器错误.
 */
class ServerException(code: Int, message: String) : ApiException(code, message)
