/*
 * Turns the raw JSON reply from a caller-supplied request into an ApiResult of any type T.
 * safeCallDirect runs block to get the string, parses it as ApiResponse<T>, stores the business
 * code under requestId, and maps the code to an outcome in the same way as the legacy call. This
 * function never adds the cost record for requestId. It only sets its code or deletes it.
 */
package netdata

import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.user.info.ApiResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Because the function is inline with a reified T, T::class.java can be read at runtime to build
 * the generic parse type. The early returns inside exit safeCallDirect itself.
 */
suspend inline fun <reified T : Any> safeCallDirect(
    block: suspend () -> String?,
    requestId: String
): ApiResult<T?> {
    // try is used as an expression, so the value of the when below, or of the catch, is what gets
    // returned.
    return try {
        // Any exception thrown by block, network errors included, goes to the catch below.
        val jsonInfo = block()
        if (jsonInfo.isNullOrEmpty()) {
            LogHelper.instance.logWarn("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        val response =
            JsonHelper.fromJsonType<ApiResponse<T>>(
                jsonInfo, ParameterizedTypeImpl(
                    ApiResponse::class.java, T::class.java
                )
            )
        if (response == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError(
                "NetData",
                "safeCall GsonHelper.fromJson failure requestId $requestId result: $jsonInfo"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        NetCostCollectHelper.setNetBusCode(requestId, response.code)
        when (response.code) {
            12000 -> {
                ApiResult.Success(
                    response.data,
                    response.message
                )
            }

            // these codes also show the login-expired dialog
            15001,
            15004 -> {
                LoginExpireDialogHelper.instance.show(response.message)
                ApiResult.Failure(ServerException(response.code, response.message))
            }

            14003 -> {
                NetData.errorResult(response.code, response.message)
            }

            else -> {
                ApiResult.Failure(ServerException(response.code, response.message))
            }
        }
    } catch (e: Exception) {
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId: $requestId error: ${e.message}"
        )
        // Cancellation is rethrown, the listed network errors give the shared
        // network-error text, and anything else keeps its own message.
        val errorMessage = when (e) {
            is CancellationException -> {
                // Cancellation propagates instead of becoming a Failure.
                throw e
            }

            is StreamResetException, is UnknownHostException,
            is TimeoutException, is SSLException,
            is SocketTimeoutException, is ConnectException -> {
                // NoRouteToHostException is not in this list, so it falls to the else branch and
                // keeps its own message.
                app.log.getString(R.string.md_network_error)
            }

            else -> {
                e.message ?: ""
            }
        }
        ApiResult.Failure(ApiException(errorMessage))
    }
}
