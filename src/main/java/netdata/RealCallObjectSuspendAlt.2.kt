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
    // This returns rather than throws for any Exception. requestId tags the request and identifies
    // its cost record.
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
        
        // A null body and "" are treated alike and reported as -9999.
        if (result.isNullOrEmpty()) {
            LogHelper.e("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        
        // Generic arguments are erased at runtime, so ApiResponse<Any> is spelled out as a type
        // object.
        val type: ParameterizedTypeImpl = ParameterizedTypeImpl(
            ApiResponse::class.java, Any::class.java
        )
        val json = result
        val value: ApiResponse<Any>? = JsonHelper.fromJson<ApiResponse<Any>>(json, type)
        
        if (value == null) {
            // Only a parse failure deletes the record begun above.
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.e(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${this@realCallObjectSuspend.buildQuery(params)} result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        
        NetCostCollectHelper.setNetBusCode(requestId, value.code)
        // 12000 is the only success code, and any other code yields a Failure or errorResult.
        when (val code = value.code) {
            12000 -> {
                ApiResult.Success(data = value.data, message = value.message)
            }
            // Both codes show the login-expired dialog before returning Failure.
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
        
        // A cancelled coroutine ends up here as well and returns Failure with an empty message.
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
                // These network and TLS errors all share one localized message.
                getString(R.string.system_network_error_broadcast_message_tag)
            }
            else -> {
                e.message ?: ""
            }
        }
        
        // The exception type is dropped, and only the message reaches the caller.
        ApiResult.Failure(ApiException(message = errorMsg))
    }
}
