/*
 * Fetches sign-in info over one RPC call and decodes it as ApiResponse<SignInfo>. The request id
 * from describe() ties the call to a cost record that is opened first, given the business code
 * once the reply decodes, and removed if decoding yields null. The reply code then decides between
 * success, a delegated error result, a login-expired dialog plus failure, and a generic failure
 * with the server's code and message.
 */
package netdata

import app.R
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.JsonHelper
import app.log.getString
import app.model2.SignInfo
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
 * Sends one RPC call and turns every outcome into an ApiResult. Only cancellation escapes; the
 * catch converts every other exception into a Failure.
 */
suspend fun NetData.realCallSuspendSignInfo(
    service: String,
    interfaceName: String,
    params: Map<String, Any>
): ApiResult<SignInfo> {
    val reqId = describe()
    try {
        NetCostCollectHelper.addNetRecord(reqId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)

        // Any exception from this call, the cost-record calls, decoding or the dialog lands in the
        // catch below, since all of them sit inside the try.
        val result = getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params) , reqId)
        if (result.isNullOrEmpty()) {
            AppLogger.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        val response = JsonHelper.fromJsonType<ApiResponse<SignInfo>>(result,ParameterizedTypeImpl(ApiResponse::class.java, SignInfo::class.java))
        if(response == null){
            //解析失败不统计
            NetCostCollectHelper.deleteNetRecord(reqId)
            AppLogger.logError("NetData", "GsonHelper.fromJson failure service ${service} interfaceName ${interfaceName} params ${buildQuery(params)} result: ${result}")
            return  ApiResult.Failure(ServerException(-9999, "data error"))
        }
        //设置网络统计状态
        NetCostCollectHelper.setNetBusCode(reqId, response.code)

        return when (response.code) {
            // Example: a reply with code 12000 gives Success with data and message, while code
            // 15004 with message m shows the dialog with m and then returns
            // Failure(ServerException(15004, m)).
            12000 -> ApiResult.Success(response.data, response.message)
            14003 -> errorResult(response.code, response.message)
            15001 , 15004 -> {  //登录失效
                LoginExpireDialogHelper.show(response.message)
                ApiResult.Failure(ServerException(response.code, response.message))
            }

            else -> ApiResult.Failure(ServerException(response.code, response.message))
        }
    } catch (e: Exception) {
        AppLogger.logError("NetData", "Call failure requestId:${reqId} service: ${service} interfaceName:${interfaceName}  params: ${buildQuery(params)} error: ${e.message}")
        // The log line precedes this check, so cancelled calls are still written to the error log
        // before the exception propagates to the coroutine scope.
        if (e is CancellationException) throw e
        // Connection-level errors share one localized message.
        val message = when (e) {
            is CancellationException -> ""
            is SSLException -> getString(R.string.network_connection_exception)
            is UnknownHostException -> getString(R.string.network_connection_exception)
            is SocketTimeoutException, is TimeoutException -> getString(R.string.network_connection_exception)
            is ConnectException, is NoRouteToHostException -> getString(R.string.network_connection_exception)
            is StreamResetException -> getString(R.string.network_connection_exception)
            else -> e.message ?: ""
        }
        // ApiException carries only the text, so callers cannot tell a timeout from a DNS failure;
        // both arrive with the same localized string.
        return ApiResult.Failure(ApiException(message))
    }
}
