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
import Hl.i_2
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import wm.m_2

/**
 * Runs one RPC and maps success, server codes and thrown Exceptions into an ApiResult. No
 * Exception propagates to the caller.
 */
internal suspend fun realCallObject(
    serviceName: String,
    interfaceName: String,
    params: Map<String?, Any?>,
): ApiResult<Any> {
    // Declared before the try so the catch log can include it.
    val requestId = describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName
        )
        val apiService = getRepository().api as ApiService
        val requestBody = RpcRequestBody(serviceName, interfaceName, params)
        // Passing the requestId used for addNetRecord links the cost record to this request.
        val result = apiService.sendServiceRequest(requestBody, requestId)
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Error(
                ServerException(
                    -9999,
                    "Response is null"
                )
            )
        } else {
            // The payload type is given explicitly because erasure hides it at runtime. The data
            // type is Any?, so a null data field passes through to Success.
            val base = JsonHelper.fromJsonType(
                result,
                ParameterizedTypeImpl(
                    ApiResponse::class.java,
                    Any::class.java
                )
            ) as ApiResponse<Any?>?
            if (base == null) {
                // A body that fails to parse has no business code, so its cost record is deleted.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                )
                return ApiResult.Error(ServerException(-9999, "data error"))
            } else {
                // Stored before the when, so success and failure codes are both recorded.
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
                        // The dialog is only a side effect. The Error still reaches the caller.
                        LoginExpireDialogHelper.show(base.message)
                        ApiResult.Error(ServerException(code, base.message))
                    }

                    else -> {
                        ApiResult.Error(ServerException(code, base.message))
                    }
                }
            }
        }
    } catch (e: Exception) {
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName " +
                    " params: ${buildQuery(params)} error: ${e.message}"
        )
        // Coroutine cancellation arrives as this CancellationException, which kotlinx.coroutines
        // aliases. It maps to an empty message.
        val message =
            if (e is CancellationException) {
                "" // 取消协程
            } else if (e is i_2
                || e is UnknownHostException
                || e is m_2
                || e is SSLException
                || e is NoRouteToHostException
                || e is SocketTimeoutException
                || e is ConnectException
            ) {
                getString(R.string.error_network_link)
            } else {
                e.message ?: ""
            }
        // Code 0 keeps thrown failures distinct from server codes.
        return ApiResult.Error(ApiException(0, message))
    }
}
