/*
 * Uploads a request body under a file name and parses the reply's data as PhotoInfo. No cost
 * record is opened here; the caller's requestId is used only to tag a record with the business
 * code or delete it on a null parse, and for logging. The business code maps to an ApiResult as in
 * the RPC calls. Exceptions become an ApiException with a shared network string or their own
 * message, and cancellation is rethrown.
 */
package netdata

import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model2.PhotoInfo
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.dialog.LoginExpireDialogHelper
import app.net.ApiException
import app.user.info.ApiResponse
import java.util.concurrent.TimeoutException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import okhttp3.RequestBody
import okhttp3.internal.http2.StreamResetException

/** Uploads [body] as [fileName] and maps the response body to an [ApiResult]. */
suspend fun uploadFileCall(requestId: String, body: RequestBody, fileName: String): ApiResult<PhotoInfo> {
    try {
        // The cast accepts null, so a missing reply goes to the warning branch instead of
        // throwing.
        val result = NetData.getRepository().uploadFile(body, fileName) as String?
        if (result?.isNotEmpty() == true) {
            val fromJsonType = JsonHelper.fromJsonType(result, ParameterizedTypeImpl(ApiResponse::class.java, PhotoInfo::class.java)) as ApiResponse<PhotoInfo>?
            if (fromJsonType != null) {
                NetCostCollectHelper.setNetBusCode(requestId, fromJsonType.code)
                val code = fromJsonType.code
                // Example: 12000 gives Success with the PhotoInfo and message; 15004 opens the
                // login-expired dialog and then returns ServerException(15004, message); an
                // unlisted code returns ServerException with that code.
                return when (code) {
                    12000 -> ApiResult.Success(fromJsonType.data, fromJsonType.message)
                    14003 -> NetData.errorResult(code, fromJsonType.message)
                    // login expired
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(fromJsonType.message)
                        ApiResult.Failure(ServerException(code, fromJsonType.message))
                    }
                    else -> ApiResult.Failure(ServerException(code, fromJsonType.message))
                }
            }
            // Reached only on a null parse: the caller's record is deleted, and the log carries
            // only the request id and raw reply.
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.logError("NetData", "safeCall GsonHelper.fromJson failure requestId $requestId result: $result")
            return ApiResult.Failure(ServerException(-9999, "data error"))
        } else LogHelper.logWarn("NetData", "result isNullOrEmpty")
    } catch (e: Exception) {
        // The log runs before the when, so a cancellation is logged before it is rethrown.
        LogHelper.logError("NetData", "Call failure requestId: $requestId error: ${e.message}")
        // Cancellation is rethrown, not returned as a failure.
        return ApiResult.Failure(ApiException(
            when {
                e is CancellationException -> throw e
                // Stream-reset, DNS, timeout, TLS, socket-timeout and connect errors share the
                // string resource; any other exception keeps its message, or an empty string when
                // the message is null.
                e is StreamResetException || e is UnknownHostException ||
                e is TimeoutException || e is SSLException || e is
                SocketTimeoutException || e is ConnectException -> getString(2131887309)
                else -> e.message.orEmpty()
            }
        ))
    }
    // Reached only after a null or empty reply has been logged as a warning.
    return ApiResult.Failure(ServerException(-9999, "Response is null"))
}
