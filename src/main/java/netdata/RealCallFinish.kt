/*
 * Sends one RPC call for a service and interface and turns the reply into an ApiResult carrying
 * CallFinishData. A request id from NetData.describe ties the steps together: it opens a cost
 * record in NetCostCollectHelper, goes with the RpcRequestBody to the repository, and later either
 * tags that record with the business code or removes it when parsing fails. The JSON reply is read
 * as ApiResponse of CallFinishData, and its code chooses between success, a login-expired dialog,
 * NetData.errorResult and a plain server failure.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.JsonHelper
import app.log.getString
import app.model.CallFinishData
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
 * Only holds where the call goes; each invoke takes a fresh request id, so one instance can be
 * invoked more than once.
 */
class RealCallFinish(
    private val serviceName: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>
) {
    /**
     * Handled outcomes come back as values; the catch rethrows only a CancellationException.
     */
    suspend operator fun invoke():ApiResult<CallFinishData> {
        var errorMessage = ""
        val requestId = NetData.describe()
        try {

            // The record is opened with the runtime state and the time before sending, so its
            // start is logged even if the send throws.
            NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), serviceName, interfaceName)
            val request = RpcRequestBody(serviceName, interfaceName, params)
            val serviceRequest = NetData.getRepository().sendServiceRequest(request, requestId)
            val result = serviceRequest
            // A null or empty body never reaches the parser and gives ServerException(-9999,
            // "Response is null").
            return if (!result.isNullOrEmpty()) {
                val response = JsonHelper.fromJsonType<ApiResponse<CallFinishData>?>(result,
                    ParameterizedTypeImpl(ApiResponse::class.java, CallFinishData::class.java))
                // When parsing gives null, the cost record for this id is deleted and the raw body
                // is logged before the -9999 "data error" failure is returned.
                if (response == null) {
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    AppLogger.logError(
                        "NetData",
                        "GsonHelper.fromJson failure " +
                                "service ${serviceName} " +
                                "interfaceName ${interfaceName} " +
                                "params ${NetData.buildQuery(params)} " + "result: $result"
                    )
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                }
                NetCostCollectHelper.setNetBusCode(requestId,response.code)
                when (response.code) {
                    12000-> {
                        ApiResult.Success(
                            response.data, response.message
                        )
                    }

                    // Both codes show the login-expired dialog and still fail with the same code,
                    // e.g. 15004 gives Failure(ServerException(15004, message)).
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }

                    // The result for this code is whatever NetData.errorResult builds from the
                    // code and message.
                    14003 -> {
                        NetData.errorResult(response.code, response.message)
                    }

                    else -> {
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }
            } else {
                AppLogger.logError("NetData", "result isNullOrEmpty")
                ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (e: Exception) {
            // Rethrowing lets coroutine cancellation reach the caller instead of becoming a
            // failure value; on the JVM Kotlin's CancellationException is this same class.
            if (e is CancellationException) throw e
            AppLogger.logError(
                "NetData", "Call failure requestId:" + requestId + " service: " + serviceName + " interfaceName:" + interfaceName +
                        "  params: " + NetData.buildQuery(params) + " error: " + e.message
            )
            val exception: Exception = e
            // Cancellation is rethrown above, so it never returns an ApiException.
            if (exception !is CancellationException) {
                // DNS, connection, route, TLS, timeout and HTTP/2 stream-reset errors all give the
                // localized check-network text; e.g. an UnknownHostException gives ApiException
                // with that text, and another exception with a null message gives an empty one.
                errorMessage = when (exception) {
                    is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException, is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> {
                        getString(R.string.app_check_network)
                    }
                    else -> {
                        exception.message ?: ""
                    }
                }
            }
            return ApiResult.Failure(
                ApiException(
                    errorMessage
                )
            )
        }
    }
}
