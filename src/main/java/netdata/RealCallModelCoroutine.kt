/*
 * Runs one RPC whose reply is decoded as ApiResponse<FamilyPlayInfo?> and maps it to an ApiResult
 * for the caller. The request id links the cost record, the request and the log lines. The record
 * gets the server code after a successful decode, or is deleted when decoding yields null.
 * Non-success codes become ServerException failures, 14003 is handed to errorResult, and 15001 and
 * 15004 also show the login-expired dialog. Caught exceptions become ApiException failures with
 * code 0.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.getString
import app.log.JsonHelper
import app.log.LogHelper
import app.dialog.LoginExpireDialogHelper
import app.model.FamilyPlayInfo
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
 * The return type allows null data, so a Success may carry no FamilyPlayInfo. Every thrown
 * Exception other than cancellation is turned into an Error.
 */
suspend fun realCallPlayInfo(
    serviceName: String,
    interfaceName: String,
    params: Map<String?, Any?>,
): ApiResult<FamilyPlayInfo?> {
    val requestId = describe()
    try {
        // Opened with System.currentTimeMillis() as the start time before the request is sent.
        // Later steps address the record only through requestId.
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
        // A null or empty body yields code -9999 with "Response is null" and skips both decoding
        // and code tagging.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(
                ServerException(
                    -9999,
                    "Response is null"
                )
            )
        } else {
            // Because the payload type is nullable, base.data may be null and is passed unchanged
            // into Success on code 12000.
            val base = JsonHelper.fromJsonType(
                result,
                ParameterizedTypeImpl(
                    ApiResponse::class.java,
                    FamilyPlayInfo::class.java
                )
            ) as ApiResponse<FamilyPlayInfo?>?
            if (base == null) {
                // A null decode drops the record, so no business code is stored for this request.
                // The full raw result is logged instead.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                )
                return ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                NetCostCollectHelper.setNetBusCode(requestId, base.code)
                val code = base.code
                return when (code) {
                    // success
                    12000 -> {
                        ApiResult.Success(base.data, base.message)
                    }

                    14003 -> {
                        // The result for 14003 is whatever errorResult returns for this code and
                        // message.
                        errorResult(code, base.message)
                    }

                    // token expired: ask the user to log in again
                    15001, 15004 -> {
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
        // Logged before the type check, so a cancelled call is logged as a failure before it is
        // rethrown.
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName " +
                    " params: ${buildQuery(params)} error: ${e.message}"
        )
        // The kotlinx.coroutines CancellationException aliases this type, so cancellation lands
        // here and is rethrown.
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
                // Any of the seven listed transport exceptions collapses to the localized
                // error_network_link string.
                getString(R.string.error_network_link)
            } else {
                e.message ?: ""
            }
        // Builds the ApiException from code 0 plus the chosen message. Server-side codes never
        // reach this path, because they are returned inside the try.
        return ApiResult.Failure(ApiException(0, message))
    }
}
