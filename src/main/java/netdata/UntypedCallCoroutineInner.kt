/*
 * Issues one RPC request and delivers its outcome as ApiResult<Any?>, leaving the payload untyped;
 * only cancellation, or a non-Exception throwable, escapes. invoke draws a request id from
 * NetData, starts a cost record under that id and sends the request body through NetData's
 * repository with the same id. The reply text is parsed into ApiResponse<Any>, its business code
 * is saved to the cost record, and a when on that code chooses success, session-expiry, delegated
 * or plain failure. Exceptions are logged and become ApiException failures with a display message.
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
 * Performs one RPC call as a suspend lambda. Anything thrown inside the try, except cancellation,
 * is reported as ApiResult.Failure rather than rethrown.
 */
internal class UntypedCallCoroutineInner(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>,
) : suspend (CoroutineScope) -> ApiResult<Any?> {


    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(coroutineScope: CoroutineScope): ApiResult<Any?> {
        // Created before the try so the catch block can still put it in the error log.
        val requestId = NetData.describe()
        return try {
            // Starts the cost record with the time before sending; later steps update or delete it
            // by requestId.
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
            // A null or empty reply fails with code -9999 and keeps the cost record.
            if (result.isNullOrEmpty()) {
                LogHelper.logError(
                    "NetData",
                    "result isNullOrEmpty"
                )
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            // The Type is built explicitly since ApiResponse's argument is erased at runtime; Any
            // leaves data untyped for the caller.
            val apiResponse = GsonHelper.fromJsonType<ApiResponse<Any>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
            )
            // Only this parse failure deletes the cost record; it also logs the raw reply and the
            // query from params.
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
            // Written before the branch so every parsed reply records its business code, whatever
            // the outcome.
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            val code = apiResponse.code
            val msg = apiResponse.message
            // 12000 is success; every other business code becomes a failure
            when (code) {
                12000 -> {
                    // Success keeps the server message and a data value that may be null.
                    return ApiResult.Success(
                        apiResponse.data,
                        msg
                    )
                }

                // The dialog is shown, yet the caller still receives a failure; code 15004 with
                // message m becomes ServerException(15004, m).
                15001, 15004 -> {
                    LoginExpireDialogHelper.show(apiResponse.message)
                    return ApiResult.Failure(ServerException(code, msg))
                }

                14003 -> {
                    // NetData.errorResult decides the result for 14003.
                    return NetData.errorResult(code, msg)
                }

                else -> return ApiResult.Failure(ServerException(code, msg))
            }
        } catch (throwable: Exception) {
            // Rethrowing here keeps cancellation flowing to the caller and skips the error log.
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
            // call lands here and is rethrown above. The listed network errors share one localized
            // string. Anything else uses its message, or "".
            val msg = when {
                (throwable !is CancellationException) && ((throwable is StreamResetException) || (throwable is UnknownHostException) || (throwable is TimeoutException)
                        || (throwable is SSLException) || (throwable is NoRouteToHostException) || (throwable is SocketTimeoutException) || (throwable is ConnectException)) -> {
                    // For example, an UnknownHostException maps to this string, while
                    // IllegalArgumentException("bad") maps to "bad".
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
