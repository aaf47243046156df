/*
 * Sends one RPC request for a red packet rain detail and turns each outcome into an ApiResult;
 * only cancellation, or a non-Exception throwable, escapes. invoke takes a request id from
 * NetData, opens a cost record under it, then sends the request through NetData's repository with
 * the same id. The raw text is parsed into ApiResponse<RedPacketRainDetail>, its business code is
 * stored on the cost record, and the code picks the result. Exceptions are logged and mapped to an
 * ApiException with a user-facing message.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.GsonHelper
import app.log.LogHelper
import app.log.getString
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import com.solvotec.commonbase.R
import com.solvotec.commonbase.dao.resp.RedPacketRainDetail
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import kotlinx.coroutines.CoroutineScope
import okhttp3.internal.http2.StreamResetException

/**
 * Runs one RPC call as a suspend lambda. Exceptions thrown inside the try, other than
 * cancellation, come back as ApiResult.Failure instead of propagating.
 */
internal class RedPacketRainCallCoroutine(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>,
) : suspend (CoroutineScope) -> ApiResult<RedPacketRainDetail?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(coroutineScope: CoroutineScope): ApiResult<RedPacketRainDetail?> {
        // Taken once, before the try, so the cost record, the request and the error log all share
        // one id.
        val requestId = NetData.describe()
        return try {
            // Opened before sending, stamped with the current time; later steps update or delete
            // this record by requestId.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val result = NetData.getRepository().sendServiceRequest(
                RpcRequestBody(service, interfaceName, params),
                requestId
            )
            // Null or empty text exits with the local code -9999, and the cost record is left in
            // place.
            if (result.isNullOrEmpty()) {
                LogHelper.logError(
                    "NetData",
                    "result isNullOrEmpty"
                )
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            // The Type is built by hand because ApiResponse's type argument is erased at runtime,
            // so a plain class would lose RedPacketRainDetail.
            val apiResponse = GsonHelper.fromJsonType<ApiResponse<RedPacketRainDetail>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, RedPacketRainDetail::class.java)
            )
            // A parse failure deletes the cost record and logs the raw body along with the query
            // built from params.
            if (apiResponse == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                        NetData.buildQuery(params)
                    } result: $result"
                )
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
            // Stored before branching, so every parsed response, success or not, carries its
            // business code on the record.
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            val code = apiResponse.code
            val msg = apiResponse.message
            // 12000 is success; every other business code becomes a failure
            when (code) {
                12000 -> {
                    // data may itself be null, which the nullable result type allows.
                    return ApiResult.Success(
                        apiResponse.data,
                        msg
                    )
                }

                // Both codes show the login-expired dialog and still fail; code 15004 with message
                // m gives Failure(ServerException(15004, m)).
                15001, 15004 -> {
                    LoginExpireDialogHelper.show(apiResponse.message)
                    return ApiResult.Failure(ServerException(code, msg))
                }

                14003 -> {
                    // Code 14003 is turned into a result by NetData.errorResult rather than here.
                    return NetData.errorResult(code, msg)
                }

                else -> return ApiResult.Failure(ServerException(code, msg))
            }
        } catch (throwable: Exception) {
            // Rethrown before logging, so a cancelled call is neither logged nor turned into a
            // Failure.
            if (throwable is CancellationException) throw throwable
            LogHelper.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                    NetData.buildQuery(
                        params
                    )
                } error: ${throwable.message}"
            )
            // On the JVM, kotlinx.coroutines aliases this CancellationException, so a cancelled
            // coroutine lands here and is rethrown above. The listed network errors share one
            // localized string. Any other exception gives its own message, or "" when it has none.
            val msg = when {
                (throwable !is CancellationException) && ((throwable is StreamResetException) || (throwable is UnknownHostException) || (throwable is TimeoutException)
                        || (throwable is SSLException) || (throwable is NoRouteToHostException) || (throwable is SocketTimeoutException) || (throwable is ConnectException)) -> {
                    // A SocketTimeoutException gives this string, while
                    // IllegalStateException("bad") gives "bad".
                    getString(R.string.app_net_fail)
                }

                (throwable !is CancellationException) -> {
                    throwable.message ?: ""
                }

                else -> ""
            }
            ApiResult.Failure(ApiException(msg))
        }
    }

}
