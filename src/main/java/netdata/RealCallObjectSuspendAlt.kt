/*
 * Sends one RPC through the repository and turns its JSON reply into an ApiResult whose payload is
 * left untyped. Both functions follow the same path. They open a cost record keyed by the request
 * id, send the request and reject an empty reply. They then parse the body as ApiResponse with an
 * Any payload, tag the record with the business code and map that code to success or failure.
 * Exceptions are logged with the call details and folded into an ApiException failure:
 * network-level exceptions get a localized message and cancellation is passed on. The private
 * variant runs as an extension on NetData and uses a different logger call and network error
 * string.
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
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

internal suspend fun realCallObjectSuspendAlt(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<*> {
    // The id from describe() links the cost record, the repository send and the failure log, so it
    // is taken before the try block and stays visible in the catch.
    val requestId = describe()
    try {
        // Creates the record with start time, runtime state and the service/interface pair before
        // sending, so the later setNetBusCode or deleteNetRecord calls for this id have an entry
        // to act on.
        NetCostCollectHelper.addNetRecord(
            requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(),
            service, interfaceName
        )
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(
                service, interfaceName,
                params
            ), requestId
        )

        // Null and empty replies both become a ServerException with code -9999 and "Response is
        // null", and the parser is never called.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError(TAG, "result isNullOrEmpty")
            return ApiResult.Failure(
                ServerException(-9999, "Response is null")
            )
        }

        // 解析为 Any 类型
        val type = ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
        // When fromJsonType yields null, the run block executes and its return leaves the whole
        // function. The record is removed, and the raw reply and query string are logged.
        val response: ApiResponse<Any> =
            JsonHelper.fromJsonType(result, type) ?: run {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    TAG,
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                        buildQuery(
                            params
                        )
                    } result: $result"
                )
                return ApiResult.Failure(
                    ServerException(-9999, "data error")
                )
            }

        // Reached only after a successful parse, so every parsed reply has its business code
        // attached to the record, whatever that code is.
        NetCostCollectHelper.setNetBusCode(requestId, response.code)

        // 业务码：12000 成功，14003 走 errorResult，15001/15004 弹出登录失效提示
        return when (response.code) {
            // Success carries the parsed data and the server message together.
            12000 -> {
                ApiResult.Success(
                    response.data,
                    response.message
                )
            }
            // The outcome for this code comes entirely from errorResult; only the code and message
            // are forwarded.
            14003 -> errorResult(response.code, response.message)
            // For example, a reply with code 15004 and message "m" shows the login-expired dialog
            // with "m" and still returns Failure(ServerException(15004, "m")), so the caller also
            // sees a failure.
            15001, 15004 -> {
                LoginExpireDialogHelper.instance.show(response.message)
                ApiResult.Failure(ServerException(response.code, response.message))
            }
            else -> ApiResult.Failure(ServerException(response.code, response.message))
        }
    } catch (e: Exception) {
        // The log is written before the exception is classified, so a cancellation is logged once
        // before being rethrown.
        LogHelper.instance.logError(
            TAG,
            buildString {
                append("Call failure requestId:")
                append(requestId)
                append(" service: ")
                append(service)
                append(" interfaceName:")
                append(interfaceName)
                append("  params: ")
                append(buildQuery(params))
                append(" error: ")
                append(e.message)
            }
        )
        // java.util.concurrent.CancellationException is what coroutine cancellation throws, so a
        // cancelled call rethrows it.
        val exception = when (e) {
            is CancellationException -> throw e
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException ->
                ApiException(getString(R.string.error_network_message))
            else -> ApiException(e.message ?: "")
        }
        // Non-network exceptions keep their own message, or an empty string when it is null, which
        // separates them from the fixed network text.
        return ApiResult.Failure(exception)
    }
}

/**
 * 真实网络调用（挂起函数）- Any版本
 */
private suspend fun NetData.realCallObjectSuspendAlt2(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    // Written as a try expression. The final when becomes the function result, while the early
    // returns for empty or unparsable replies leave the function directly.
    val requestId = this.describe()
    return try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        
        val apiService = getRepository()
        val result = apiService.sendServiceRequest(
            RpcRequestBody(
                service,
                interfaceName,
                params
            ),
            requestId
        )
        
        if (result.isNullOrEmpty()) {
            // Logs under the literal tag "NetData" through LogHelper.e instead of the instance
            // logger used above.
            LogHelper.e("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        
        val type: ParameterizedTypeImpl = ParameterizedTypeImpl(
            ApiResponse::class.java, Any::class.java
        )
        val json = result
        // A null result means the JSON did not decode into ApiResponse with an Any payload.
        val value: ApiResponse<Any>? = JsonHelper.fromJson<ApiResponse<Any>>(json, type)
        
        if (value == null) {
            // The cost record is dropped before logging and returning the -9999 "data error"
            // failure.
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.e(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${this@realCallObjectSuspendAlt2.buildQuery(params)} result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        
        NetCostCollectHelper.setNetBusCode(requestId, value.code)
        // The cases are ordered differently from the function above but do not overlap, so each
        // code gets the same outcome.
        when (val code = value.code) {
            12000 -> {
                ApiResult.Success(value.data, value.message)
            }
            15001, 15004 -> {
                LoginExpireDialogHelper.instance.show(value.message)
                ApiResult.Failure(ServerException(code, value.message))
            }
            14003 -> {
                errorResult(code, value.message)
            }
            else -> {
                ApiResult.Failure(ServerException(code, value.message))
            }
        }
    } catch (e: Exception) {
        // The message includes request id, service, interface and query string so the failure can
        // be matched to its cost record.
        LogHelper.e(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                this@realCallObjectSuspendAlt2.buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        
        // A cancelled coroutine ends up here as well and rethrows the cancellation.
        val errorMsg = when (e) {
            is CancellationException -> {
                // 协程被取消，继续抛出
                throw e
            }
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException ,
            is ConnectException -> {
                // Uses a different string resource than the internal variant, so a network failure
                // can produce different text depending on which function made the call.
                getString(R.string.system_network_error_broadcast_message_tag)
            }
            else -> {
                e.message ?: ""
            }
        }
        
        // Every exception except cancellation ends as a Failure wrapping an ApiException; this
        // branch never produces a ServerException.
        ApiResult.Failure(ApiException(errorMsg))
    }
}
