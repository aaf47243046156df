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
import http2.StreamResetException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import timeout.TimeoutException

/**
 * Sends one RPC call and maps the reply to an ApiResult. Any Exception thrown inside is caught and
 * returned as Failure instead of propagating.
 */
internal suspend fun realCallCoroutineA(serviceName: String, interfaceName: String, params: Map<String, Any?>? = null): ApiResult<Any?> {
    // Taken before the try so the catch log can still show it.
    val requestId = NetData.describe()
    try {
        val curtime = System.currentTimeMillis()
        // This cost record is tagged with the server code, or deleted if the reply cannot be
        // parsed.
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.runtimeState, curtime, serviceName, interfaceName)
        val responseText = NetData.getRepository().sendServiceRequest(RpcRequestBody(serviceName, interfaceName, params), requestId)
        // Null and empty bodies both fail with the local code -9999.
        if (responseText.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        val resultData = JsonHelper.fromJsonType<ApiResponse<Any?>>(responseText, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java))
        if (resultData == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${NetData.toJson(params)} result: $responseText")
            return ApiResult.Failure(ServerException(-9999, "data error"))
        } else {
            NetCostCollectHelper.setNetBusCode(requestId, resultData.code)
        }
        // 12000 is the success code, and its data may still be null. 15001 and 15004 also show the
        // login-expire dialog.
        when (resultData.code) {
            12000 -> {
                return ApiResult.Success(resultData.data, resultData.message)
            }
            14003 -> return NetData.errorResult(resultData.code, resultData.message)
            15001, 15004 -> {
                LoginExpireDialogHelper.show(resultData.message)
                return ApiResult.Failure(ServerException(resultData.code, resultData.message))
            }
            else -> return ApiResult.Failure(ServerException(resultData.code, resultData.message))
        }
    } catch (e: Exception) {
        LogHelper.instance.logError("NetData", "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${NetData.toJson(params)} error: ${e.message}")
        // Cancellation gives an empty message. The listed network errors share one localized
        // no-connection text.
        val msg: String = when (e) {
            is CancellationException -> ""
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException,
            -> getString(R.string.str_no_connect_net)
            else -> e.message ?: ""
        }
        return ApiResult.Failure(ApiException(message = msg))
    }
}
