/*
 * Sends one RPC, decodes the reply as ApiResponse with an Any payload and returns an ApiResult in
 * every case except cancellation. The request id ties together the cost record, the request and
 * the log lines. The record is opened before sending, given the server code after a successful
 * decode, and deleted when decoding returns null. Null or empty replies and null decodes fail with
 * -9999. Server codes pick Success, errorResult, a dialog plus Failure, or a plain Failure, and
 * caught exceptions become ApiException failures with code 0.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.getString
import app.log.JsonHelper
import app.log.LogHelper
import app.dialog.LoginExpireDialogHelper
import app.net.ApiException
import app.net.ApiService
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.util.concurrent.TimeoutException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Sends one RPC and turns every outcome into an ApiResult. Any thrown Exception other than
 * cancellation is caught below, so callers only need to branch on the result.
 */
suspend fun realCallString(
    serviceName: String,
    interfaceName: String,
    params: Map<String?, Any?>,
): ApiResult<Any> {
    // Created outside the try so the catch log can report it.
    val requestId = describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName
        )
        val apiService = getRepository()
        val requestBody = RpcRequestBody(serviceName, interfaceName, params)
        // Returns the raw response text. Any Exception it throws skips straight to the catch
        // block.
        val result = apiService.sendServiceRequest(requestBody, requestId)
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(
                ServerException(
                    -9999,
                    "Response is null"
                )
            )
        } else {
            // Any as the payload type leaves base.data untyped, so Success carries whatever
            // JsonHelper built for the data field.
            val base =
                JsonHelper.fromJsonType(
                    result,
                    ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
                ) as ApiResponse<Any>?
            if (base == null) {
                // A null decode drops the record instead of tagging it, and logs the raw result
                // along with buildQuery(params).
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                )
                return ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                // Stores the code for every decoded reply, so failure codes are recorded as well
                // as 12000.
                NetCostCollectHelper.setNetBusCode(requestId, base.code)
                val code = base.code
                return when (code) {
                    // success
                    12000 -> {
                        ApiResult.Success(base.data, base.message)
                    }

                    14003 -> {
                        errorResult(code, base.message)
                    }

                    // token expired: ask the user to log in again
                    15001, 15004 -> {
                        // The dialog shows the server message, but the call still fails with the
                        // same code for the caller to handle.
                        LoginExpireDialogHelper.show(base.message)
                        ApiResult.Failure(ServerException(code, base.message))
                    }

                    else -> {
                        ApiResult.Failure(ServerException(code, base.message))
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Runs before the cancellation check, so cancelled calls are logged here too.
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName " +
                    " params: ${buildQuery(params)} error: ${e.message}"
        )
        // This CancellationException is the type kotlinx.coroutines aliases, so coroutine
        // cancellation lands here and is rethrown.
        val message = if (e is CancellationException) {
            throw e // 取消协程
        } else if (e is StreamResetException
            || e is UnknownHostException
            || e is TimeoutException
            || e is SSLException
            || e is NoRouteToHostException
            || e is SocketTimeoutException
            || e is ConnectException
        ) {
            getString(R.string.error_network_link)
        } else {
            e.message ?: ""
        }
        // Every caught exception ends with code 0 and either the localized error_network_link text
        // or its own message.
        return ApiResult.Failure(ApiException(0, message))
    }
}
