/*
 * Performs one RPC call through NetData's repository and converts the string reply into an
 * ApiResult. A single request ID ties the request to the cost record opened in
 * NetCostCollectHelper. After a successful parse, that record receives the reply's business code,
 * and the same code picks the result. Exceptions are logged; cancellation is rethrown, and all
 * others become an ApiResult.Failure wrapping an ApiException.
 */
package netdata

import app.R
import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.dialog.LoginExpireDialogHelper
import app.log.AppLogger
import app.log.JsonHelper
import app.log.getString
import app.net.ApiException
import app.net.ApiService
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.util.concurrent.TimeoutException
import okhttp3.internal.http2.StreamResetException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

/**
 * Runs one RPC call and maps every outcome, including any Exception other than cancellation, to an
 * ApiResult. Cancellation is rethrown.
 */
internal suspend fun RealCallInvokerF(service: String, interfaceName: String, params: Map<String, Any?>): ApiResult<Any?> {
    // Taken outside the try so that the catch block can include it when logging.
    val requestID: String = NetData.describe()

    try {
         // The record is opened before anything is sent, so an exception here is also caught below
         // and returned as a Failure.
         NetCostCollectHelper.addNetRecord(
             requestID,
             AppConfig.getRuntimeState(),
             System.currentTimeMillis(),
             service,
             interfaceName
         )

        val api: ApiService = NetData.getRepository()
        val request = RpcRequestBody(service, interfaceName, params)
        val result = api.sendServiceRequest(request, requestID)

        // A null or empty reply bypasses this block and reaches the "Response is null" failure
        // after it.
        result?.takeIf { it.isNotEmpty() }?.let {
            // Parsed with Any as the data type, so Success holds the parser's untyped value for
            // the data field.
            val resp: ApiResponse<Any>? = JsonHelper.fromJsonType<ApiResponse<Any>>(
                    it,
                    ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
                )
            if (resp == null) {
                NetCostCollectHelper.deleteNetRecord(requestID)
                AppLogger.instance.apply {
                    logError(
                        "NetData",
                        "GsonHelper.fromJson failure service ${service} " + "interfaceName ${interfaceName} params ${
                            NetData.buildQuery(
                                params
                            )
                        } result: ${result}"
                    )
                }
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
            // Stored before branching, so the record holds the code whichever branch follows.
            NetCostCollectHelper.setNetBusCode(requestID,resp.code)
            val code = resp.code
            when (code) {
                // Only 12000 produces Success; every other code leads to a failure result.
                12000 -> return ApiResult.Success(resp.data, resp.message)
                15001, 15004 -> {
                    // Codes 15001 and 15004 also raise the dialog, but the caller still receives a
                    // Failure with that code.
                    LoginExpireDialogHelper.instance.show( resp.message )
                    return ApiResult.Failure(ServerException(code, resp.message))
                }
                14003 -> {
                    // 14003 gets its result from NetData.errorResult instead of a plain
                    // ServerException Failure.
                    return NetData.errorResult(code, resp.message)
                }
                else -> {
                    return ApiResult.Failure(ServerException(code, resp.message))
                }

            }

        }

        AppLogger.instance.logError("NetData", "result isNullOrEmpty")
        return ApiResult.Failure(ServerException(-9999, "Response is null"))
    } catch (e: Exception) {
        // Runs before the cancellation check, so cancelled calls are logged too.
        AppLogger.instance.apply {
            logError(
                "NetData",
                "Call failure requestId:${requestID} service: ${service} interfaceName:${interfaceName}  params: ${
                    NetData.buildQuery(
                        params
                    )
                } error: ${e.message}"
            )
        }

        // Coroutine cancellation is this exception type, so it is caught too and rethrown so the
        // coroutine stops.
        val message = when (e) {
            is CancellationException ->{
                throw e
            }
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException -> {
                // These network-level exceptions all share one localized message instead of their
                // own text.
                getString(R.string.string_HTTP_error)
            }

            else -> {
                e.message ?: ""
            }
        }

        val apiException = ApiException(message)
        return ApiResult.Failure(apiException)
    }
}
