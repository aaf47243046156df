/*
 * Performs one RPC through the NetData repository and turns the raw JSON reply into an ApiResult.
 * invoke takes a request id, adds a cost record for it, sends an RpcRequestBody of service,
 * interface and params, parses the reply as an ApiResponse with an untyped data field, and
 * branches on its business code. The same request id links the cost record, the business code
 * stored on it and the failure log line.
 */
package netdata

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
import com.solvotec.commonbase.R
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Wraps one service call: records cost data, sends the request, and maps the reply envelope or any
 * caught Exception to an ApiResult, so no Exception but cancellation escapes invoke.
 */
class NetRealCallLambda(
    val service: String,
    interfaceName: String,
    val params: Map<String, Any?>
) {

    private val interfaceName: String = interfaceName

    suspend operator fun invoke(): ApiResult<*> {
        // The id keys the cost record, the request and the error log, so it is taken before try
        // and stays visible in catch.
        val requestId = NetData.describe()
        try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )

            val response = NetData.getRepository().sendServiceRequest(
                RpcRequestBody(
                    this.service,
                    this.interfaceName,
                    this.params
                ), requestId
            )
            // A null or empty body fails with code -9999 before any parsing is tried.
            if (response.isNullOrEmpty()) {
                AppLogger.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            // Building ApiResponse<Any> as a runtime type lets the parser fill data without a
            // concrete class, so callers receive it untyped.
            val type = ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
            val result = JsonHelper.fromJsonType<ApiResponse<*>>(response, type)
            if (result == null) {
                // A reply that does not parse removes its cost record and fails with -9999,
                // logging the full query and the raw response.
                NetCostCollectHelper.deleteNetRecord(requestId)
                AppLogger.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $response")
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
            // The business code is stored on the cost record before branching, so every parsed
            // reply records it.
            NetCostCollectHelper.setNetBusCode(requestId, result.code)
            val code = result.code
            val message = result.message
            // For example, code 12000 gives Success with data and message, and 15001 or 15004
            // shows the login-expired dialog and fails. 14003 defers to NetData.errorResult, and
            // any other code fails with ServerException(code, message).
            when (code) {
                12000 -> {
                    return ApiResult.Success(result.data, message)
                }
                15001, 15004 -> {
                    LoginExpireDialogHelper.instance.show(message)
                    return ApiResult.Failure(ServerException(code, message))
                }

                14003 -> {
                    return NetData.errorResult(code, message)
                }
                else -> return ApiResult.Failure(ServerException(code, message))
            }
        } catch (e: Exception) {
            AppLogger.instance.logError(
                "NetData",
                "Call failure requestId:" + requestId + " service: " + service
                        + " interfaceName:" + interfaceName + "  params: ${NetData.buildQuery(params)} error: ${e.message}"
            )

            // Cancellation is rethrown, the listed connection errors share one
            // localized network message, and anything else keeps its own message.
            val errorMessage = when (e) {
                is CancellationException -> throw e
                is StreamResetException,
                is UnknownHostException,
                is TimeoutException,
                is SSLException,
                is SocketTimeoutException,
                is NoRouteToHostException,
                is ConnectException -> getString(R.string.httpcommon_net_error)
                else -> e.message ?: ""
            }
            // Failures caught here become ApiException with the chosen message, separate from the
            // ServerException used for server codes.
            return ApiResult.Failure(ApiException(errorMessage))
        }
    }
}
