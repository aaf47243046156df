/*
 * Performs one RPC call that invites to a chat call and maps the reply to an ApiResult of
 * ChatCallInviteData. A request id from NetData.describe keys a cost record opened before sending,
 * is passed with the request to the repository, and is then given the business code or dropped
 * when the reply cannot be parsed. The reply's code selects success, a login-expired dialog with
 * failure, NetData.errorResult, or a server failure. Exceptions other than cancellation are
 * caught, logged with the request details, and returned as an ApiException.
 */
package netdata

import java.util.concurrent.TimeoutException
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.model.ChatCallInviteData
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
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Stores the service, interface and parameter map; nothing else is kept between calls, as the
 * request id is made inside invoke.
 */
class RealCallInvite(
    private val serviceName: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>
) {
    /**
     * Results come back as values; only a CancellationException leaves through the catch.
     */
    suspend operator fun invoke(): ApiResult<ChatCallInviteData> {
        var errorMessage = ""
        val requestId = NetData.describe()
        try {

            // Runtime state and start time are read before the request is built, so the cost
            // record starts before the network call.
            val runtimeState = AppConfig.getRuntimeState()
            val nowTime = System.currentTimeMillis()
            NetCostCollectHelper.addNetRecord(requestId, runtimeState, nowTime, serviceName, interfaceName)
            val request = RpcRequestBody(serviceName, interfaceName, params)
            val serviceRequest = NetData.getRepository().sendServiceRequest(request, requestId)
            val result = serviceRequest
            // An empty or null reply skips parsing and fails with code -9999 and "Response is
            // null".
            return if (!result.isNullOrEmpty()) {
                val response = JsonHelper.fromJsonType<ApiResponse<ChatCallInviteData>?>(result,
                    ParameterizedTypeImpl(ApiResponse::class.java, ChatCallInviteData::class.java))
                // A reply that parses to null removes its cost record, logs the raw text with the
                // query and fails with -9999 "data error".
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

                // The business code is stored on the record first, so every parsed reply, failing
                // or not, keeps its code.
                return when (response.code) {
                    12000-> {
                        ApiResult.Success(
                            response.data, response.message
                        )
                    }

                    // Either expired-login code shows the dialog with the server message, then
                    // fails with that code, e.g. 15001 gives Failure(ServerException(15001,
                    // message)).
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }

                    // NetData.errorResult builds the result for this code.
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
            // Rethrown at once so a cancelled coroutine stays cancelled and the failure is not
            // logged.
            if (e is CancellationException) throw e
            AppLogger.logError(
                "NetData", "Call failure requestId:" + requestId + " service: " + serviceName + " interfaceName:" + interfaceName +
                        "  params: " + NetData.buildQuery(params) + " error: " + e.message
            )
            val exception: Exception = e
            // A cancelled call is rethrown above and never reaches this point.
            if (exception !is CancellationException) {
                // Listed network exceptions all give the localized check-network string; any other
                // uses its own message, or an empty string when that is null.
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
