/*
 * Issues one RPC from method, sender and data via the repository and decodes its JSON reply into
 * an ApiResult<GiftCollectionGiftDetail>. The id from describe() ties together a
 * NetCostCollectHelper record that is added before sending, tagged with the business code after
 * parsing, and removed when parsing yields null. Empty replies and parse failures use the local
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
import app.model.GiftCollectionGiftDetail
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

private suspend fun NetData.realCallResponse(method: String, sender: String, data: Map<String, Any?>): ApiResult<GiftCollectionGiftDetail> {
    // Kept outside the try so the catch log reports the id the cost record uses.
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
        // Both null and an empty string fall through to the "Response is null" failure, leaving
        // the cost record unchanged and without a business code.
        if (!result.isNullOrEmpty()) {
            // The explicit type argument GiftCollectionGiftDetail lets the parser type the data
            // field, which erasure would hide if only ApiResponse::class.java were given.
            val responseType: Type = ParameterizedTypeImpl(
                ApiResponse::class.java, GiftCollectionGiftDetail::class.java
            )
            val res = JsonHelper.fromJsonType(
                result,
                responseType
            ) as ApiResponse<GiftCollectionGiftDetail>?

            if (res != null) {
                // Runs for every reply that parsed, whichever code it carries.
                NetCostCollectHelper.setNetBusCode(requestId, res.code)
                return when (res.code) {
                    // success
                    12000 -> ApiResult.Success(res.data, res.message)

                    // 14003 is the one code delegated to errorResult with the server's code and
                    // message.
                    14003 -> errorResult(res.code, res.message)

                    // session no longer valid: prompt the user to log in again
                    15001, 15004 -> {
                        // Example: code 15001 shows the dialog with the server message, and the
                        // call still returns Failure(ServerException(15001, message)).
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
                // The record is removed here because a non-empty body could not be parsed.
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
        // A CancellationException is logged here as well, since it is only rethrown inside the
        // when that follows.
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $method interfaceName:$sender  params: ${buildQuery(data)} error: ${throwable.message}"
        )
        // Every Exception except cancellation, which is rethrown, becomes an ApiException with
        // code 0. The listed network and TLS failures get one shared localized message. Any other
        // exception keeps its own message, or empty if that is null.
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
