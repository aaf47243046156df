/*
 * Runs one RPC call for the reward-ad grant and decodes its reply into
 * ApiResponse<RewardAdGrantResult>. Before sending, a cost record keyed by the request id is
 * opened; a decoded reply stores its business code on it, while an undecodable reply deletes it.
 * The business code then selects success, a delegated error result, a login-expired dialog
 * followed by failure, or a plain failure carrying the server's code and message.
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
import app.model.RewardAdGrantResult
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
 * Performs the grant call and returns its outcome as an ApiResult. Failures never throw out of
 * this function; only cancellation is rethrown.
 */
suspend fun NetData.realCallSuspendRewardAdGrant(
    service: String,
    interfaceName: String,
    params: Map<String, Any>
): ApiResult<RewardAdGrantResult> {
    val reqId = describe()
    try {
        NetCostCollectHelper.addNetRecord(reqId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)

        // The raw reply is a string; a null or empty one returns a ServerException with code -9999
        // before any decoding, and the cost record never receives a business code.
        val result = getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params) , reqId)
        if (result.isNullOrEmpty()) {
            AppLogger.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // ParameterizedTypeImpl rebuilds ApiResponse<RewardAdGrantResult> as a runtime type, since
        // the type argument is erased and the decoder would otherwise not know the payload class.
        val response = JsonHelper.fromJsonType<ApiResponse<RewardAdGrantResult>>(result, ParameterizedTypeImpl(ApiResponse::class.java, RewardAdGrantResult::class.java))
        if(response == null){
            //解析失败不统计
            NetCostCollectHelper.deleteNetRecord(reqId)
            AppLogger.logError("NetData", "GsonHelper.fromJson failure service ${service} interfaceName ${interfaceName} params ${buildQuery(params)} result: ${result}")
            return  ApiResult.Failure(ServerException(-9999, "data error"))
        }
        //设置网络统计状态
        NetCostCollectHelper.setNetBusCode(reqId, response.code)

        // Only 12000 yields Success, carrying both the data and the message.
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
        AppLogger.logError("NetData", "Call failure requestId:${reqId} service: ${service} interfaceName:${interfaceName}  params: ${buildQuery(params)} error: ${e.message}")
        // The log above runs first, so a cancelled call is still logged before being rethrown;
        // rethrowing keeps coroutine cancellation propagating, as the coroutine
        // CancellationException is this same class on the JVM.
        val message = when (e) {
            is CancellationException -> throw e
            is SSLException -> getString(R.string.network_connection_exception)
            is UnknownHostException -> getString(R.string.network_connection_exception)
            is SocketTimeoutException, is TimeoutException -> getString(R.string.network_connection_exception)
            is ConnectException, is NoRouteToHostException -> getString(R.string.network_connection_exception)
            is StreamResetException -> getString(R.string.network_connection_exception)
            else -> e.message ?: ""
        }
        // Cancellation is rethrown above. Other unlisted exceptions pass their own message,
        // or an empty one when absent.
        return ApiResult.Failure(ApiException(message))
    }
}
