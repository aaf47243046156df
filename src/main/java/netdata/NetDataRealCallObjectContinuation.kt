/*
 * Sends one RPC through the repository and parses the reply into an ApiResponse whose data is left
 * as Any. Every outcome comes back as an ApiResult. One request id links three things: the cost
 * record opened before the send, the business code stored after parsing, and the failure log line.
 * Empty or unparseable replies become Failure(ServerException) with code -9999. Parsed replies are
 * routed by their code. Thrown exceptions become Failure(ApiException) with a message chosen by
 * exception type.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.common.flow.ApiResult.Failure
import app.common.flow.ApiResult.Success
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.JsonHelper
import app.log.getString
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Sends one RPC and maps every outcome to an ApiResult; thrown exceptions other than cancellation
 * are caught and returned as Failure(ApiException).
 */
private suspend fun realCallObject(
    service: String,
    interfaceName: String,
    params: Map<String, Any>,
): ApiResult<Any> {
    // The id is taken once, before the try block. It keys the cost record, is passed with the
    // request, and is reused in the catch block's log line.
    val requestId = describe()
    try {
        // Opens the cost record with the runtime state and start time. Later steps either set its
        // business code or delete it under the same id.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName,
        )
        val repository = getRepository()
        val result = repository.sendServiceRequest(
            RpcRequestBody(
                service,
                interfaceName,
                params,
            ),
            requestId,
        )
        // Null and empty replies are treated the same, so the parser below never receives either.
        if (result.isNullOrEmpty()) {
            AppLogger.logError("NetData", "result isNullOrEmpty")
            return Failure(ServerException(-9999, "Response is null"))
        }
        // The explicit parameterized type gives the parser ApiResponse with Any as its type
        // argument, because a generic class literal alone would not carry it.
        val apiResponse = JsonHelper.fromJsonType<ApiResponse<Any>>(
            result,
            ParameterizedTypeImpl(
                ApiResponse::class.java,
                Any::class.java,
            ),
        )
        if (apiResponse == null) {
            // A reply that cannot be parsed has its cost record removed instead of getting a
            // business code.
            NetCostCollectHelper.deleteNetRecord(requestId)
            val prefix = "GsonHelper.fromJson failure service " + service + " interfaceName " + interfaceName + " params " + buildQuery(params)
            AppLogger.logError("NetData", prefix + " result: " + result)
            return Failure(ServerException(-9999, "data error"))
        } else {
            // The code is stored before branching, so every parsed reply, successful or not,
            // leaves its code on the record.
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            // Example: code 12000 gives Success carrying data and message. Code 14003 is handed to
            // errorResult. Any unlisted code, such as 500, becomes Failure(ServerException(500,
            // message)).
            return when (val code = apiResponse.code) {
                // business success code
                12000 -> Success(
                    data = apiResponse.data,
                    message = apiResponse.message,
                )

                // For 15001 and 15004, the dialog is shown with the server message as a side
                // effect, and the result is still a plain Failure carrying that code.
                15001,
                15004,
                -> {
                    LoginExpireDialogHelper.show(apiResponse.message)
                    Failure(ServerException(code, apiResponse.message))
                }

                14003 -> errorResult(code, apiResponse.message)
                else -> Failure(ServerException(code, apiResponse.message))
            }
        }
    } catch (e: Exception) {
        // On the JVM, the coroutine library's CancellationException is an alias of this class.
        // Rethrowing it first lets cancellation propagate unlogged instead of being returned as a
        // Failure.
        if (e is CancellationException) throw e
        AppLogger.logError(
            "NetData",
            "Call failure requestId:" + requestId + " service: " + service + " interfaceName:" + interfaceName + "  params: " + buildQuery(params) + " error: " + e.message,
        )
        // Cancellation is rethrown above and never reaches this mapping. Connection and TLS failures
        // map to one localized network message; other exceptions keep their message, or empty if
        // null.
        val errMsg = when (e) {
            is CancellationException -> ""
            is StreamResetException,
            is UnknownHostException, // 无网络
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException,
            -> getString(R.string.network_error_msg)

            else -> e.message ?: ""
        }
        // Example: a SocketTimeoutException yields the localized network message.
        // IllegalStateException("bad") yields "bad". An exception with a null message yields an
        // empty string.
        return Failure(ApiException(errMsg))
    }
}
