/*
 * Performs one RPC call whose payload is UserListHolder and returns every outcome as an ApiResult
 * instead of throwing. describe() provides the request id shared by the cost record, the
 * repository send and the log lines. The path runs from recording to sending, then an empty check,
 * JSON parsing into ApiResponse<UserListHolder> and a branch on the response code.
 * Non-cancellation exceptions from any of these steps are logged and wrapped in ApiException.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model2.UserListHolder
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
 * Sends one RPC expecting UserListHolder and maps every outcome to an ApiResult. Any Exception
 * other than cancellation thrown while recording, sending or parsing becomes a Failure.
 */
@Suppress("FunctionName","ReplaceGetOrSet")
suspend fun NetData.realCallQ(service: String, interfaceName: String, params: Map<*, *>): ApiResult<UserListHolder> {
    // Taken outside the try, so a failure in describe() reaches the caller instead of becoming a
    // Failure.
    val requestId: String = describe()
    return try {
        // Because this runs inside the try, an exception while recording is also reported as a
        // Failure, and no request is sent.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val result: String? = getRepository().sendServiceRequest(
            RpcRequestBody(service, interfaceName, params),
            requestId
        )
        // No JSON parsing is attempted on a null or empty body; the result is ServerException
        // -9999 "Response is null".
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            // The cast only checks the raw ApiResponse class because type arguments are erased; a
            // mismatch throws ClassCastException into the catch.
            @Suppress("UNCHECKED_CAST")
            val apiResponse: ApiResponse<UserListHolder>? =
                JsonHelper.fromJsonType(
                    result,
                    ParameterizedTypeImpl(
                        ApiResponse::class.java,
                        UserListHolder::class.java
                    )
                ) as ApiResponse<UserListHolder>?
            if (apiResponse == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                )
                ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                // Runs before the branch, so the code is stored whether the outcome is Success or
                // Failure.
                NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
                when (apiResponse.code) {
                    12000 -> ApiResult.Success(apiResponse.data, apiResponse.message)
                    // Only this code is routed through errorResult with the code and message; the
                    // other branches build their results inline.
                    14003 -> errorResult(
                        apiResponse.code,
                        apiResponse.message
                    )

                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(apiResponse.message)
                        ApiResult.Failure(
                            ServerException(
                                apiResponse.code,
                                apiResponse.message
                            )
                        )
                    }

                    else -> ApiResult.Failure(
                        ServerException(
                            apiResponse.code,
                            apiResponse.message
                        )
                    )
                }
            }
        }
    } catch (e3: Exception) {
        // Rethrown first, so cancellation is not logged as a call failure and still stops the
        // coroutine.
        if (e3 is CancellationException) throw e3
        LogHelper.logError(
            "NetData",
            "Call failure requestId:" + requestId + " service: " + service
                    + " interfaceName:" + interfaceName + "  params: " + buildQuery(
                params
            ) + " error: " + e3.message
        )
        // Left empty when the exception carries no message; cancellation is rethrown above.
        var errorMessage = ""
        if (e3 !is CancellationException) {
            // Example: SocketTimeoutException or SSLException gives the bad_network string, while
            // NumberFormatException("bad") gives "bad".
            errorMessage = if ((e3 is StreamResetException)
                || (e3 is UnknownHostException)
                || (e3 is TimeoutException)
                || (e3 is SSLException)
                || (e3 is NoRouteToHostException)
                || (e3 is SocketTimeoutException)
                || (e3 is ConnectException)
            ) {
                getString(R.string.bad_network)
            } else {
                val msg = e3.message
                msg ?: ""
            }
        }
        ApiResult.Failure(ApiException(errorMessage))
    }
}
