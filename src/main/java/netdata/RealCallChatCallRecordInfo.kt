/*
 * Performs one RPC for the configured service, interface and parameters and converts the reply to
 * ApiResult<ChatCallRecordInfo>. On each invoke, a request id from NetData.describe() opens a cost
 * record. The request then goes out through NetData's repository. The reply text is decoded into
 * ApiResponse<ChatCallRecordInfo>, and its code picks the result. Thrown errors are logged
 * together with NetData.buildQuery(params) and then mapped to a message-only failure.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.ChatCallRecordInfo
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
 * Sends one RPC call and turns the reply into ApiResult<ChatCallRecordInfo>. Any Exception thrown
 * along the way, other than cancellation, is caught and returned as a Failure instead of
 * propagating.
 */
class RealCallChatCallRecordInfo(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>
) {
    suspend operator fun invoke(): ApiResult<ChatCallRecordInfo> {
        // This id ties together the cost record, the repository request and any failure log for
        // this one call.
        val requestId = NetData.describe()
        var result: String? = null
        try {
            // Recorded ahead of the request, with the current time and runtime state, so later
            // calls can update or delete the same entry by requestId.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )

            result = NetData.getRepository().sendServiceRequest(
                RpcRequestBody(
                    service,
                    interfaceName,
                    params
                ),
                requestId
            )
            // An empty string counts the same as null here, and both give ServerException(-9999,
            // "Response is null").
            if (result.isNullOrEmpty()) {
                LogHelper.getInstance().logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            // ParameterizedTypeImpl supplies ChatCallRecordInfo as the type argument, which
            // erasure would otherwise lose.
            val apiResponse = JsonHelper.fromJson<ApiResponse<ChatCallRecordInfo>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, ChatCallRecordInfo::class.java)
            )
            // Only this parse-failure path deletes the cost record before returning -9999 with
            // "data error".
            if (apiResponse == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.getInstance().logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                        NetData.buildQuery(
                            params
                        )
                    } result: $result"
                )
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
            // Every decoded reply stores its code on the record, including error codes.
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            // Example: 12000 returns Success(data, message), and 13000 falls to the last branch as
            // a Failure with code 13000.
            return when (apiResponse.code) {
                12000 -> {
                    ApiResult.Success(apiResponse.data, apiResponse.message)
                }

                NetTag.ERROR_TOKEN_EXPIRE_CODE_15001,
                NetTag.ERROR_TOKEN_INVALID_CODE_15004 -> {
                    // The dialog is shown as a side effect; the Failure with the server code and
                    // message is still returned.
                    LoginExpireDialogHelper.getInstance().show(apiResponse.message)
                    ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                }

                14003 -> {
                    // For 14003, NetData.errorResult decides the returned ApiResult.
                    NetData.errorResult(apiResponse.code, apiResponse.message)
                }

                else -> {
                    ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                }
            }
        } catch (e: Exception) {
            // This runs for every caught exception, cancellation included, because logging comes
            // before the check below.
            LogHelper.getInstance().logError(
                "NetData",
                "Call failure requestId:${requestId} service: ${service} interfaceName:$interfaceName  params: ${
                    NetData.buildQuery(
                        params
                    )
                } error: ${e.message}"
            )
            // Connection-level failures show a generic network error text
            val msg = when (e) {
                is CancellationException -> {
                    // Cancellation is rethrown so the calling coroutine stops instead of receiving
                    // a Failure.
                    throw e
                }
                is StreamResetException,
                is UnknownHostException,
                is TimeoutException,
                is SSLException,
                is NoRouteToHostException,
                is SocketTimeoutException,
                is ConnectException -> {
                    getString(R.string.appNetErrorToast)
                }
                else -> {
                    // Non-network errors keep their own text, or "" when the exception carries no
                    // message.
                    e.message ?: ""
                }

            }
            // Catch-path failures hold only a message and no server code. A cancelled call is
            // rethrown instead.
            return ApiResult.Failure(
                ApiException(
                    msg,
                )
            )
        }
    }
}
