/*
 * Sends one RPC request through the repository and turns the string reply into an ApiResult
 * carrying AliPayOrderData. A cost record keyed by the request id is opened before sending. It is
 * tagged with the business code once the reply parses, and deleted when parsing yields null. The
 * response code then chooses Success, the errorResult path, the login-expired dialog, or a plain
 * ServerException. Exceptions raised anywhere in the call are logged and returned as an
 * ApiException Failure, except cancellation, which is rethrown.
 */
package netdata

import app.R
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.GsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.AliPayOrderData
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

 suspend fun realCallEntryContinuation(service: String, interfaceName: String, params: Map<String, Any?>): ApiResult<AliPayOrderData>{
    // The one id from describe() keys the cost record, the repository request and the failure log
    // line, so all three can be matched.
    val currentRequestId = describe()
    try {
        val result: String?
        NetCostCollectHelper.addNetRecord(currentRequestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
        result = getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), currentRequestId)
        return if (!result.isNullOrEmpty()) {
            // ParameterizedTypeImpl gives the parser the full type ApiResponse<AliPayOrderData>,
            // so the data field is read as AliPayOrderData.
            val json = GsonHelper.fromJson<ApiResponse<AliPayOrderData>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, AliPayOrderData::class.java)
            )
            if (json != null) {
                val code = json.code
                NetCostCollectHelper.setNetBusCode(currentRequestId, code)
                when (code) {
                    //请求数据成功
                    12000 -> ApiResult.Success(json.data, json.message)
                    14003 -> errorResult(code, json.message)
                    // login no longer valid: show the dialog, then fail
                    15001, 15004 -> {
                        LoginExpireDialogHelper.showLoginInvalidDialog(json.message)
                        ApiResult.Failure(
                            ServerException(code, json.message)
                        )
                    }
                    else -> ApiResult.Failure(
                        ServerException(code, json.message)
                    )
                }
            } else {
                // Only this unparsable-reply path deletes the cost record; an empty reply or a
                // thrown exception leaves it in place.
                NetCostCollectHelper.deleteNetRecord(currentRequestId)
                LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service ${service} interfaceName ${interfaceName} params ${buildQuery(params)} result: $result")
                ApiResult.Failure(ServerException(-9999, "data error"))
            }

        } else {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            // The same -9999 code is used for unparsable replies, so callers can tell the two
            // cases apart only by the message text.
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (error: Exception) {
        // This log line runs before the cancellation check, so cancelled calls are logged too;
        // throw has type Nothing, so the if-expression below still types as String.
        LogHelper.instance.logError("NetData", "Call failure requestId:$currentRequestId service: ${service} interfaceName:${interfaceName}  params: ${buildQuery(params)} error: ${error.message}")
        // Cancellation is rethrown instead of becoming a Failure. Connection,
        // host, route, timeout and SSL errors map to the localized network error; other errors
        // keep their message, or an empty one.
        return ApiResult.Failure(ApiException(if (error is CancellationException) throw error else if (error is StreamResetException || error is UnknownHostException || error is TimeoutException || error is SSLException || error is NoRouteToHostException || error is SocketTimeoutException || error is ConnectException) getString(R.string.network_error) else error.message ?: ""))
    }
}
