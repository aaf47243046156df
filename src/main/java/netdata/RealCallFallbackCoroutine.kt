/*
 * Sends one RPC call, built from a service name, an interface name and a parameter map, and turns
 * the raw string reply into an ApiResult. The request id from describe() keys a cost record in
 * NetCostCollectHelper. The record is added before sending, tagged with the business code after
 * parsing, and deleted when the JSON cannot be parsed. The business code then picks the result:
 * success, a login-expiry dialog plus failure, the errorResult path, or a plain ServerException.
 * Thrown exceptions other than cancellation become an ApiException holding only a message.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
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

@Suppress("TooGenericExceptionCaught")
internal suspend fun realCallFallback(
    service: String,
    interfaceName: String,
    params: Map<String, Any?> = HashMap()
): ApiResult<Any> {
    // One id ties the cost record, the repository request and the failure log together, so all
    // three refer to the same call.
    val requestId = describe()
    return try {
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
        val bodyOrigin = RpcRequestBody(service, interfaceName, params)
        val result = repository.sendServiceRequest(bodyOrigin, requestId)
        // Null and an empty reply take the same branch; the cost record is not deleted on this
        // path, unlike the parse failure below.
        if (result.isNullOrEmpty()) {
            AppLogger.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            // The full type ApiResponse<Any> is built by hand because generic arguments are erased
            // at runtime, and the parser needs it to read the data field.
            val type = ParameterizedTypeImpl(
                ApiResponse::class.java,
                Any::class.java
            )
            val response =
                JsonHelper.fromJsonType<ApiResponse<Any>>(result, type)
            if (response == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                AppLogger.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result")
                ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                // The code is stored before branching, so every parsed reply, successful or not,
                // leaves its business code on the record.
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                when (response.code) {
                    12000 -> ApiResult.Success(response.data, response.message)
                    15001, 15004 -> {
                        // The dialog is only a side effect; the call still returns a failure
                        // carrying the code, so the caller sees the error as well.
                        LoginExpireDialogHelper.instance.show(response.message)
                        val responseMsg = response.message
                        ApiResult.Failure(ServerException(response.code, responseMsg))
                    }
                    14003 -> errorResult(response.code, response.message)
                    else -> {
                        val responseMsg = response.message
                        ApiResult.Failure(ServerException(response.code, responseMsg))
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Checked first so coroutine cancellation propagates instead of being reported as a failed
        // call; on the JVM the coroutine CancellationException is this same class.
        if (e is CancellationException) throw e
        AppLogger.instance.logError("NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}")
        // Cancellation is rethrown above. The listed network types share one string, and
        // other exceptions use their message or "".
        val msg: String = if (e !is CancellationException) {
            when (e) {
                is StreamResetException,
                is UnknownHostException,
                is TimeoutException,
                is SSLException,
                is NoRouteToHostException,
                is SocketTimeoutException,
                is ConnectException -> {
                    // common network error text
                    getString(2131887309)
                }

                else -> {
                    e.message ?: ""
                }
            }
        } else {
            ""
        }
        // Only the message text is kept; the original exception and any code are not passed on to
        // the caller.
        ApiResult.Failure(ApiException(msg))
    }
}
