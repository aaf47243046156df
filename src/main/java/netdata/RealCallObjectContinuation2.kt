/*
 * Sends one RPC call through the repository and turns its JSON reply into an ApiResult whose
 * payload is left untyped. The id from describe() links three steps: the cost record added before
 * the send, the business code stored after parsing, and the record deletion when parsing fails.
 * The reply is parsed as ApiResponse with Any as its type argument, so data is not bound to a
 * specific class. The reply's code then picks Success, errorResult or a ServerException Failure.
 * Exceptions are logged with the query built from params and mapped to an ApiException Failure.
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

suspend inline fun NetData.realCallObject(
    service: String,
    interfaceName: String,
    params: Map<String, Any>
): ApiResult<Any?> {
    // requestId is taken before the try so that the catch block can put it in its log line.
    val requestId = describe()
    try {
        // The record is stamped with the current time before the send; because this is inside the
        // try, an exception here also ends as a Failure.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val rpcRequestBody = RpcRequestBody(service, interfaceName, params)
        // A null or empty reply goes to the else branch and returns ServerException(-9999,
        // "Response is null") without touching the cost record.
        val result: String? =
            getRepository().sendServiceRequest(rpcRequestBody, requestId)
        return if (!result.isNullOrEmpty()) {

            // Parse the result as ApiResponse<dataClazz>
            val response = ApiResponse::class.java
            val dataClazz = Any::class.java
            val type: Type = ParameterizedTypeImpl(response, dataClazz)

            val parseFromJson: ApiResponse<*>? =
                GsonHelper.fromJsonType(result!!, type)
            // A null parse result removes the cost record opened for this requestId and logs the
            // raw reply before returning ServerException(-9999, "data error").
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
                // The code is stored for every parsed reply before branching, so failing codes are
                // recorded as well.
                NetCostCollectHelper.setNetBusCode(requestId, parseFromJson.code)
                // Only 12000 gives Success with data and message; 14003 returns whatever
                // errorResult builds, and 15001 or 15004 first show the login-expire dialog with
                // the server message.
                when (parseFromJson.code) {
                    12000 -> {
                        ApiResult.Success(parseFromJson.data, parseFromJson.message)
                    }
                    14003 -> {
                        errorResult(parseFromJson.code, parseFromJson.message)
                    }
                    15001,
                    15004 -> {
                        LoginExpireDialogHelper.instance.show(parseFromJson.message)
                        ApiResult.Failure(ServerException(parseFromJson.code, parseFromJson.message))
                    }
                    else -> ApiResult.Failure(ServerException(parseFromJson.code, parseFromJson.message))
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
        // Cancellation is rethrown rather than mapped to a message.
        val erroText: String = if (e is CancellationException) {
            throw e
        } else if (e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException
            || e is NoRouteToHostException || e is SocketTimeoutException || e is ConnectException
        ) {
            // Each of these network exception types is replaced by the localized text, so a
            // SocketTimeoutException yields string_net_exception rather than its own message.
            getString(R.string.string_net_exception)
        } else {
            // Any other exception keeps its own message, and a null message becomes an empty
            // string.
            e.message ?: ""
        }
        return ApiResult.Failure(ApiException(erroText))
    }
}
