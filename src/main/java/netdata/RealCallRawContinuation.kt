/*
 * Holds two request paths that send an RpcRequestBody through the repository and convert the
 * string reply into an ApiResult. realCallRawContinuation parses data as WxPayParams, while the
 * NetData extension realCallRaw parses it as Any. Each opens a cost record keyed by the request id
 * before sending, sets its business code after a successful parse, and deletes it only when
 * parsing returns null. The response code chooses Success, errorResult, the login-expired dialog
 * followed by a ServerException, or a plain ServerException. Both log caught exceptions before
 * rethrowing cancellation, and each maps network errors to its own localized string resource.
 */
package netdata

import java.util.concurrent.TimeoutException
import app.R
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.GsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.WxPayParams
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import okhttp3.internal.http2.StreamResetException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import java.lang.reflect.Type

 suspend fun realCallRawContinuation(service: String, interfaceName: String, params: Map<String, Any?>): ApiResult<WxPayParams>{
    val currentRequestId = describe()
    try {
        val result: String?
        NetCostCollectHelper.addNetRecord(currentRequestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
        result = getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), currentRequestId)
        return if (!result.isNullOrEmpty()) {
            // ParameterizedTypeImpl supplies ApiResponse<WxPayParams> as the target type, so data
            // is read as WxPayParams.
            val json = GsonHelper.fromJson<ApiResponse<WxPayParams>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, WxPayParams::class.java)
            )
            if (json != null) {
                val code = json.code
                NetCostCollectHelper.setNetBusCode(currentRequestId, code)
                // Example: code 14003 with message "m" returns whatever errorResult(14003, "m")
                // builds, with no dialog and no ServerException created here.
                when (code) {
                    //请求数据成功
                    12000 -> ApiResult.Success(json.data, json.message)
                    14003 -> errorResult(code, json.message)
                    // login no longer valid: show the dialog, then fail
                    15001, 15004 -> {
                        LoginExpireDialogHelper.showLoginInvalidDialog(json.message)
                        ApiResult.Failure(
                            ServerException(code, json.message)
                        )
                    }
                    else -> ApiResult.Failure(
                        ServerException(code, json.message)
                    )
                }
            } else {
                NetCostCollectHelper.deleteNetRecord(currentRequestId)
                LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service ${service} interfaceName ${interfaceName} params ${buildQuery(params)} result: $result")
                ApiResult.Failure(ServerException(-9999, "data error"))
            }

        } else {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (error: Exception) {
        // Cancelled calls are logged here too, because the throw inside the expression below runs
        // after this line.
        LogHelper.instance.logError("NetData", "Call failure requestId:$currentRequestId service: ${service} interfaceName:${interfaceName}  params: ${buildQuery(params)} error: ${error.message}")
        // A cancelled call is rethrown rather than returned as a Failure. The
        // listed network failures show the localized network error text. Any other exception keeps
        // its message, or an empty string if it has none.
        return ApiResult.Failure(ApiException(if (error is CancellationException) throw error else if (error is StreamResetException || error is UnknownHostException || error is TimeoutException || error is SSLException || error is NoRouteToHostException || error is SocketTimeoutException || error is ConnectException) getString(R.string.network_error) else error.message ?: ""))
    }
}

/**
 * Follows the same flow as realCallObject, with data parsed against Any. Any Exception inside,
 * except cancellation, becomes a Failure rather than a throw.
 */
suspend inline fun NetData.realCallRaw(
    service: String,
    interfaceName: String,
    params: Map<String, Any>
): ApiResult<Any?> {
    // describe, getRepository, buildQuery and errorResult resolve on the NetData receiver; because
    // the function is inline, this body is copied into each caller.
    val requestId = describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        // params is Map<String, Any> here, so null values cannot be passed, unlike the other
        // paths, which take Map<String, Any?>.
        val rpcRequestBody = RpcRequestBody(service, interfaceName, params)
        val result: String? =
            getRepository().sendServiceRequest(rpcRequestBody, requestId)

        return if (!result.isNullOrEmpty()) {
            // Parse the result as ApiResponse<dataClazz>
            val response = ApiResponse::class.java
            val dataClazz = Any::class.java
            val type: Type = ParameterizedTypeImpl(response, dataClazz)
            // The !! cannot throw, because the isNullOrEmpty check above already ruled out null;
            // the result type ApiResponse<*> leaves data as Any?.
            val parseFromJson: ApiResponse<*>? =
                GsonHelper.fromJsonType(result!!, type)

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
                // A parsed reply keeps its cost record and tags it with the code, whether or not
                // that code means success.
                NetCostCollectHelper.setNetBusCode(requestId, parseFromJson.code)
                @Suppress("UNCHECKED_CAST")
                when (parseFromJson.code) {
                    12000 -> {
                        ApiResult.Success(parseFromJson.data, parseFromJson.message)
                    }
                    14003 -> {
                        errorResult(parseFromJson.code, parseFromJson.message)
                    }
                    15001,
                    15004 -> {
                        // This path opens the dialog through LoginExpireDialogHelper.instance.show
                        // rather than the showLoginInvalidDialog used by realCallRawContinuation.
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
        // Cancellation is rethrown rather than mapped to a message.
        val erroText: String = if (e is CancellationException) {
            // throw has type Nothing, so this branch satisfies the String type declared for
            // erroText while leaving the function.
            throw e
        } else if (e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException
            || e is NoRouteToHostException || e is SocketTimeoutException || e is ConnectException
        ) {
            // Network-type errors here, for example an UnknownHostException from a failed lookup,
            // map to R.string.string_net_exception, a different resource from the other paths.
            getString(R.string.string_net_exception)
        } else {
            e.message ?: ""
        }
        // Example: an IllegalArgumentException("bad arg") ends as Failure(ApiException("bad
        // arg")).
        return ApiResult.Failure(ApiException(erroText))
    }
}
