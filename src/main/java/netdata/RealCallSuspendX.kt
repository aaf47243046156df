/*
 * Makes one service call when invoked and returns ApiResult<Any>. After a request id and a cost
 * record are set up, the repository sends an RpcRequestBody, and a non-empty reply is parsed as
 * ApiResponse<Any>. The flow nests two let blocks, the outer on the reply string and the inner on
 * the parsed body, and both end with returns that exit invoke. The business code recorded on the
 * request id selects the result, and exceptions land in one catch that logs the call.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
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

/**
 * Sends one RPC call and returns untyped data. Any Exception other than cancellation becomes a
 * Failure instead of propagating.
 */
class RealCallSuspendX(
    val service: String,
    val interfaceName: String,
    val params: Map<String, Any?>
) {
    suspend operator fun invoke(): ApiResult<Any> {
        val requestId = NetData.describe()
        try {
            NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
            // takeIf maps an empty reply to null, so a null string and an empty string both skip
            // the let and reach the 'Response is null' failure.
            val result = NetData.getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), requestId)
                ?.takeIf { it.isNotEmpty() }
            result?.let {
                // Casting to the nullable type lets a null parse result reach the run branch
                // instead of throwing.
                val apiResponse = JsonHelper.fromJsonType(it, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)) as ApiResponse<Any>?
                apiResponse?.let { body ->
                    NetCostCollectHelper.setNetBusCode(requestId, body.code)
                    // For example, code 15001 shows the dialog and fails with
                    // ServerException(15001, message), while code 12000 alone returns Success with
                    // data and message.
                    when (body.code) {
                        12000 -> return ApiResult.Success(body.data, body.message)
                        14003 -> {
                            return NetData.errorResult(14003, body.message)
                        }
                        15001,
                        15004,
                        -> {
                            LoginExpireDialogHelper.instance.show(body.message)
                            return ApiResult.Failure(ServerException(body.code, body.message))
                        }
                        else -> return ApiResult.Failure(ServerException(body.code, body.message))
                    }
                } ?: run {
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    // Here it is the reply string from the outer let, because run takes no
                    // parameter, so the log shows the raw text that failed to parse.
                    LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $it")
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                }
            }
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${e.message}"
            )
            // Cancellation is rethrown, and the listed connection exceptions map to one
            // localized string. Other exceptions keep their own message, or an empty one if it is
            // null.
            val errorMessage = if (e is CancellationException) {
                // Rethrown after logging; Kotlin's CancellationException is an alias of this
                // class, so coroutine cancellation propagates to the caller.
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
