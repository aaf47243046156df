/*
 * Runs one RPC call through the NetData repository and returns the response data as an untyped
 * ApiResult. The order is fixed: record the start under the request id, send, reject empty bodies,
 * parse as ApiResponse with a star-projected type, store the business code, and branch on it.
 * Success and business-failure paths return directly from inside the try. Any exception other than
 * cancellation is logged and mapped to an ApiException Failure, with transport errors sharing one
 * localized message.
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

/**
 * 挂起请求不定义返回类型
 */
@Suppress("UNCHECKED_CAST")
suspend inline fun NetData.realCallSuspendUntyped(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    // The request id is declared outside the try so the catch block can use it in the log line.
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
        // Covers null and "" alike; the result is Failure(ServerException(-9999, "Response is
        // null")) and the cost record is left in place.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        //  解析得到ApiResponse<T>对象
        val apiResponse = JsonHelper.fromJsonType<ApiResponse<*>>(
            result,
            ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
        )
        // Parsing failed: the record is removed and the raw body is logged alongside service,
        // interfaceName and params.
        if (apiResponse == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName " +
                        "params ${buildQuery(params)} result: $result")
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        // Every successfully parsed response stores its code here, before any branch can return.
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        val code = apiResponse.code
        val msg = apiResponse.message
        // Example: code 12000 with data d returns Success(d, msg); code 15001 shows the dialog and
        // returns Failure(ServerException(15001, msg)); code 999 returns
        // Failure(ServerException(999, msg)).
        when (code) {
            12000 -> {
                return ApiResult.Success(apiResponse.data, msg)
            }

            // Code 14003 is passed to errorResult rather than wrapped in a ServerException here.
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
        // Cancellation must keep propagating to the caller's coroutine, so it is not turned into a
        // result.
        if (e is CancellationException) throw e
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}"
        )
        // Cancellation is rethrown above, so it never ends as a Failure.
        return ApiResult.Failure(
            ApiException(
                when (e) {
                    is CancellationException -> ""
                    else -> {
                        // Socket, DNS, TLS, route and timeout errors, along with StreamResetException and TimeoutException,
                        // collapse into one localized network hint.
                        if (e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException || e is NoRouteToHostException || e is SocketTimeoutException || e is ConnectException) {
                            getString(R.string.error_network_hint)
                        } else {
                            // Any other exception keeps its own message, or "" when it has none.
                            e.message ?: ""
                        }
                    }
                }
            )
        )
    }
}
