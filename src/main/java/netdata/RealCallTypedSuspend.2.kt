package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.VipPrivilegeTableInfo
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
 * 真实网络调用（挂起函数）- VipPrivilegeTableInfo版本
 */
private suspend fun NetData.realCallTypedSuspend(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<VipPrivilegeTableInfo> {
    // Every Exception thrown below comes back as ApiResult.Failure. The same requestId tags the
    // request and keys the cost record.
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
        
        // A null body and an empty string both count as no response and share code -9999.
        if (result.isNullOrEmpty()) {
            LogHelper.e("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        // The JVM erases generics, so the full ApiResponse<VipPrivilegeTableInfo> type is built
        // explicitly for parsing.
        val type: ParameterizedTypeImpl = ParameterizedTypeImpl(
            ApiResponse::class.java, VipPrivilegeTableInfo::class.java
        )
        val json = result
        val value: ApiResponse<VipPrivilegeTableInfo>? =
            JsonHelper.fromJson<ApiResponse<VipPrivilegeTableInfo>>(json, type)
        
        if (value == null) {
            // Only this path removes the record started above, and it never gets a business code.
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.e(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${this@realCallTypedSuspend.buildQuery(params)} result: $result"
            )
            // This uses the same -9999 as an empty body, and only the message tells the two apart.
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        
        NetCostCollectHelper.setNetBusCode(requestId, value.code)
        
        when (val code = value.code) {
            12000 -> {
                ApiResult.Success(data = value.data, message = value.message)
            }

            // The login-expired dialog is shown, but the caller still gets a Failure.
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
                this@realCallTypedSuspend.buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        
        // Coroutine cancellation is also an Exception, so it lands here and yields an empty
        // message instead of propagating.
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
                // All these transport failures map to one shared localized message.
                getString(R.string.system_network_error_broadcast_message_tag)
            }
            else -> {
                e.message ?: ""
            }
        }
        
        ApiResult.Failure(ApiException(message = errorMsg))
    }
}
