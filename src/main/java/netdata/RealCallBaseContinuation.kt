/*
 * Runs one remote service call for OperateDialogConfig and reports the result as an ApiResult. A
 * cost record keyed by the describe() id is added before the repository request. It gets the
 * server's business code once the JSON parses, and it is removed only if parsing yields null.
 * Response codes are mapped in a fixed order: 12000 succeeds, 15001 and 15004 also raise the
 * login-expiry dialog, 14003 is delegated to errorResult, and the rest become ServerException
 * failures. Errors thrown inside the try are logged and reduced to an ApiException message, except
 * cancellation, which is rethrown before any logging.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.OperateDialogConfig
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Sends one RPC call and maps the outcome to ApiResult; every Exception other than cancellation is
 * caught and returned as Failure(ApiException) rather than thrown.
 */
suspend fun NetData.realCallBase(service: String, interfaceName: String, params: Map<String, Any?>): ApiResult<OperateDialogConfig> {
    val requestId = describe()
    try {
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
        val result = getRepository().sendServiceRequest(RpcRequestBody(service,interfaceName,params),requestId)
        // Both null and "" end here with code -9999 and "Response is null"; the cost record is not
        // deleted on this path.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // ParameterizedTypeImpl carries OperateDialogConfig as the type argument so the data field
        // is built as that class rather than left generic.
        val response = JsonHelper.fromJsonType<ApiResponse<OperateDialogConfig>>(result, ParameterizedTypeImpl(ApiResponse::class.java, OperateDialogConfig::class.java))
        if (response == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service " + service + " interfaceName " + interfaceName + " params " + buildQuery(params) + " result: " + result)
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        // Recorded before the code is examined, so every parsed response, successful or not,
        // reports its code.
        NetCostCollectHelper.setNetBusCode(requestId, response.code)
        when (response.code) {
            12000 -> return ApiResult.Success(response.data, response.message)
            // The dialog is shown with the server message before the Failure is returned; if show
            // throws, the catch replaces this Failure.
            15001, 15004 -> {
                LoginExpireDialogHelper.instance.show(response.message)
                return ApiResult.Failure(ServerException(response.code, response.message))
            }
            14003 -> return errorResult(response.code, response.message)
            else -> {
                return ApiResult.Failure(ServerException(response.code, response.message))
            }
        }
    } catch (e: Exception) {
        // Kotlin coroutine cancellation matches here because on the JVM it is this same
        // CancellationException class, so a cancelled call leaves no error log.
        if (e is CancellationException) throw e
        LogHelper.instance.logError("NetData", "Call failure requestId:" + requestId + " service: " + service + " interfaceName:" + interfaceName + "  params: " + buildQuery(params) + " error: " + e.message)
        // Cancellation is rethrown above, the listed connection errors share net_disconnect,
        // and any other error keeps its own message or an empty string.
        return ApiResult.Failure(ApiException(when (e) {
            is CancellationException -> "" // 取消请求
            is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException, is NoRouteToHostException,
            is SocketTimeoutException, is java.net.ConnectException -> getString(R.string.net_disconnect)
            else -> e.message.orEmpty()
        }))
    }
}
