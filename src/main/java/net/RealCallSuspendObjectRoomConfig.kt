/*
 * Sends one RPC through the repository and turns the JSON reply, or any exception thrown on the
 * way, into an ApiResult with an untyped payload. A timing record keyed by a fresh request id is
 * opened before sending, tagged with the business code once the reply parses, and dropped if it
 * does not. The business code then picks between success, an expired-token failure that also shows
 * the login-expired dialog, a version mismatch passed to NetData.errorResult, and a plain
 * ServerException.
 */
package net

import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.LogHelper
import app.log.JsonHelper
import app.log.getString
import app.dialog.LoginExpireDialogHelper
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import okhttp3.internal.http2.StreamResetException
import java.util.concurrent.TimeoutException

class RealCallSuspendObjectRoomConfig(val service: String, val interfaceName: String, val params: Map<String, Any?>) {

    suspend fun call(): ApiResult<Any> {
        // The id is taken outside the try, so an exception from NetData.describe reaches the
        // caller instead of becoming a Failure; the same id links the timing record to the log
        // lines.
        val requestId = NetData.describe()
        try {
            NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
            val result = NetData.getRepository().sendServiceRequest(RpcRequestBody(this.service, this.interfaceName, this.params), requestId)
            if (!result.isNullOrEmpty()) {
                // The payload type is given at runtime as ApiResponse<Object>, so data is whatever
                // the parser builds for Object; a null parse result is handled by the first branch
                // below.
                val r = JsonHelper.fromJsonType<ApiResponse<Any>>(
                    result,
                    ParameterizedTypeImpl(ApiResponse::class.java, Object::class.java)
                )
                return when {
                    null == r -> {
                        NetCostCollectHelper.deleteNetRecord(requestId)
                        LogHelper.instance.logError(
                            "NetData",
                            "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result"
                        )
                        ApiResult.Failure(ServerException(-9999, "data error"))
                    }

                    else -> {
                        NetCostCollectHelper.setNetBusCode(requestId, r.code)
                        when (r.code) {
                            // success code
                            12000 -> ApiResult.Success(
                                r.data,
                                r.message
                            )

                            // Both token-expiry codes show the login-expired dialog with the
                            // server message and still return a Failure carrying that code.
                            ServerConstants.BusApiStateCode.ACCESS_TOKEN_EXPIRED_15001,
                            ServerConstants.BusApiStateCode.REFRESH_TOKEN_EXPIRED_15004 -> {
                                LoginExpireDialogHelper.instance.show(r.message)
                                ApiResult.Failure(ServerException(r.code, r.message))
                            }

                            ServerConstants.BusApiStateCode.VERSION_IS_NOT_MATCH_14003 -> NetData.errorResult(
                                r.code,
                                r.message
                            )

                            else -> ApiResult.Failure(ServerException(r.code, r.message))
                        }
                    }
                }
            }
            // Reached only for a null or empty body, because every branch of the when above
            // returns.
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${e.message}"
            )
            // Cancellation is rethrown instead of ending in a Failure.
            val tipStr = if (e is java.util.concurrent.CancellationException) {
                throw e
            } else if (
                e is StreamResetException ||
                e is java.net.UnknownHostException ||
                e is TimeoutException ||
                e is javax.net.ssl.SSLException ||
                e is java.net.NoRouteToHostException ||
                e is java.net.SocketTimeoutException ||
                e is java.net.ConnectException
            ) {
                // Transport-level errors such as a SocketTimeoutException get this fixed resource
                // string in place of their own message, while any other exception keeps its
                // message, or an empty string when it has none.
                getString(R.string.net_err_sub_tip)
            } else {
                e.message ?: ""
            }
            return ApiResult.Failure(ApiException(tipStr))
        }
    }
}
