/*
 * Performs one RPC whose reply data stays untyped (Any) and converts the result into an ApiResult.
 * The cost record is opened first. The repository is then called with the request id. The reply is
 * checked for emptiness, parsed, and routed by business code. Any exception lands in one catch
 * block, which logs it and then either rethrows cancellation or wraps the rest in ApiException.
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
 * Sends one RPC and maps every outcome to an ApiResult; no exception but cancellation escapes,
 * all others become Failure(ApiException).
 */
private suspend fun realCallRaw(
    service: String,
    interfaceName: String,
    params: Map<String, Any>,
): ApiResult<Any> {
    // This single id is shared by the cost record, the outgoing request and the failure log, so it
    // must exist before the try block starts.
    val requestId = describe()
    try {
        // Starts the cost record at the current time. The parse-failure branch deletes it, and a
        // parsed reply sets its business code.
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
        // Covers both a null and an empty string. Either one returns here, before parsing.
        if (result.isNullOrEmpty()) {
            AppLogger.logError("NetData", "result isNullOrEmpty")
            return Failure(ServerException(-9999, "Response is null"))
        }
        // ParameterizedTypeImpl supplies Any as the type argument of ApiResponse, so the parser is
        // told the full generic type.
        val apiResponse = JsonHelper.fromJsonType<ApiResponse<Any>>(
            result,
            ParameterizedTypeImpl(
                ApiResponse::class.java,
                Any::class.java,
            ),
        )
        if (apiResponse == null) {
            // Unparseable replies drop their cost record, and their raw text is logged together
            // with the query built from params.
            NetCostCollectHelper.deleteNetRecord(requestId)
            val prefix = "GsonHelper.fromJson failure service " + service + " interfaceName " + interfaceName + " params " + buildQuery(params)
            AppLogger.logError("NetData", prefix + " result: " + result)
            return Failure(ServerException(-9999, "data error"))
        } else {
            // Recorded before the when, so success and error codes alike reach the cost record.
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            // Example: code 12000 returns Success with data and message. Code 14003 returns
            // whatever errorResult builds. Code 404, for instance, falls to the else branch as
            // Failure(ServerException(404, message)).
            return when (val code = apiResponse.code) {
                // business success code
                12000 -> Success(
                    data = apiResponse.data,
                    message = apiResponse.message,
                )

                15001,
                15004,
                -> {
                    // Both 15001 and 15004 show the dialog with the server message, then return an
                    // ordinary Failure carrying that code.
                    LoginExpireDialogHelper.show(apiResponse.message)
                    Failure(ServerException(code, apiResponse.message))
                }

                14003 -> errorResult(code, apiResponse.message)
                else -> Failure(ServerException(code, apiResponse.message))
            }
        }
    } catch (e: Exception) {
        // This runs for every caught exception. Cancellation is logged too, because its rethrow
        // happens inside the when below.
        AppLogger.logError(
            "NetData",
            "Call failure requestId:" + requestId + " service: " + service + " interfaceName:" + interfaceName + "  params: " + buildQuery(params) + " error: " + e.message,
        )
        // Cancellation is matched first and rethrown. Connection and TLS exceptions
        // share the localized network message; others keep their own message, or empty if null.
        val errMsg = when (e) {
            is CancellationException -> throw e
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
        // Example: a ConnectException returns the localized network message.
        // IllegalArgumentException("x") returns "x". A message-less exception returns an empty
        // string.
        return Failure(ApiException(errMsg))
    }
}
