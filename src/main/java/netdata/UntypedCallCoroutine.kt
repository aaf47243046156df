/*
 * Sends one RPC request whose payload type is left open and reports the outcome as ApiResult<Any?>
 * rather than throwing; only cancellation, or a non-Exception throwable, escapes. invoke gets a
 * request id from NetData, opens a cost record with it, then passes the same id to NetData's
 * repository along with the request body. The text reply is parsed as ApiResponse<Any>, its
 * business code is written to the cost record, and that code decides between success and the
 * failure paths. Caught exceptions are logged with the request details and become ApiException
 * failures.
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
 * Wraps one RPC call as a suspend lambda with a CoroutineScope receiver. Exceptions inside the try
 * other than cancellation are returned as a Failure, not thrown.
 */
internal class UntypedCallCoroutine(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>,
) : suspend (CoroutineScope) -> ApiResult<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(coroutineScope: CoroutineScope): ApiResult<Any?> {
        // One id per call, created outside the try so the catch block can log it too.
        val requestId = NetData.describe()
        return try {
            // The record starts with the current time before the request is sent; it is updated or
            // deleted later using this requestId.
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
            // Both null and empty replies fail with the local code -9999; the cost record is not
            // deleted on this path.
            if (result.isNullOrEmpty()) {
                LogHelper.logError(
                    "NetData",
                    "result isNullOrEmpty"
                )
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            // An explicit parameterized Type is needed since generics are erased at runtime; with
            // Any as the argument, data comes back untyped and callers must cast it.
            val apiResponse = GsonHelper.fromJsonType<ApiResponse<Any>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
            )
            // Unparseable text removes the cost record and logs service, interface, query and the
            // raw reply.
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
            // Set for any parsed reply before the code is inspected, so failures are recorded too.
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            val code = apiResponse.code
            val msg = apiResponse.message
            // 12000 is success; every other business code becomes a failure
            when (code) {
                12000 -> {
                    // The server message is passed along with data, which may be null.
                    return ApiResult.Success(
                        apiResponse.data,
                        msg
                    )
                }

                // Session-expired codes show the dialog with the server message and still return
                // Failure, e.g. code 15001 gives ServerException(15001, message).
                15001, 15004 -> {
                    LoginExpireDialogHelper.show(apiResponse.message)
                    return ApiResult.Failure(ServerException(code, msg))
                }

                14003 -> {
                    // Code 14003 is delegated to NetData.errorResult to build the result.
                    return NetData.errorResult(code, msg)
                }

                else -> return ApiResult.Failure(ServerException(code, msg))
            }
        } catch (throwable: Exception) {
            // Cancellation must keep propagating for structured concurrency, so it is rethrown
            // before anything is logged.
            if (throwable is CancellationException) throw throwable
            LogHelper.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                    NetData.buildQuery(
                        params
                    )
                } error: ${throwable.message}"
            )
            // On the JVM this type is the one kotlinx.coroutines aliases, so cancellation arrives
            // here and is rethrown above. The listed network errors share a localized string.
            // Others use their message, or "" when it is null.
            val msg = when {
                (throwable !is CancellationException) && ((throwable is StreamResetException) || (throwable is UnknownHostException) || (throwable is TimeoutException)
                        || (throwable is SSLException) || (throwable is NoRouteToHostException) || (throwable is SocketTimeoutException) || (throwable is ConnectException)) -> {
                    // For example, a ConnectException or SSLException gives this one string, while
                    // RuntimeException("x") gives "x".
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
