/*
 * Sends one RPC request through the NetData repository and turns the outcome into an ApiResult
 * whose success data is untyped. The steps run in a fixed order: open a cost record under the
 * request id, send the request, reject an empty body, parse it as ApiResponse, store the business
 * code on the record, then branch on that code. Every exception except cancellation is logged and
 * returned as a Failure wrapping an ApiException, so callers receive a result rather than a throw.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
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

@Suppress("UNCHECKED_CAST")
suspend inline fun NetData.realCallSuspendAny(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    // Taken before the try so the catch block can still log it; the same id keys the cost record
    // and the stored business code.
    val requestId = describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(service, interfaceName, params),
            requestId
        )
        // Both null and "" land here and give Failure(ServerException(-9999, "Response is null"));
        // unlike the parse-failure branch, the cost record is not deleted.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        //  解析得到ApiResponse<T>对象
        val apiResponse = JsonHelper.fromJsonType<ApiResponse<Any>>(
            result,
            ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
        )
        // A null result means the body could not be parsed; the raw body is logged with the
        // flattened params so the payload can be inspected.
        if (apiResponse == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName " +
                        "params ${buildQuery(params)} result: $result")
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        val code = apiResponse.code
        val msg = apiResponse.message
        // Only 12000 gives Success. For example, code 15004 with message "m" shows the dialog with
        // "m" and returns Failure(ServerException(15004, "m")), while an unlisted code such as 500
        // returns Failure(ServerException(500, msg)) with no dialog.
        when (code) {
            12000 -> {
                return ApiResult.Success(apiResponse.data, msg)
            }

            14003 -> return errorResult(14003, msg)
            15001 -> {
                LoginExpireDialogHelper.instance.show(apiResponse.message)
                return ApiResult.Failure(ServerException(code, msg))
            }

            15004 -> {
                LoginExpireDialogHelper.instance.show(apiResponse.message)
                return ApiResult.Failure(ServerException(code, msg))
            }

            else -> return ApiResult.Failure(ServerException(code, msg))
        }
    } catch (e: Exception) {
        // On the JVM, coroutine cancellation uses this same exception class, so rethrowing it lets
        // the calling coroutine stop instead of treating a cancelled call as a failed one.
        if (e is CancellationException) throw e
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}"
        )
        // A CancellationException is rethrown above and never returned as a Failure.
        return ApiResult.Failure(
            ApiException(
                when (e) {
                    is CancellationException -> ""
                    else -> {
                        // Transport failures, including StreamResetException and TimeoutException, map to a single localized
                        // network hint; anything else keeps its own message.
                        if (e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException || e is NoRouteToHostException || e is SocketTimeoutException || e is ConnectException) {
                            getString(R.string.error_network_hint)
                        } else {
                            // For example, IllegalStateException("bad") becomes
                            // ApiException("bad").
                            e.message ?: ""
                        }
                    }
                }
            )
        )
    }
}
