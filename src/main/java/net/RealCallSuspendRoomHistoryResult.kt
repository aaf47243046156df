/*
 * Sends a single RPC and decodes the reply as ApiResponse<RoomHistoryMsgData>, using
 * NetCostCollectHelper to record timing and the business code for the request under a new id. The
 * steps run in order: open the record, send, check for an empty body, parse, then either delete
 * the record on a parse failure or tag it with the code and map that code to an ApiResult. Code
 * 12000 is the only path that returns Success. Token-expiry codes also show the login-expired
 * dialog, and code 14003 is handled by NetData.errorResult.
 */
package net

import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.LogHelper
import app.log.JsonHelper
import app.log.getString
import app.dialog.LoginExpireDialogHelper
import app.model.RoomHistoryMsgData
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import okhttp3.internal.http2.StreamResetException
import java.util.concurrent.TimeoutException

/**
 * Sends one RPC and decodes the body as RoomHistoryMsgData; every outcome, thrown exceptions
 * other than cancellation included, comes back as an ApiResult.
 */
class RealCallSuspendRoomHistoryResult(val service: String, val interfaceName: String, val params: Map<String, Any?>) {

    suspend fun call(): ApiResult<RoomHistoryMsgData> {
        // Taken before the try, so the catch block can still put this id in its log line; an
        // exception from this call is not caught.
        val requestId = NetData.describe()
        try {
            NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
            val result = NetData.getRepository().sendServiceRequest(RpcRequestBody(this.service, this.interfaceName, this.params), requestId)
            if (!result.isNullOrEmpty()) {
                // The generic type is passed explicitly as ApiResponse<RoomHistoryMsgData>, so
                // data arrives as RoomHistoryMsgData when parsing succeeds.
                val r = JsonHelper.fromJsonType<ApiResponse<RoomHistoryMsgData>>(
                    result,
                    ParameterizedTypeImpl(ApiResponse::class.java, RoomHistoryMsgData::class.java)
                )
                return when {
                    null == r -> {
                        NetCostCollectHelper.deleteNetRecord(requestId)
                        LogHelper.instance.logError(
                            "NetData",
                            "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result"
                        )
                        // -9999 is used for both a parse failure and an empty body; only the
                        // message, "data error" here, separates them.
                        ApiResult.Failure(ServerException(-9999, "data error"))
                    }

                    else -> {
                        // Recorded for every parsed reply before the outcome is chosen, including
                        // the failures below.
                        NetCostCollectHelper.setNetBusCode(requestId, r.code)
                        when (r.code) {
                            // success code
                            12000 -> ApiResult.Success(
                                r.data,
                                r.message
                            )

                            ServerConstants.BusApiStateCode.ACCESS_TOKEN_EXPIRED_15001,
                            ServerConstants.BusApiStateCode.REFRESH_TOKEN_EXPIRED_15004 -> {
                                // Shows the login-expired dialog with the server's message, then
                                // returns the same ServerException form as any other failure code.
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
            // returns; the timing record is left unchanged here.
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${e.message}"
            )
            // Cancellation is caught and rethrown, so it propagates.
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
                e.message ?: ""
            }
            // For example, an UnknownHostException yields ApiException carrying the
            // net_err_sub_tip string, while an unlisted exception with no message yields
            // ApiException("").
            return ApiResult.Failure(ApiException(tipStr))
        }
    }
}
