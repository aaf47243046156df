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
 * 真实网络调用（挂起函数）- Any版本
 */
private suspend fun NetData.realCallObjectSuspend(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    // Any Exception from here on is returned as ApiResult.Failure. requestId is both the request
    // tag and the cost-record key.
    val requestId = this.describe()
    return try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.appRuntimeState,
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        
        val apiService = getRepository()
        val result = apiService.sendServiceRequest(
            serviceRequest = RpcRequestBody(
                service = service,
                method = interfaceName,
                param = params
            ),
            tag = requestId
        )
        
        // This covers both a null body and an empty string.
        if (result.isNullOrEmpty()) {
            LogHelper.e("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        
        // Any as the type argument leaves data untyped, so callers of ApiResult<Any?> cast it
        // themselves.
        val type: ParameterizedTypeImpl = ParameterizedTypeImpl(
            ApiResponse::class.java, Any::class.java
        )
        val json = result
        val value: ApiResponse<Any>? = JsonHelper.fromJson<ApiResponse<Any>>(json, type)
        
        if (value == null) {
            // The record started above is dropped only on this parse failure.
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.e(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${this@realCallObjectSuspend.buildQuery(params)} result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        
        // This is set before branching, so failures that carry a business code are recorded too.
        NetCostCollectHelper.setNetBusCode(requestId, value.code)
        when (val code = value.code) {
            12000 -> {
                ApiResult.Success(data = value.data, message = value.message)
            }
            // The login-expired dialog is shown, then a Failure with the server code is still
            // returned.
            15001, 15004 -> {
                LoginExpireDialogHelper.instance.show(value.message)
                ApiResult.Failure(ServerException(code, value.message))
            }
            14003 -> {
                errorResult(code, value.message)
            }
            else -> {
                ApiResult.Failure(ServerException(code, value.message))
            }
        }
    } catch (e: Exception) {
        LogHelper.e(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                this@realCallObjectSuspend.buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        
        // Cancellation is an Exception too, so it is caught here and maps to an empty message.
        val errorMsg = when (e) {
            is CancellationException -> {
                // 协程被取消，返回空字符串
                ""
            }
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException ,
            is ConnectException -> {
                getString(R.string.system_network_error_broadcast_message_tag)
            }
            else -> {
                // An exception without a message also gives an empty string.
                e.message ?: ""
            }
        }
        
        ApiResult.Failure(ApiException(message = errorMsg))
    }
}
