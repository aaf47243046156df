/*
 * Holds two request paths that send an RpcRequestBody through the repository and turn the string
 * reply into an ApiResult whose data is parsed as Any. Each opens a cost record keyed by a request
 * id before sending, sets its business code after a successful parse, and deletes it only when
 * parsing returns null. Code 12000 yields Success, 14003 goes to errorResult, 15001 and 15004 show
 * the login-expired dialog before failing, and any other code becomes a ServerException. Both
 * rethrow cancellation before logging; other exceptions are logged and returned as an ApiException
 * Failure, with localized text for network errors.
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
import app.log.JsonHelper

 /**
  * Returns ApiResult<*>, so callers must check or cast the data themselves; it holds whatever the
  * parser produces for Any.
  */
 suspend fun realCallObjectContinuation(service: String, interfaceName: String, params: Map<String, Any?>): ApiResult<*>{
    val currentRequestId = describe()
    try {
        val result: String?
        NetCostCollectHelper.addNetRecord(currentRequestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
        result = getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), currentRequestId)
        return if (!result.isNullOrEmpty()) {
            val json = GsonHelper.fromJson<ApiResponse<Any>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
            )
            if (json != null) {
                val code = json.code
                NetCostCollectHelper.setNetBusCode(currentRequestId, code)
                // Trace: code 15004 with message "expired" shows the dialog with "expired" and
                // returns Failure(ServerException(15004, "expired")); code 13000 falls to else,
                // giving the same shape with no dialog.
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
        // Checking cancellation first keeps cancelled calls out of the error log and lets the
        // coroutine's cancellation reach the caller; on the JVM, the coroutine
        // CancellationException is this same class.
        if (error is CancellationException) throw error
        LogHelper.instance.logError("NetData", "Call failure requestId:$currentRequestId service: ${service} interfaceName:${interfaceName}  params: ${buildQuery(params)} error: ${error.message}")
        // A cancelled call is rethrown above instead of being returned as a Failure. The
        // listed connection errors become the localized network error text. Any other exception
        // keeps its own message, or an empty one if it has none.
        return ApiResult.Failure(ApiException(if (error is CancellationException) "" else if (error is StreamResetException || error is UnknownHostException || error is TimeoutException || error is SSLException || error is NoRouteToHostException || error is SocketTimeoutException || error is ConnectException) getString(R.string.network_error) else error.message ?: ""))
    }
}

/**
 * Same flow as realCallObjectContinuation, written with early returns. It reaches describe,
 * getRepository, buildQuery and errorResult through NetData, parses with JsonHelper.fromJsonType,
 * and shows the dialog through LoginExpireDialogHelper.show.
 */
suspend fun realCallObject(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?>,
): ApiResult<Any> {
    val requestId = NetData.describe()
    try {
        // startTime is only the timestamp stored with the cost record; nothing here reads it
        // again.
        val startTime = System.currentTimeMillis()
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            startTime,
            serviceName,
            interfaceName
        )
        val repository = NetData.getRepository()
        val result = repository.sendServiceRequest(
            RpcRequestBody(
                serviceName,
                interfaceName,
                params
            ), requestId
        )
        // An empty or null reply returns here before the code is recorded and without deleting the
        // cost record; past this check, result is a non-null String.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        val apiResponse = JsonHelper.fromJsonType<ApiResponse<Any>>(
            result, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
        )
        if (apiResponse == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.logError(
                "NetData",
                "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${
                    NetData.buildQuery(
                        params
                    )
                } result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        // The business code is recorded for every parsed reply, whatever its value, before the
        // when picks the outcome.
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        // business result codes returned by the server
        return when (apiResponse.code) {
            12000 -> ApiResult.Success(apiResponse.data, apiResponse.message)
            // The branches match distinct constants, so listing 15001/15004 before 14003 does not
            // change which branch runs.
            15001, 15004 -> {
                LoginExpireDialogHelper.show(apiResponse.message)
                ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
            }

            14003 -> {
                NetData.errorResult(apiResponse.code, apiResponse.message)
            }

            else -> ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
        }
    } catch (e: Exception) {
        // Rethrowing before the log means a cancelled call produces neither a log line nor a
        // Failure.
        if (e is CancellationException) throw e
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: $serviceName " +
                    "interfaceName:$interfaceName  params: ${
                        NetData.buildQuery(params)
                    } error: ${e.message}"
        )
        // Every exception except cancellation, which is rethrown above, becomes an ApiException.
        return ApiResult.Failure(
            ApiException(
                when (e) {
                    is CancellationException -> ""
                    is StreamResetException,
                    is UnknownHostException,
                    is TimeoutException,
                    is SSLException,
                    is NoRouteToHostException,
                    is SocketTimeoutException,
                    is ConnectException -> {
                        // All listed network, TLS and timeout types, plus StreamResetException and TimeoutException, share this
                        // localized text.
                        getString(R.string.device_network_unavailable)
                    }

                    else -> {
                        // An exception without a message, for example an IllegalStateException
                        // thrown with no text, yields ApiException("").
                        e.message ?: ""
                    }
                }
            )
        )
    }
}
