/*
 * Runs one RPC for the stored service, interface name and parameters, and reports every result as
 * an ApiResult with an untyped payload instead of throwing. Each step returns from its own branch:
 * an empty reply, an unparseable reply, each business code, and the exception handler.
 * NetCostCollectHelper state is touched in a fixed order: a record is added before the request,
 * then either deleted on a parse failure or given the business code once parsing succeeds.
 * Coroutine cancellation is the only exception that leaves the method.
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

class RealCallSuspendObjectRoomHistory(val service: String, val interfaceName: String, val params: Map<String, Any?>) {

    suspend fun call(): ApiResult<Any> {
        // Created before the try, so it is available to the catch block's log line and to every
        // NetCostCollectHelper call for this request.
        val requestId = NetData.describe()
        try {
            NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
            val result = NetData.getRepository().sendServiceRequest(RpcRequestBody(this.service, this.interfaceName, this.params), requestId)
            if (!result.isNullOrEmpty()) {
                // ApiResponse<Object> is built as an explicit runtime type, so the decoded data is
                // not tied to any model class.
                val r = JsonHelper.fromJsonType<ApiResponse<Any>>(
                    result,
                    ParameterizedTypeImpl(ApiResponse::class.java, Object::class.java)
                )
                // Every branch returns, so nothing after this when runs for a non-empty body.
                when (r) {
                    null -> {
                        NetCostCollectHelper.deleteNetRecord(requestId)
                        LogHelper.instance.logError(
                            "NetData",
                            "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result"
                        )
                        return ApiResult.Failure(ServerException(-9999, "data error"))
                    }
                    else -> {
                        NetCostCollectHelper.setNetBusCode(requestId, r.code)
                        return when(r.code) {
                            // success code
                            12000 -> {
                                ApiResult.Success(r.data, r.message)
                            }
                            // An expired access or refresh token shows the login-expired dialog
                            // first, then yields the same kind of Failure as an unknown code.
                            ServerConstants.BusApiStateCode.ACCESS_TOKEN_EXPIRED_15001,
                            ServerConstants.BusApiStateCode.REFRESH_TOKEN_EXPIRED_15004 -> {
                                LoginExpireDialogHelper.instance.show(r.message)
                                ApiResult.Failure(ServerException(r.code, r.message))
                            }
                            ServerConstants.BusApiStateCode.VERSION_IS_NOT_MATCH_14003 -> {
                                NetData.errorResult(
                                    r.code,
                                    r.message
                                )
                            }
                            else -> {
                                ApiResult.Failure(ServerException(r.code, r.message))
                            }
                        }
                    }
                }
            } else {
                // A null or empty body uses the same -9999 code as a parse failure, and the two
                // are told apart only by their messages.
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${e.message}"
            )
            // Cancellation is rethrown, never returned as a Failure.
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
                // Only the network and TLS exception types listed above are mapped to this
                // resource string; for example, a ConnectException becomes ApiException with that
                // text, while an IllegalStateException("bad") becomes ApiException("bad").
                getString(R.string.net_err_sub_tip)
            } else {
                e.message ?: ""
            }
            return ApiResult.Failure(ApiException(tipStr))
        }
    }
}
