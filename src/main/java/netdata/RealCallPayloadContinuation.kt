/*
 * Sends one RPC made of method, sender and data through the repository and maps its JSON reply to
 * an ApiResult<SelfHomepageInfoV2>. The id from describe() keys a NetCostCollectHelper record: it
 * is added before the call, given the business code once the reply parses, and deleted if parsing
 * returns null. Empty replies and parse failures use the local code -9999, and thrown exceptions
 * use code 0.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.SelfHomepageInfoV2
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

private suspend fun NetData.realCallPayload(method: String, sender: String, data: Map<String, Any?>): ApiResult<SelfHomepageInfoV2> {
    // Assigned outside the try so the failure log in the catch block can name the same request.
    val requestId = describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            method,
            sender
        )
        val result =
            getRepository().sendServiceRequest(
                RpcRequestBody(
                    method,
                    sender,
                    data
                ), requestId
            )
        // A null or "" reply skips parsing and ends in the "Response is null" failure, with the
        // cost record left as added and no business code set.
        if (!result.isNullOrEmpty()) {
            // Passing the element type SelfHomepageInfoV2 explicitly lets the parser build the
            // generic data field, which ApiResponse::class.java alone cannot describe after
            // erasure.
            val responseType: Type = ParameterizedTypeImpl(
                ApiResponse::class.java, SelfHomepageInfoV2::class.java
            )
            val res = JsonHelper.fromJsonType(
                result,
                responseType
            ) as ApiResponse<SelfHomepageInfoV2>?

            if (res != null) {
                // Set for every parsed reply, before any branch is chosen.
                NetCostCollectHelper.setNetBusCode(requestId, res.code)
                return when (res.code) {
                    // success
                    12000 -> ApiResult.Success(res.data, res.message)

                    // Code 14003 goes to errorResult with the server's code and message rather
                    // than becoming a ServerException here.
                    14003 -> errorResult(res.code, res.message)

                    // session no longer valid: prompt the user to log in again
                    15001, 15004 -> {
                        // For 15001 or 15004 the dialog is shown first, and the caller still
                        // receives a failure carrying that code.
                        LoginExpireDialogHelper.instance.show(res.message)
                        ApiResult.Failure(ServerException(res.code, res.message))
                    }

                    else -> ApiResult.Failure(
                        ServerException(
                            res.code,
                            res.message
                        )
                    )
                }
            } else {
                // The record is dropped only on this path, where a non-empty body parsed to null.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $method interfaceName $sender params ${buildQuery(data)} result: $result"
                )
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
        }
        LogHelper.instance.logError("NetData", "result isNullOrEmpty")
        return ApiResult.Failure(ServerException(-9999, "Response is null"))
    } catch (throwable: Exception) {
        // Cancellation reaches this log too, because the type check that rethrows it sits inside
        // the when below.
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $method interfaceName:$sender  params: ${buildQuery(data)} error: ${throwable.message}"
        )
        // Any Exception maps to an ApiException with code 0, except cancellation, which is
        // rethrown. The listed connection, DNS, timeout, stream and TLS failures share one
        // localized message. Others keep their own message, or empty if it is null.
        return ApiResult.Failure(
            ApiException(
                0,
                when (throwable) {
                    is CancellationException -> throw throwable

                    is StreamResetException, is UnknownHostException, is TimeoutException,
                    is SSLException, is NoRouteToHostException, is SocketTimeoutException,
                    is ConnectException -> getString(R.string.msg_net_error)

                    else -> throwable.message ?: ""
                }
            )
        )
    }
}
