/*
 * Makes one RPC call for a service and interface name through the repository and turns the outcome
 * into an ApiResult. A cost record keyed by the request id is opened before sending and later
 * given the reply's business code. The JSON reply is parsed as ApiResponse<Any>, and its code
 * picks success or one of several failure paths. Network-type exceptions become a shared localized
 * message, and other exceptions keep their own message.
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
 * 真实网络调用（挂起函数）- Any版本
 */
private suspend fun NetData.netDataSuspend(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    // All Exceptions but cancellation are turned into ApiResult.Failure. requestId is shared by
    // the request tag and the cost record.
    val requestId = this.describe()
    return try {
        // The record is opened before the call, so its timestamp includes the full round trip.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        
        val apiService = getRepository()
        val result = apiService.sendServiceRequest(
            RpcRequestBody(
                service,
                interfaceName,
                params
            ),
            requestId
        )
        
        // Both a null reply and an empty string stop here, with the client-side code -9999 and no
        // parsing attempt.
        if (result.isNullOrEmpty()) {
            LogHelper.e("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        
        // The runtime type Any is passed so the parser has the generic argument, which erasure
        // would otherwise lose.
        val type: ParameterizedTypeImpl = ParameterizedTypeImpl(
            ApiResponse::class.java, Any::class.java
        )
        val json = result
        val value: ApiResponse<Any>? = JsonHelper.fromJson<ApiResponse<Any>>(json, type)
        
        if (value == null) {
            // A parse failure removes the cost record, so it never receives a business code; -9999
            // is then reused with a different message.
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.e(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${this@netDataSuspend.buildQuery(params)} result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        
        NetCostCollectHelper.setNetBusCode(requestId, value.code)
        // Only 12000 gives Success, carrying data and message. For example, code 15001 shows the
        // login-expired dialog and still returns a Failure with 15001 and the server message.
        when (val code = value.code) {
            12000 -> {
                ApiResult.Success(value.data, value.message)
            }
            15001, 15004 -> {
                LoginExpireDialogHelper.instance.show(value.message)
                ApiResult.Failure(ServerException(code, value.message))
            }
            14003 -> {
                // 14003 is handled by errorResult rather than built inline like the other codes.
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
                this@netDataSuspend.buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        
        // Cancellation is caught as an ordinary Exception and rethrown.
        val errorMsg = when (e) {
            is CancellationException -> {
                // 协程被取消，继续抛出
                throw e
            }
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException ,
            is ConnectException -> {
                // All seven connection, DNS, TLS, timeout and stream-reset types share this single
                // user-facing string.
                getString(R.string.system_network_error_broadcast_message_tag)
            }
            else -> {
                // An exception without a message gives an empty error text, not null.
                e.message ?: ""
            }
        }
        
        // Failures caught here use ApiException, while server-coded failures above use
        // ServerException, so callers can tell the two apart.
        ApiResult.Failure(ApiException(errorMsg))
    }
}
