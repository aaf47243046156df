/*
 * Runs one RPC call whose response data is left untyped and turns the reply into an ApiResult. A
 * fresh request id keys a cost record that is opened before sending, tagged with the business code
 * after parsing, and deleted when parsing fails. The string reply is parsed as an ApiResponse, and
 * its code decides between success, a NetData.errorResult failure, a login-expired dialog plus
 * failure, or a plain server failure. Exceptions are logged, and cancellation is rethrown.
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

/** Sends the request to [service] and maps the response body to an [ApiResult]. */
suspend fun realCallObject2(service: String, interfaceName: String, params: Map<String, Any?>): ApiResult<Any> {
    // Every NetCostCollectHelper call below uses this id, so adding, tagging and deleting all act
    // on the same record.
    val requestId = NetData.describe()
    try {
        // The record is opened with the runtime state and start time before the request goes out,
        // so setNetBusCode later has a record to update.
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
        val result = NetData.getRepository().sendServiceRequest(RpcRequestBody(
            service, interfaceName, params), requestId) as String?
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            // A null or empty reply returns here without tagging or deleting the cost record.
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // Object is the data type argument, so data stays untyped; a null parse skips the when and
        // falls through to the cleanup below.
        val response = JsonHelper.fromJsonType(result, ParameterizedTypeImpl(ApiResponse::class.java, Object::class.java)) as ApiResponse<Any>?
        if (response != null) {
            NetCostCollectHelper.setNetBusCode(requestId, response.code)
            val code = response.code
            // Example: code 12000 gives Success with data and message; 14003 goes to
            // NetData.errorResult; 15001 or 15004 also shows the login dialog with the server
            // message; any other code, such as 500, becomes ServerException(500, message).
            return when (code) {
                12000 -> ApiResult.Success(response.data, response.message)
                14003 -> NetData.errorResult(code, response.message)
                // login expired
                15001, 15004 -> {
                    LoginExpireDialogHelper.show(response.message)
                    ApiResult.Failure(ServerException(code, response.message))
                }
                else -> ApiResult.Failure(ServerException(code, response.message))
            }
        }
        // Reached only when parsing gave null: the cost record is dropped and the raw reply is
        // logged, then control falls to the data error failure at the end.
        NetCostCollectHelper.deleteNetRecord(requestId)
        LogHelper.logError("NetData", "GsonHelper.fromJson failure service " + service + " interfaceName " + interfaceName + " params " + NetData.buildQuery(params) + " result: " + result)
    } catch (e2: Exception) {
        // Rethrowing here, before the log, keeps coroutine cancellation propagating instead of
        // being logged and turned into a failure.
        if (e2 is CancellationException) throw e2
        LogHelper.logError("NetData", "Call failure requestId:" + requestId + " service: " + service + " interfaceName:" + interfaceName + "  params: " + NetData.buildQuery(params) + " error: " + e2.message)
        // Cancellation is rethrown to the caller. Connection,
        // DNS, TLS, timeout and stream-reset errors share one string resource, and any other error
        // keeps its own message.
        return ApiResult.Failure(ApiException(if (e2 is CancellationException) "" else if (e2 is StreamResetException || e2 is UnknownHostException || e2 is TimeoutException || e2 is SSLException || e2 is NoRouteToHostException || e2 is SocketTimeoutException || e2 is ConnectException) getString(2131887309) else e2.message ?: ""))
    }
    return ApiResult.Failure(ServerException(-9999, "data error"))
}
