/*
 * Builds the request body from the constructor values, sends it under a new request id, and
 * decodes the reply straight into ApiResponse<RoomConfigInfo>. Before the request,
 * NetCostCollectHelper opens a record for that id with the runtime state and start time. When
 * parsing succeeds, the business code is attached to that record; when parsing fails, the record
 * is deleted. The code then selects the ApiResult: 12000 gives Success with the decoded data and
 * message, token expiry also shows a dialog, and 14003 is left to NetData.errorResult. Any
 * exception thrown inside the try, including one from the dialog or the parser, is logged and
 * mapped to ApiException.
 */
package net

import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.LogHelper
import app.log.JsonHelper
import app.log.getString
import app.dialog.LoginExpireDialogHelper
import app.model.RoomConfigInfo
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import okhttp3.internal.http2.StreamResetException
import java.util.concurrent.TimeoutException

/**
 * Each call() sends one RPC and maps every outcome, including thrown exceptions, to an ApiResult;
 * only cancellation propagates to the caller.
 */
class RealCallSuspendRoomConfigResult(val service: String, val interfaceName: String, val params: Map<String, Any?>) {

    suspend fun call(): ApiResult<RoomConfigInfo> {
        // Generated outside the try block; if this call throws, no record is opened and no
        // ApiResult is returned.
        val requestId = NetData.describe()
        try {
            NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
            val result = NetData.getRepository().sendServiceRequest(RpcRequestBody(this.service, this.interfaceName, this.params), requestId)
            if (!result.isNullOrEmpty()) {
                // The runtime type ApiResponse<RoomConfigInfo> is passed explicitly so the data
                // field is decoded as RoomConfigInfo rather than a generic structure.
                val r = JsonHelper.fromJsonType<ApiResponse<RoomConfigInfo>>(
                    result,
                    ParameterizedTypeImpl(ApiResponse::class.java, RoomConfigInfo::class.java)
                )
                return when {
                    null == r -> {
                        // The record opened above is removed only on this path; an empty body or a
                        // thrown exception leaves it in place without a business code.
                        NetCostCollectHelper.deleteNetRecord(requestId)
                        LogHelper.instance.logError(
                            "NetData",
                            "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result"
                        )
                        ApiResult.Failure(ServerException(-9999, "data error"))
                    }

                    else -> {
                        // The code is recorded before the when, so every parsed reply, success or
                        // not, has its code attached.
                        NetCostCollectHelper.setNetBusCode(requestId, r.code)
                        when (r.code) {
                            // success code
                            12000 -> ApiResult.Success(
                                r.data,
                                r.message
                            )

                            ServerConstants.BusApiStateCode.ACCESS_TOKEN_EXPIRED_15001,
                            ServerConstants.BusApiStateCode.REFRESH_TOKEN_EXPIRED_15004 -> {
                                LoginExpireDialogHelper.instance.show(r.message)
                                ApiResult.Failure(ServerException(r.code, r.message))
                            }

                            // The Failure for a version mismatch comes from NetData.errorResult,
                            // so its contents depend on that method rather than on this class.
                            ServerConstants.BusApiStateCode.VERSION_IS_NOT_MATCH_14003 -> NetData.errorResult(
                                r.code,
                                r.message
                            )

                            else -> ApiResult.Failure(ServerException(r.code, r.message))
                        }
                    }
                }
            }
            // Reached only when the body is null or empty, because every branch of the when above
            // returns.
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${e.message}"
            )
            // Cancellation is caught here like any other exception and rethrown, not returned as a
            // Failure.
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
                getString(R.string.net_err_sub_tip)
            } else {
                // For exceptions outside the listed network types, the exception's own message is
                // shown, and an exception with a null message yields ApiException with an empty
                // string.
                e.message ?: ""
            }
            return ApiResult.Failure(ApiException(tipStr))
        }
    }
}
