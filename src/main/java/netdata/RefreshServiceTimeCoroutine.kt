/*
 * Fetches a timestamp reply for a key from the repository, parses it as ApiResponse<Double> and
 * maps the business code with the same rules as the RPC call path. Code 12000 gives success, 15001
 * and 15004 show the login-expiry dialog and fail, 14003 goes to errorResult, and any other code
 * fails. The caller supplies the request id, which is used only to update or delete the cost
 * record and in logs. This function never adds a record itself.
 */
package netdata

import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.JsonHelper
import app.log.getString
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

@Suppress("TooGenericExceptionCaught")
internal suspend fun refreshServiceTime(requestId: String, key: String): ApiResult<Double> {
    return try {

        // takeIf turns an empty string into null, so a null reply and an empty reply share the
        // else branch below.
        val result = repository.fetchTimestamp(key)?.takeIf { it.isNotEmpty() }
        if (result != null) {
            // javaObjectType gives the boxed java.lang.Double rather than the primitive double,
            // since generic type arguments are always object types.
            val type = ParameterizedTypeImpl(
                ApiResponse::class.java,
                Double::class.javaObjectType
            )
            val response = JsonHelper.fromJsonType<ApiResponse<Double>>(
                result,
                type
            )
            if (response == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                AppLogger.instance.logError("NetData", "${"safeCall GsonHelper.fromJson failure requestId $requestId result: $result"}")
                return ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                // Set before the code is examined, so both successful and failed replies leave
                // their code on the record.
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                when (response.code) {
                    12000 -> return ApiResult.Success(response.data, response.message)
                    15001, 15004 -> {
                        LoginExpireDialogHelper.instance.show(response.message)
                        val responseMsg = response.message
                        return ApiResult.Failure(ServerException(response.code, responseMsg))
                    }
                    14003 -> return errorResult(response.code, response.message)
                    else -> {
                        val responseMsg = response.message
                        return ApiResult.Failure(ServerException(response.code, responseMsg))
                    }
                }
            }
        } else {
            // The same empty-reply case is logged as a warning here, while the RPC path logs it as
            // an error.
            AppLogger.instance.logWarn("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {
        // Rethrown before any logging, so a cancelled coroutine stays cancelled and is not turned
        // into a failure result.
        if (e is CancellationException) throw e
        AppLogger.instance.logError("NetData", "Call failure requestId: ${requestId} error: ${e.message}")
        // Cancellation is rethrown above. NoRouteToHostException is not listed here, so it
        // falls through to its own message.
        val msg: String = if (e !is CancellationException) {
            when (e) {
                is StreamResetException,
                is UnknownHostException,
                is TimeoutException,
                is SSLException,
                is SocketTimeoutException,
                is ConnectException -> {
                    // common network error text
                    getString(2131887309)
                }

                else -> {
                    e.message ?: ""
                }
            }
        } else {
            ""
        }
        // Only the message survives into the ApiException; the exception type and stack trace
        // appear nowhere except the log line above.
        return ApiResult.Failure(ApiException(msg))
    }
}
