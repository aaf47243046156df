/*
 * Sends one RPC call named by service and interface and turns the JSON reply into an ApiResult of
 * the reified type T. A request id from NetData.describe links the cost record opened before
 * sending, the business code stored after parsing, and every failure log line. After a non-empty
 * body parses as ApiResponse<T>, its code selects Success, NetData.errorResult, a login-expiry
 * dialog plus Failure, or a plain Failure. Thrown exceptions become ApiException failures, except
 * cancellation, which is rethrown.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

suspend inline fun <reified T> netCallObjectSuspend(
    service: String,
    interfaceName: String,
    params: Map<*, *>?,
): ApiResult<T> {
    // Taken before the try so the catch block can still put the id in its log line when recording
    // or sending throws.
    val requestId = NetData.describe()

    try {
        // Recording starts before the body is built or sent; anything thrown here is caught below
        // and ends as an ApiException failure.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName,
        )

        val requestBody = RpcRequestBody(service, interfaceName, params)

        val result = NetData.getRepository().sendServiceRequest(requestBody, requestId)
        // A null or empty body returns Failure with code -9999 and leaves the cost record in
        // place, unlike the parse failure below.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        // Only the raw class of T reaches the type, so for T = List<Foo> the element type is not
        // passed to the parser; T::class.java compiles only because T is reified in this inline
        // function.
        val type = ParameterizedTypeImpl(ApiResponse::class.java, T::class.java)
        val response: ApiResponse<T>? = JsonHelper.fromJsonType(result, type)
        if (response == null) {
            // On parse failure the cost record is deleted, then the raw body and query are logged
            // and code -9999 is returned.
            NetCostCollectHelper.deleteNetRecord(requestId)
            val errorMsg = "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result"
            LogHelper.instance.logError("NetData", errorMsg)
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        NetCostCollectHelper.setNetBusCode(requestId, response.code)
        // Only 12000 gives Success; 14003 is handed to NetData.errorResult, and every other code
        // becomes a Failure carrying the server code and message.
        return when (response.code) {
            12000 -> ApiResult.Success(response.data, response.message)
            14003 -> NetData.errorResult(response.code, response.message)
            15001, 15004 -> {
                LoginExpireDialogHelper.instance.show(response.message)
                ApiResult.Failure(ServerException(response.code, response.message))
            }
            else -> ApiResult.Failure(ServerException(response.code, response.message))
        }
    } catch (e: Exception) {
        val error = "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${e.message}"
        LogHelper.instance.logError("NetData", error)
        // Cancellation is rethrown, the listed network exceptions get the localized
        // network tip, anything else its own message or empty.
        val msg =
            if (e is CancellationException) {
                // Rethrowing lets coroutine cancellation keep propagating instead of becoming a
                // Failure; the error line above is already logged at that point.
                throw e
            } else if (e is StreamResetException || e is UnknownHostException
                || e is TimeoutException || e is SSLException || e is NoRouteToHostException
                || e is java.net.SocketTimeoutException || e is java.net.ConnectException
            ) {
                getString(R.string.network_error_tip)
            } else {
                e.message ?: ""
            }
        return ApiResult.Failure(ApiException(msg))
    }
}
