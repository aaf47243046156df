/*
 * Sends one RPC and returns its reply data typed as RedPacketRainResult inside an ApiResult. A
 * request id links the cost record, the repository call and the error log. Empty replies and parse
 * failures return Failure(ServerException(-9999, ...)). Parsed replies are split by business code
 * into success, the login-expire dialog path, errorResult, or a plain server failure. Caught
 * exceptions are logged, cancellation is rethrown, and the rest become Failure(ApiException).
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.common.flow.ApiResult.Failure
import app.common.flow.ApiResult.Success
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.JsonHelper
import app.log.getString
import app.model.RedPacketRainResult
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
 * Sends one RPC and maps every outcome to an ApiResult. Exceptions other than cancellation never
 * escape; they become Failure(ApiException). Cancellation is rethrown.
 */
private suspend fun realCallResult(
    service: String,
    interfaceName: String,
    params: Map<String, Any>,
): ApiResult<RedPacketRainResult> {
    // Taken outside the try block so the same id is still in scope when the catch block logs.
    val requestId = describe()
    try {
        // Opens a timed cost record. Later steps set its business code, or delete it if the reply
        // cannot be parsed.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName,
        )
        val repository = getRepository()
        val result = repository.sendServiceRequest(
            RpcRequestBody(
                service,
                interfaceName,
                params,
            ),
            requestId,
        )
        // Null and empty replies share this early return, which skips parsing.
        if (result.isNullOrEmpty()) {
            AppLogger.logError("NetData", "result isNullOrEmpty")
            return Failure(ServerException(-9999, "Response is null"))
        }
        // Passing RedPacketRainResult as the type argument makes the parser build data as that
        // class, giving a typed Success.
        val apiResponse = JsonHelper.fromJsonType<ApiResponse<RedPacketRainResult>>(
            result,
            ParameterizedTypeImpl(
                ApiResponse::class.java,
                RedPacketRainResult::class.java,
            ),
        )
        if (apiResponse == null) {
            // Parse failures remove the cost record, and the raw reply is logged alongside the
            // query built from params.
            NetCostCollectHelper.deleteNetRecord(requestId)
            val prefix = "GsonHelper.fromJson failure service " + service + " interfaceName " + interfaceName + " params " + buildQuery(params)
            AppLogger.logError("NetData", prefix + " result: " + result)
            return Failure(ServerException(-9999, "data error"))
        } else {
            // Recorded before routing, so both successful and failing parsed replies leave their
            // code on the record.
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            // Example: code 12000 returns Success with typed data and message. Code 14003 goes
            // through errorResult. Any other code, say 503, returns Failure(ServerException(503,
            // message)).
            return when (val code = apiResponse.code) {
                // business success code
                12000 -> Success(
                    data = apiResponse.data,
                    message = apiResponse.message,
                )

                15001,
                15004,
                -> {
                    // For 15001 and 15004 the dialog is shown with the server message. The return
                    // value is still a Failure carrying the code.
                    LoginExpireDialogHelper.show(apiResponse.message)
                    Failure(ServerException(code, apiResponse.message))
                }

                14003 -> errorResult(code, apiResponse.message)
                else -> Failure(ServerException(code, apiResponse.message))
            }
        }
    } catch (e: Exception) {
        // Cancellation reaches this log too, since its rethrow is handled inside the when below.
        AppLogger.logError(
            "NetData",
            "Call failure requestId:" + requestId + " service: " + service + " interfaceName:" + interfaceName + "  params: " + buildQuery(params) + " error: " + e.message,
        )
        // Cancellation is matched first and rethrown. The listed connection and TLS
        // exceptions share one localized network message. Any other exception passes its own
        // message, or empty when it has none.
        val errMsg = when (e) {
            is CancellationException -> throw e
            is StreamResetException,
            is UnknownHostException, // 无网络
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException,
            -> getString(R.string.network_error_msg)

            else -> e.message ?: ""
        }
        // Example: an UnknownHostException returns the localized network message.
        // IllegalStateException("z") returns "z". An exception without a message returns an empty
        // string.
        return Failure(ApiException(errMsg))
    }
}
