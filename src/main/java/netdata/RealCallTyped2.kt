/*
 * Runs one RPC call and parses the reply's data as ApplyPage. It follows the same order as the
 * other calls: open a cost record under a fresh id, send, parse, tag the record with the business
 * code or delete it on a null parse, then map the code to an ApiResult. An empty reply falls
 * through to a Response is null failure. Exceptions are logged and mapped to an ApiException
 * message, and cancellation is rethrown.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model2.ApplyPage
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
suspend fun realCallTyped2(service: String, interfaceName: String, params: Map<String, Any?>): ApiResult<ApplyPage> {
    // e is assigned in the catch and then used by the when; result is declared here but read only
    // inside the try.
    var e: Exception
    var result: String? = null
    val requestId = NetData.describe()
    try {
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
        // The cast accepts null, so a missing reply goes to the empty-reply branch.
        result = NetData.getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), requestId) as String?
        if (!result.isNullOrEmpty()) {
            // ApplyPage is the data type argument, so a successful result carries a typed page.
            val fromJsonType = JsonHelper.fromJsonType(result,
                ParameterizedTypeImpl(ApiResponse::class.java, ApplyPage::class.java)) as ApiResponse<ApplyPage>?
            if (fromJsonType != null) {
                NetCostCollectHelper.setNetBusCode(requestId, fromJsonType.code)
                val code = fromJsonType.code
                // Example: 12000 returns Success(data, message); 14003 is handed to
                // NetData.errorResult; 15001 shows the login-expired dialog and returns
                // ServerException(15001, message); other codes return ServerException(code,
                // message).
                return when (code) {
                    12000 -> ApiResult.Success(fromJsonType.data, fromJsonType.message)
                    14003 -> NetData.errorResult(code, fromJsonType.message)
                    // login expired
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(fromJsonType.message)
                        ApiResult.Failure(ServerException(code, fromJsonType.message))
                    }
                    else -> ApiResult.Failure(ServerException(code, fromJsonType.message))
                }
            }
            // A null parse leaves no code to attach, so the cost record is removed and the raw
            // reply is logged before returning data error.
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result")
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        // After this log, control leaves the try and reaches the Response is null failure at the
        // end.
        LogHelper.logError("NetData", "result isNullOrEmpty")
    } catch (e2: Exception) {
        e = e2
        LogHelper.logError("NetData", "Call failure requestId:" + requestId + " service: " + service + " interfaceName:" + interfaceName + "  params: " + NetData.buildQuery(params) + " error: " + e.message)
        return ApiResult.Failure(ApiException(when {
            // Cancellation is rethrown, not returned as a failure.
            e is CancellationException -> throw e2
            // These seven network exception types all map to one shared string resource; other
            // exceptions keep their message, and orEmpty turns a null message into an empty
            // string.
            e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException ||
            e is NoRouteToHostException || e is SocketTimeoutException ||
            e is ConnectException -> getString(2131887309)
            else -> e.message.orEmpty()
        }))
    }
    return ApiResult.Failure(ServerException(-9999, "Response is null"))
}
