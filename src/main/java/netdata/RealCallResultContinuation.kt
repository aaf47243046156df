/*
 * Performs one RPC of method, sender and data through the repository and converts the JSON reply
 * to an ApiResult<GiftCollectionSingleGiftRank>. The id from describe() keys a
 * NetCostCollectHelper record: it is added before sending, stamped with the business code after
 * parsing, and deleted when parsing gives null. Empty replies and parse failures use the local
 * code -9999, and thrown exceptions use code 0.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.GiftCollectionSingleGiftRank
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

private suspend fun NetData.realCallResult(method: String, sender: String, data: Map<String, Any?>): ApiResult<GiftCollectionSingleGiftRank> {
    // Declared before the try so the same id appears in the catch block's failure log.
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
        // A null or empty body never reaches the parser; it ends in the "Response is null"
        // failure, and the cost record stays as added, with no business code.
        if (!result.isNullOrEmpty()) {
            // GiftCollectionSingleGiftRank is supplied as the type argument so the generic data
            // field can be built, which ApiResponse::class.java by itself cannot express after
            // erasure.
            val responseType: Type = ParameterizedTypeImpl(
                ApiResponse::class.java, GiftCollectionSingleGiftRank::class.java
            )
            val res = JsonHelper.fromJsonType(
                result,
                responseType
            ) as ApiResponse<GiftCollectionSingleGiftRank>?

            if (res != null) {
                // Applied to every parsed reply, before the code picks a branch.
                NetCostCollectHelper.setNetBusCode(requestId, res.code)
                return when (res.code) {
                    // success
                    12000 -> ApiResult.Success(res.data, res.message)

                    // Code 14003 alone is handed to errorResult along with the server's code and
                    // message.
                    14003 -> errorResult(res.code, res.message)

                    // session no longer valid: prompt the user to log in again
                    15001, 15004 -> {
                        // With 15001 or 15004 the dialog appears first, and the result is still a
                        // failure holding that code.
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
                // Only an unparseable non-empty body removes the record.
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
        // Cancellation is logged here too, because the rethrow happens inside the when below.
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $method interfaceName:$sender  params: ${buildQuery(data)} error: ${throwable.message}"
        )
        // Any Exception maps to an ApiException with code 0, except cancellation, which is
        // rethrown. Connection, DNS, timeout, stream-reset and TLS failures share one localized
        // message. Anything else keeps its own message, or empty if it has none.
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
