/*
 * Makes one RPC call and returns the reply's data without binding it to a model class, as an
 * ApiResult of Any?. A request id from NetData.describe keys a cost record opened before sending
 * and is also handed to the repository with the RpcRequestBody. The JSON text is read as
 * ApiResponse with Any as its data type, its business code is stored on the record, and the code
 * then picks success, a login-expired dialog, NetData.errorResult or a server failure. Exceptions
 * are logged; cancellation is rethrown, and every other one becomes an ApiException.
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
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Keeps the call target; each invoke creates its own request id, so instances can be reused.
 */
class RealCallUntyped (
    private val serviceName: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>
) {
    /**
     * The caller must check the data's type itself, as it is typed only as Any?.
     */
    suspend operator fun invoke(): ApiResult<Any?>{
        var errorMessage = ""
        val requestId = NetData.describe()
        try {

            val runtimeState = AppConfig.getRuntimeState()
            val nowTime = System.currentTimeMillis()
            // The record starts from the time read just above, before any network work, so a send
            // that throws still has a record.
            NetCostCollectHelper.addNetRecord(requestId, runtimeState, nowTime, serviceName, interfaceName)
            val request = RpcRequestBody(serviceName, interfaceName, params)
            val serviceRequest = NetData.getRepository().sendServiceRequest(request, requestId)
            val result = serviceRequest
            // A null or empty reply is not parsed and gives ServerException(-9999, "Response is
            // null").
            return if (!result.isNullOrEmpty()) {
                // Passing Any as the type argument leaves the shape of data to the JSON parser
                // rather than to a model class.
                val response = JsonHelper.fromJsonType<ApiResponse<Any?>?>(result, ParameterizedTypeImpl(
                    ApiResponse::class.java, Any::class.java))
                // A parse giving null drops the cost record and logs the service, interface, query
                // and raw body before failing with -9999.
                if (response == null) {
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    AppLogger.logError(
                        "NetData",
                        "GsonHelper.fromJson failure " +
                                "service ${serviceName} " +
                                "interfaceName ${interfaceName} "+
                                "params ${NetData.buildQuery(params)} " +
                                "result: $result")
                    return ApiResult.Failure(
                        ServerException(-9999, "data error")
                    )
                }
                NetCostCollectHelper.setNetBusCode(requestId,response.code)

                when (response.code) {
                    12000 -> {
                        ApiResult.Success(response.data, response.message)

                    }
                    // The dialog is shown with the server message and the call still fails with
                    // the same code, e.g. 15004 gives ServerException(15004, message).
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(
                            ServerException(response.code, response.message)
                        )
                    }
                    // The outcome for this code comes from NetData.errorResult.
                    14003 -> {
                        NetData.errorResult(response.code, response.message)
                    }
                    else -> {
                        ApiResult.Failure(
                            ServerException(response.code, response.message)
                        )
                    }
                }
            } else {
                AppLogger.logError("NetData", "result isNullOrEmpty")
                ApiResult.Failure(
                    ServerException(-9999, "Response is null")
                )
            }
        } catch (e: Exception) {
            // The log runs before the cancellation check, so a cancelled call is logged before it
            // is rethrown.
            AppLogger.logError(
                "NetData", "Call failure requestId:" + requestId + " service: " + serviceName + " interfaceName:" + interfaceName +
                        "  params: " + NetData.buildQuery(params) + " error: " + e.message
            )
            val exception: Exception = e
            // The cancellation branch rethrows, so no failure is returned for it.
            if (exception is CancellationException) {
                // Rethrowing keeps coroutine cancellation propagating rather than turning it into
                // a failure.
                throw e
            } else {
                // For example, a SocketTimeoutException gives the localized check-network text,
                // while an exception with a null message gives an empty string.
                errorMessage = when (exception) {
                    is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException, is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> getString(
                        R.string.app_check_network
                    )

                    else -> {
                        exception.message ?: ""
                    }
                }
            }
            return ApiResult.Failure(
                ApiException(errorMessage)
            )
        }
    }
}
