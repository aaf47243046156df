/*
 * Performs a sign-in info RPC call and decodes the reply into ApiResponse<SignInfo>. A cost record
 * is opened under the request id before sending, tagged with the business code after decoding, and
 * deleted when the reply cannot be decoded. Business code 12000 gives success, 14003 a delegated
 * error result, 15001 and 15004 a failure preceded by the login-expired dialog, and any other code
 * a failure holding the server's code and message.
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
 * Every outcome, thrown exceptions included, comes back as an ApiResult, so callers need no try of
 * their own. Cancellation alone is rethrown so the calling scope stops.
 */
suspend fun NetData.realCallSuspendSignInfoAlt(service: String, interfaceName: String, params: Map<String, Any>): ApiResult<SignInfo> {
    val reqId = describe()
    try {
        NetCostCollectHelper.addNetRecord(reqId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)

        val result = getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params) , reqId)
        // Null and empty replies share one failure with code -9999; the decode failure below uses
        // the same code with a different message, so only the message distinguishes the two.
        if (result.isNullOrEmpty()) {
            AppLogger.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // The explicit parameterized type lets the decoder build SignInfo for the payload despite
        // generic erasure.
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
            12000 -> ApiResult.Success(response.data, response.message)
            14003 -> errorResult(response.code, response.message)
            15001 , 15004 -> {  //登录失效
                LoginExpireDialogHelper.show(response.message)
                ApiResult.Failure(ServerException(response.code, response.message))
            }

            else -> ApiResult.Failure(ServerException(response.code, response.message))
        }
    } catch (e: Exception) {
        // Checked before logging, so unlike the other variants here a cancelled call writes no
        // error log.
        if (e is CancellationException) throw e
        AppLogger.logError("NetData", "Call failure requestId:${reqId} service: ${service} interfaceName:${interfaceName}  params: ${buildQuery(params)} error: ${e.message}")
        // Example: a SocketTimeoutException and an UnknownHostException both yield the localized
        // network_connection_exception text, while an IllegalStateException with no message yields
        // an empty string.
        val message = when (e) {
            is CancellationException -> ""
            is SSLException -> getString(R.string.network_connection_exception)
            is UnknownHostException -> getString(R.string.network_connection_exception)
            is SocketTimeoutException, is TimeoutException -> getString(R.string.network_connection_exception)
            is ConnectException, is NoRouteToHostException -> getString(R.string.network_connection_exception)
            is StreamResetException -> getString(R.string.network_connection_exception)
            else -> e.message ?: ""
        }
        return ApiResult.Failure(ApiException(message))
    }
}
