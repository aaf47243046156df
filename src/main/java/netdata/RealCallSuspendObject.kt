/*
 * Sends one RPC call through the repository, decodes the reply as an ApiResponse with an untyped
 * payload, and maps every outcome to an ApiResult instead of throwing. A cost record keyed by the
 * request id is opened before sending, given the business code after a successful decode, and
 * dropped when decoding fails. The business code picks the result: success, a delegated error
 * result, or a failure that first shows the login-expired dialog. Only cancellation leaves as an
 * exception.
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

suspend fun NetData.realCallSuspendObject(
    service: String,
    interfaceName: String,
    params: Map<String, Any>
): ApiResult<Any> {
    // The id from describe() keys the cost record and travels with the request, so every
    // NetCostCollectHelper call below refers to the same entry.
    val reqId = describe()
    try {
        NetCostCollectHelper.addNetRecord(reqId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)

        val result = getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params) , reqId)
        if (result.isNullOrEmpty()) {
            AppLogger.logError("NetData", "result isNullOrEmpty")
            return  ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // The payload type is passed explicitly because the generic argument is erased at runtime;
        // here it is Any, so the data stays in whatever form the decoder gives untyped values.
        val response = JsonHelper.fromJsonType<ApiResponse<Any>>(result,ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java))
        if(response == null){
            //解析失败不统计
            NetCostCollectHelper.deleteNetRecord(reqId)
            AppLogger.logError("NetData", "GsonHelper.fromJson failure service ${service} interfaceName ${interfaceName} params ${buildQuery(params)} result: ${result}")
            return  ApiResult.Failure(ServerException(-9999, "data error"))
        }
        //设置网络统计状态
        NetCostCollectHelper.setNetBusCode(reqId, response.code)

        // Example: code 15001 with message m shows the dialog with m and returns
        // Failure(ServerException(15001, m)); an unlisted code such as 13000 returns the same kind
        // of failure without a dialog.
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
        val message = when (e) {
            is CancellationException -> throw e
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
