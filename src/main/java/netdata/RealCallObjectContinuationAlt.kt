/*
 * Sends one RPC request and maps the reply to an ApiResult whose data is parsed as Any, using the
 * same steps and codes as realCallObjectContinuation. The request id opens a cost record before
 * sending. The record gets the business code once the reply parses and is deleted only when
 * parsing returns null. Code 12000 gives Success, 14003 goes to errorResult, 15001 and 15004 show
 * the login-expired dialog, and every other code fails with a ServerException. Exceptions are
 * logged first; cancellation is then rethrown, and the rest become an ApiException Failure.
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

 suspend fun realCallObjectContinuationAlt(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<*> {
    val currentRequestId = describe()
    try {
        val result: String?
        NetCostCollectHelper.addNetRecord(
            currentRequestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        result =
            getRepository().sendServiceRequest(
                RpcRequestBody(service, interfaceName, params),
                currentRequestId
            )
        return if (!result.isNullOrEmpty()) {
            val json = GsonHelper.fromJson<ApiResponse<Any>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
            )
            if (json != null) {
                val code = json.code
                NetCostCollectHelper.setNetBusCode(currentRequestId, code)
                when (code) {
                    // Example: code 12000 with null data and message "ok" still returns
                    // Success(null, "ok"); missing data is not treated as an error.
                    12000 -> ApiResult.Success(json.data, json.message)
                    14003 -> errorResult(code, json.message)
                    // login no longer valid: show the dialog, then fail
                    15001, 15004 -> {
                        LoginExpireDialogHelper.showLoginInvalidDialog(json.message)
                        ApiResult.Failure(ServerException(code, json.message))
                    }
                    else -> ApiResult.Failure(ServerException(code, json.message))
                }
            } else {
                NetCostCollectHelper.deleteNetRecord(currentRequestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service ${service} interfaceName " +
                        "${interfaceName} params ${buildQuery(params)} result: $result"
                )
                // -9999 with "data error" marks a body that failed to parse, while the same code
                // with "Response is null" marks an empty one.
                ApiResult.Failure(ServerException(-9999, "data error"))
            }
        } else {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (error: Exception) {
        // Logging happens before the cancellation check, so cancelled calls leave a log line here,
        // unlike realCallObjectContinuation.
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$currentRequestId service: ${service} " +
                "interfaceName:${interfaceName}  params: " +
                "${buildQuery(params)} error: ${error.message}"
        )
        // Cancellation is rethrown, not returned as a Failure.
        return ApiResult.Failure(
            ApiException(
                if (error is CancellationException) throw error else if (error is StreamResetException ||
                    error is UnknownHostException || error is TimeoutException ||
                    error is SSLException || error is NoRouteToHostException ||
                        error is SocketTimeoutException || error is ConnectException
                ) {
                    // A network-type error, for example a SocketTimeoutException, yields an
                    // ApiException carrying the localized network_error text instead of the
                    // exception's own message.
                    getString(R.string.network_error)
                } else {
                    error.message ?: ""
                }
            )
        )
    }
}
