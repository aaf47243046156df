/*
 * Wraps one service call for a coroutine caller. It takes a request id, opens a cost record under
 * it, sends an RpcRequestBody built from the three constructor values and parses the string reply
 * as ApiResponse<UserPage>. The reply's code, which is also written to that record, picks the
 * outcome. Errors from the transport, the parsing or the branch handling all reach one catch,
 * which logs them with the params in query form.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model2.UserPage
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
 * Sends one RPC call and maps its reply to ApiResult<UserPage>. Any Exception other than
 * cancellation is returned as a Failure, not thrown.
 */
class RealCallSuspendV(
    val service: String,
    val interfaceName: String,
    val params: Map<String, Any?>
) {
    /**
     * The returns inside the let lambda leave invoke itself because let is inline, so the trailing
     * null-reply failure runs only when the reply was null or empty.
     */
    suspend operator fun invoke(): ApiResult<UserPage> {
        val requestId = NetData.describe()
        try {
            NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
            val result = NetData.getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), requestId)
            if (!result.isNullOrEmpty()) {
                // ParameterizedTypeImpl carries ApiResponse with a UserPage argument as a runtime
                // Type, which a class literal alone cannot express because of erasure.
                val apiResponse = JsonHelper.fromJsonType(result, ParameterizedTypeImpl(ApiResponse::class.java, UserPage::class.java)) as ApiResponse<UserPage>?
                apiResponse?.let {
                    NetCostCollectHelper.setNetBusCode(requestId, it.code)
                    // Only code 12000 yields Success. For example, 15004 shows the dialog and
                    // returns Failure(ServerException(15004, message)), while an unlisted code
                    // such as 13000 returns the same kind of failure with no dialog.
                    when (it.code) {
                        12000 -> return ApiResult.Success(it.data, it.message)
                        14003 -> {
                            return NetData.errorResult(14003, it.message)
                        }
                        15001,
                        15004,
                        -> {
                            LoginExpireDialogHelper.instance.show(it.message)
                            return ApiResult.Failure(ServerException(it.code, it.message))
                        }
                        else -> return ApiResult.Failure(ServerException(it.code, it.message))
                    }
                } ?: run {
                    // This is the one place in the file that removes the cost record, and it is
                    // reached when parsing yields null.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result")
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                }
            }
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${NetData.buildQuery(
                    params
                )} error: ${e.message}"
            )
            // Cancellation is rethrown. The listed connection exceptions share one
            // localized string, and other exceptions pass their own message through.
            val errorMessage = if (e is CancellationException) {
                // The logging above runs first, so cancellations are logged too; Kotlin's
                // CancellationException is an alias of this class, so coroutine cancellation is
                // caught here and propagates.
                throw e
            } else if (
                e is SSLException ||
                e is StreamResetException ||
                e is SocketTimeoutException ||
                e is UnknownHostException ||
                e is TimeoutException ||
                e is ConnectException ||
                e is NoRouteToHostException
            ) {
                getString(R.string.network_connection_problem)
            } else {
                e.message ?: ""
            }
            return ApiResult.Failure(ApiException(errorMessage))
        }
    }
}
