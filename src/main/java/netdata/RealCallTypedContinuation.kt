/*
 * Generic form of the RPC call: the caller's reified type R becomes the data type the reply is
 * parsed into. The requestId from describe() opens a cost record before the send. The same id gets
 * the parsed business code afterwards, and the record is deleted if parsing fails. The code then
 * selects Success, errorResult or a ServerException Failure. Because the function is inline, every
 * call site gets its own copy of this body with R fixed.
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
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Must stay inline so R is reified and its class can be read at runtime. Any Exception inside,
 * except cancellation, becomes a Failure, never a throw.
 */
suspend inline fun <reified R> NetData.realCallTyped(
    service: String,
    interfaceName: String,
    params: Map<String, Any>
): ApiResult<R?> {
    // describe() runs before the try, so an exception thrown by it is not caught here and reaches
    // the caller directly.
    val requestId = describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val rpcRequestBody = RpcRequestBody(service, interfaceName, params)
        val result: String? =
            getRepository().sendServiceRequest(rpcRequestBody, requestId)
        // An empty reply skips parsing and returns ServerException(-9999, "Response is null"), and
        // the cost record stays as added.
        return if (!result.isNullOrEmpty()) {

            // Parse the result as ApiResponse<dataClazz>
            val response = ApiResponse::class.java
            // With R = RoomData, for example, the parser is asked for ApiResponse<RoomData>.
            val dataClazz = R::class.java
            val type: Type = ParameterizedTypeImpl(response, dataClazz)

            // The parse result is held as ApiResponse<*>, so data must be cast back to R? in the
            // Success branch; the suppression above the when covers that cast.
            val parseFromJson: ApiResponse<*>? =
                GsonHelper.fromJsonType(result!!, type)
            // A null parse deletes the cost record, logs the raw reply, and returns
            // ServerException(-9999, "data error").
            if (parseFromJson == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData", "GsonHelper.fromJson failure" +
                            " service " + service +
                            " interfaceName " + interfaceName +
                            " params " + buildQuery(params) +
                            " result: " + result
                )
                ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                // The business code is stored before branching, so every parsed reply has its code
                // recorded, whatever the outcome.
                NetCostCollectHelper.setNetBusCode(requestId, parseFromJson.code)


                @Suppress("UNCHECKED_CAST")
                when (parseFromJson.code) {
                    // Only 12000 produces Success. 14003 returns whatever errorResult builds,
                    // 15001 and 15004 show the login-expire dialog first, and every other code
                    // returns Failure with the server's code and message.
                    12000 -> {
                        ApiResult.Success(parseFromJson.data as R?, parseFromJson.message)
                    }
                    14003 -> {
                        errorResult(parseFromJson.code, parseFromJson.message)
                    }
                    15001,
                    15004 -> {
                        LoginExpireDialogHelper.instance.show(parseFromJson.message)
                        ApiResult.Failure(ServerException(parseFromJson.code, parseFromJson.message))
                    }
                    else -> ApiResult.Failure(
                        ServerException(
                            parseFromJson.code,
                            parseFromJson.message
                        )
                    )
                }
            }
        } else {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId" +
                    " service: $service" +
                    " interfaceName:$interfaceName " +
                    " params: ${buildQuery(params)}" +
                    " error: ${e.message}"
        )
        // Cancellation is rethrown, not mapped to the network text.
        val erroText: String = if (e is CancellationException) {
            throw e
        } else if (e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException
            || e is NoRouteToHostException || e is SocketTimeoutException || e is ConnectException
        ) {
            // This localized text replaces the exception's own message for the listed network
            // types.
            getString(R.string.string_net_exception)
        } else {
            // Other exceptions pass their message through, and null becomes "".
            e.message ?: ""
        }
        return ApiResult.Failure(ApiException(erroText))
    }
}
