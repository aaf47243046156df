/*
 * Sends one RPC request for a service and interface and turns the raw JSON reply into an ApiResult
 * holding AppFunctionPermissionInfo. The id from describe() links the cost record opened before
 * sending, the business code stored after parsing, and every log line. An empty reply, an
 * unparsable reply, each business code and each exception other than cancellation all come back as
 * a returned ApiResult. Callers therefore branch on the result rather than catching.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.AppFunctionPermissionInfo
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import okhttp3.internal.http2.StreamResetException

/**
 * Because the function is inline, its body is copied into each caller; params may be null and is
 * used only by RpcRequestBody and buildQuery.
 */
suspend inline fun NetData.realCallSuspendE(service: String, interfaceName: String, params: Map<String, Any?>?): ApiResult<AppFunctionPermissionInfo?> {
    val requestId = this.describe()
    return try {
        // This call sits inside the try, so an exception thrown by it is logged and mapped like
        // any transport error.
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
        val requestBody = RpcRequestBody(service, interfaceName, params)
        val call = getRepository().sendServiceRequest(requestBody, requestId)
        // A null body and an empty body are handled the same way: a Failure with -9999 and
        // "Response is null", and the cost record is left in place.
        return if (call.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            val result: ApiResponse<AppFunctionPermissionInfo?>? =
                JsonHelper.fromJsonType(call, ParameterizedTypeImpl(ApiResponse::class.java, AppFunctionPermissionInfo::class.java))
            return if (result != null) {
                // The business code is stored only after parsing succeeds, and it is stored for
                // every code, not just success.
                NetCostCollectHelper.setNetBusCode(requestId, result.code)
                // Only 12000 gives Success. For example, a reply with code 15001 and message "m"
                // shows the login-expired dialog with "m" and still returns
                // Failure(ServerException(15001, "m")).
                when (result.code) {
                    12000 -> ApiResult.Success(result.data, result.message)
                    // The code and message are passed to errorResult unchanged, and whatever it
                    // returns becomes the result.
                    14003 -> errorResult(result.code, result.message)
                    15001,
                    15004 -> {
                        LoginExpireDialogHelper.instance.show(result.message)
                        ApiResult.Failure(ServerException(result.code, result.message))
                    }

                    else -> ApiResult.Failure(ServerException(result.code, result.message))
                }
            } else {
                // When parsing fails, the record opened at the start is removed, and the raw body
                // is logged together with the query form of params.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${this.buildQuery(params)} result: $call"
                )
                ApiResult.Failure(ServerException(-9999, "data error"))
            }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown before logging, so a cancelled caller stops without writing an
        // error log line.
        if (e is CancellationException) throw e
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${this.buildQuery(params)} error: ${e.message}"
        )
        // Seven connection-level exception types share one localized network-error text. Any other
        // exception passes on its own message, or an empty string when it has none; for example,
        // IllegalStateException("bad") gives ApiException("bad").
        ApiResult.Failure(
            ApiException(
                when (e) {
                    is CancellationException -> ""
                    is StreamResetException, is java.net.UnknownHostException, is TimeoutException, is javax.net.ssl.SSLException, is java.net.NoRouteToHostException, is java.net.SocketTimeoutException, is java.net.ConnectException -> getString(
                        R.string.net_server_network_error
                    )
                    else -> e.message ?: ""
                }
            )
        )
    }
}
