/*
 * Runs one RPC call and parses the reply's data as GetFreeBarrageNumResult. Before sending, a
 * fresh request id opens a cost record. After parsing, the business code is attached to that
 * record, or the record is deleted if parsing yields nothing. The parsed code is mapped to
 * success, a NetData.errorResult failure, a login-expired dialog with a failure, or a server
 * failure. A null or empty reply and any thrown exception each end in a Failure, except
 * cancellation, which is rethrown.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.GetFreeBarrageNumResult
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
suspend fun realCallRecorded(service: String, interfaceName: String, params: Map<String, Any?>): ApiResult<GetFreeBarrageNumResult> {
    // This id links the cost record, the business code tag and the failure logs for this one call.
    val requestId = NetData.describe()
    try {
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
        // The cast accepts null, so a missing reply reaches the isNullOrEmpty check instead of
        // failing on the cast.
        val result = NetData.getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), requestId) as String?
        if (!result.isNullOrEmpty()) {
            // The parameterized type makes data a GetFreeBarrageNumResult rather than a generic
            // map.
            val fromJsonType = JsonHelper.fromJsonType(result, ParameterizedTypeImpl(ApiResponse::class.java, GetFreeBarrageNumResult::class.java)) as ApiResponse<GetFreeBarrageNumResult>?
            if (fromJsonType != null) {
                NetCostCollectHelper.setNetBusCode(requestId, fromJsonType.code)
                val code = fromJsonType.code
                // Example: 12000 gives Success(data, message); 15004 first opens the login-expired
                // dialog, then returns ServerException(15004, message); an unlisted code such as
                // 10001 gives ServerException(10001, message).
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
            // Only a null parse reaches here; the record is deleted because no business code can
            // be attached.
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result")
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        // An empty reply is logged, then falls past the catch to the Response is null failure at
        // the end.
        LogHelper.logError("NetData", "result isNullOrEmpty")
    } catch (e: Exception) {
        // The log comes before the when, so a cancellation is also logged before it is rethrown.
        LogHelper.logError("NetData", "Call failure requestId:" + requestId + " service: " + service + " interfaceName:" + interfaceName + "  params: " + NetData.buildQuery(params) + " error: " + e.message)
        val failure = ApiException(when {
            // Checked first so cancellation is rethrown instead of getting the network string.
            e is CancellationException -> throw e
            // Connection, DNS, TLS, timeout and stream-reset errors all get one shared string
            // resource; for example, a ConnectException yields that string, while an
            // IllegalStateException keeps its own message, or an empty one if it has none.
            e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException || e is NoRouteToHostException || e is SocketTimeoutException || e is ConnectException -> getString(2131887309)
            else -> e.message ?: ""
        })
        return ApiResult.Failure(failure)
    }
    // Only the null or empty reply path reaches this line.
    return ApiResult.Failure(ServerException(-9999, "Response is null"))
}
