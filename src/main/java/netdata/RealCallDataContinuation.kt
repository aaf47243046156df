/*
 * Sends one RPC built from method, sender and data through the repository and turns the JSON reply
 * into an ApiResult<RoomHomepageInfo>. The id from describe() keys a NetCostCollectHelper record:
 * it is added before sending, tagged with the business code after parsing, and deleted when
 * parsing yields null. Empty replies and parse failures use the local code -9999, and thrown
 * exceptions use code 0.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.LogHelper
import app.log.getString
import app.model.RoomHomepageInfo
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import app.log.JsonHelper
import java.util.concurrent.TimeoutException
import okhttp3.internal.http2.StreamResetException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

private suspend fun NetData.realCallData(method: String, sender: String, data: Map<String, Any?>): ApiResult<RoomHomepageInfo> {
    // Taken before the try so the catch block can log the same id the cost record was filed under.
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
        // Both null and "" skip parsing and reach the "Response is null" failure below, which
        // leaves the cost record as added, with no business code.
        if (!result.isNullOrEmpty()) {
            // The built type keeps the RoomHomepageInfo argument that ApiResponse::class.java
            // alone loses to erasure, so the parser can fill the data field with that model.
            val responseType: Type = ParameterizedTypeImpl(
                ApiResponse::class.java, RoomHomepageInfo::class.java
            )
            val res = JsonHelper.fromJsonType(
                result,
                responseType
            ) as ApiResponse<RoomHomepageInfo>?

            if (res != null) {
                NetCostCollectHelper.setNetBusCode(requestId, res.code)
                return when (res.code) {
                    // success
                    12000 -> ApiResult.Success(res.data, res.message)

                    // Only code 14003 is passed to errorResult with the server's code and message
                    // instead of being wrapped here.
                    14003 -> errorResult(res.code, res.message)

                    // session no longer valid: prompt the user to log in again
                    15001, 15004 -> {
                        // Example: code 15004 shows the dialog with the server message, then still
                        // returns Failure(ServerException(15004, message)).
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
                // A non-empty reply that parsed to null has its cost record removed.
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
        // Checked first, so a cancelled call is neither logged nor wrapped. Only Exception is
        // caught, so Errors propagate.
        if (throwable is CancellationException) throw throwable
        // Example: an UnknownHostException yields ApiException(0, msg_net_error text), and
        // IllegalStateException("bad") yields ApiException(0, "bad").
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $method interfaceName:$sender  params: ${buildQuery(data)} error: ${throwable.message}"
        )
        // Cancellation is rethrown; every other thrown Exception becomes an ApiException with code 0.
        // The listed network and TLS failures share one localized message. Anything else
        // keeps its own message, or empty if it has none.
        return ApiResult.Failure(
            ApiException(
                0,
                when (throwable) {
                    is CancellationException -> ""

                    is StreamResetException, is UnknownHostException, is TimeoutException,
                    is SSLException, is NoRouteToHostException, is SocketTimeoutException,
                    is ConnectException -> getString(R.string.msg_net_error)

                    else -> throwable.message ?: ""
                }
            )
        )
    }
}
