/*
 * Sends one RPC built from serviceName, interfaceName and params, decodes the reply as
 * ApiResponse<FamilyInviteStatus> and folds every outcome into an ApiResult. A cost record keyed
 * by the request id is opened before sending, tagged with the server code once the reply decodes,
 * and deleted only when decoding yields null. The server code then picks Success, errorResult, a
 * login-expired dialog plus Failure, or a plain Failure. Thrown exceptions are logged and become
 * ApiException failures.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.getString
import app.log.JsonHelper
import app.log.LogHelper
import app.dialog.LoginExpireDialogHelper
import app.model.FamilyInviteStatus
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
 * Same request flow for a typed payload. Any Exception but cancellation becomes ApiResult.Error;
 * cancellation is rethrown to the caller.
 */
suspend fun realCallInviteStatus(
    serviceName: String,
    interfaceName: String,
    params: Map<String?, Any?>,
): ApiResult<FamilyInviteStatus> {
    // Taken before the try so the catch block can log the same id that the cost record and
    // sendServiceRequest received.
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
        val result = apiService.sendServiceRequest(requestBody, requestId)
        // Both null and empty text stop here with code -9999 before any decoding. The cost record
        // is neither tagged nor deleted on this path.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(
                ServerException(
                    -9999,
                    "Response is null"
                )
            )
        } else {
            // The ParameterizedTypeImpl carries the payload type to JsonHelper. The cast itself
            // checks only the raw ApiResponse class, since generic arguments are erased at
            // runtime.
            val base = JsonHelper.fromJsonType(
                result,
                ParameterizedTypeImpl(
                    ApiResponse::class.java,
                    FamilyInviteStatus::class.java
                )
            ) as ApiResponse<FamilyInviteStatus>?
            if (base == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                )
                return ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                // Recorded before branching, so every decoded code reaches the cost record, not
                // only 12000.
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
                        // The dialog is only a side effect. The caller still receives a Failure
                        // whose ServerException carries 15001 or 15004.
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
        // Runs for cancellation too, since the rethrow below comes after this log call.
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName " +
                    " params: ${buildQuery(params)} error: ${e.message}"
        )
        // Coroutine cancellation matches here because the kotlinx.coroutines CancellationException
        // aliases this type. It is rethrown.
        val message =
            if (e is CancellationException) {
                throw e // 取消协程
            } else if (e is StreamResetException
                || e is UnknownHostException
                || e is TimeoutException
                || e is SSLException
                || e is NoRouteToHostException
                || e is SocketTimeoutException
                || e is ConnectException
            ) {
                // For the listed transport types, e.g. a SocketTimeoutException, the caller sees
                // only this localized text. The exception's own message survives only in the log
                // above.
                getString(R.string.error_network_link)
            } else {
                e.message ?: ""
            }
        // Caught exceptions become ApiException with code 0, while server codes and decode errors
        // use ServerException, so callers can tell them apart by type.
        return ApiResult.Failure(ApiException(0, message))
    }
}
