/*
 * Sends one RPC call for a service and interface and turns the JSON reply into an ApiResult<*>. A
 * request id from describe() keys a cost record in NetCostCollectHelper. The reply is parsed as
 * ApiResponse with Any data, and its business code selects Success, the login-expired dialog,
 * errorResult or a plain Failure. Any exception other than cancellation becomes an ApiException
 * whose message is either a localized network-error string or the exception's own message.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.dialog.LoginExpireDialogHelper
import app.net.ApiException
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
 * 发送网络请求
 */
suspend fun NetData.netDataRealCallAlt(service: String?, interfaceName: String?, params: Map<String?, Any?>): ApiResult<*> {
    //生成请求ID
    val requestId: String = describe()
    try {
        // Null service or interface names are recorded as empty strings instead of failing.
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service.orEmpty(), interfaceName.orEmpty())
        val rpcResult: String? = getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), requestId)

        // An empty or null reply returns Failure with code -9999 before parsing and leaves the
        // cost record in place.
        if(rpcResult.isNullOrEmpty()){
            LogHelper.error("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }else {
            val response: ApiResponse<*>? = JsonHelper.fromJsonType<ApiResponse<*>>(rpcResult, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java))

            if (response == null) {
                // Only a reply that fails to parse has its cost record removed, so it never gets a
                // business code.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.error("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $rpcResult")
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }

            //收集接口响应码
            NetCostCollectHelper.setNetBusCode(requestId, response.code)
            // 根据业务返回码来判断是否需要在这里拦截处理
            return when (response.code) {
                14003 -> errorResult(response.code, response.message)
                15001, 15004 -> {
                    // For 15001 or 15004 the dialog is shown, and a Failure with the same code is
                    // still returned.
                    LoginExpireDialogHelper.show(response.message)
                    ApiResult.Failure(ServerException(response.code, response.message))
                }
                12000 -> {
                    ApiResult.Success(response.data, response.message)
                }
                else -> {
                    ApiResult.Failure(ServerException(response.code, response.message))
                }
            }
        }
    } catch (e: Exception) {
        // Logging comes before the cancellation check, so a cancelled call also writes an error
        // line before it is rethrown.
        LogHelper.error("NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}")
        // Kotlin's coroutine CancellationException is this class, so a cancelled call is rethrown
        // to the caller. The listed network errors all share one localized
        // string.
        if (e is CancellationException) throw e
        // For example, an UnknownHostException yields the message_timeout_outline string, while an
        // exception with a null message yields an empty string.
        return ApiResult.Failure(
            ApiException(
                when (e) {
                    is CancellationException -> ""
                    is TimeoutException, is UnknownHostException, is NoRouteToHostException, is SSLException, is SocketTimeoutException, is ConnectException, is StreamResetException -> getString(R.string.message_timeout_outline)
                    else -> e.message ?: ""
                }
            )
        )
    }
}
