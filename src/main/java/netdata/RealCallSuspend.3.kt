package netdata

import Hl.i_2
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
import javax.net.ssl.SSLException
import wm.m_2

@Suppress("UNCHECKED_CAST")
suspend inline fun NetData.realCallSuspend(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    // One id links the cost record, the request and any failure log.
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
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            // -9999 marks a client-side failure; the message separates an empty body from a parse
            // failure.
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        val apiResponse = JsonHelper.fromJsonType<ApiResponse<*>>(
            result,
            ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
        )
        if (apiResponse == null) {
            // A body that cannot be parsed drops its cost record, so no business code is attached
            // to it.
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName " +
                        "params ${buildQuery(params)} result: $result")
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        // The code is recorded before branching, so failure codes are tracked as well as 12000.
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        val code = apiResponse.code
        val msg = apiResponse.message
        // Only 12000 yields Success; 15001 and 15004 also show the login-expired dialog.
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
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}"
        )
        // Cancellation is caught here too and comes back as a Failure with an empty message, not a
        // rethrow.
        return ApiResult.Failure(
            ApiException(
                errorMsg = when (e) {
                    is CancellationException -> ""
                    else -> {
                        // Connection, DNS, TLS, route and timeout failures, plus i_2 and m_2,
                        // share one localized network hint instead of their raw text.
                        if (e is i_2 || e is UnknownHostException || e is m_2 || e is SSLException || e is NoRouteToHostException || e is SocketTimeoutException || e is ConnectException) {
                            getString(R.string.error_network_hint)
                        } else {
                            e.message ?: ""
                        }
                    }
                }
            )
        )
    }
}
