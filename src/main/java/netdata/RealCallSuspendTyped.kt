/*
 * Performs the same request, parse and code-branching sequence as the untyped calls, but parses
 * the response data as VerifyTeenModePwdResult and returns ApiResult of that type. A cost record
 * is opened under the request id before sending and is updated with the business code once parsing
 * succeeds. Empty bodies, unparsable bodies and non-success codes return Failure values. Thrown
 * exceptions other than cancellation are converted into an ApiException Failure.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.VerifyTeenModePwdResult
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

suspend inline fun NetData.realCallSuspendTyped(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<VerifyTeenModePwdResult> {
    // The id is created outside the try so the catch log can include it; every
    // NetCostCollectHelper call for this request uses it.
    val requestId = describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(service, interfaceName, params),
            requestId
        )
        // An empty string counts the same as null here, so an empty body gives
        // Failure(ServerException(-9999, "Response is null")).
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // Generic types are erased at runtime, so the full type
        // ApiResponse<VerifyTeenModePwdResult> is passed explicitly to the parser.
        val apiResponse = JsonHelper.fromJsonType<ApiResponse<VerifyTeenModePwdResult>>(
            result,
            ParameterizedTypeImpl(ApiResponse::class.java, VerifyTeenModePwdResult::class.java)
        )
        // Only this branch deletes the cost record; the empty-body branch above leaves it.
        if (apiResponse == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName " +
                        "params ${buildQuery(params)} result: $result")
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        // Recorded before the branch, so every parsed response stores its code, including codes
        // that end as failures.
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        val code = apiResponse.code
        val msg = apiResponse.message
        // 12000 returns the parsed data with its message; 14003 goes to errorResult; 15001 and
        // 15004 show the dialog and then fail; any other code, for example 403, becomes
        // Failure(ServerException(403, msg)).
        when (code) {
            12000 -> {
                return ApiResult.Success(apiResponse.data, msg)
            }

            14003 -> return errorResult(14003, msg)
            15001 -> {
                LoginExpireDialogHelper.instance.show(apiResponse.message)
                return ApiResult.Failure(ServerException(code, msg))
            }

            15004 -> {
                LoginExpireDialogHelper.instance.show(apiResponse.message)
                return ApiResult.Failure(ServerException(code, msg))
            }

            else -> return ApiResult.Failure(ServerException(code, msg))
        }
    } catch (e: Exception) {
        // Kotlin coroutine cancellation on the JVM is this class, so it must propagate for
        // structured cancellation to work.
        if (e is CancellationException) throw e
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}"
        )
        // Cancellation is rethrown above; other exceptions become a Failure.
        return ApiResult.Failure(
            ApiException(
                when (e) {
                    is CancellationException -> ""
                    else -> {
                        // Network-level exceptions, with StreamResetException and TimeoutException, show one localized hint;
                        // others pass their message, or an empty one.
                        if (e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException || e is NoRouteToHostException || e is SocketTimeoutException || e is ConnectException) {
                            getString(R.string.error_network_hint)
                        } else {
                            // A message-less exception becomes ApiException("").
                            e.message ?: ""
                        }
                    }
                }
            )
        )
    }
}
