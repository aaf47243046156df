/*
 * Runs one RPC request as a suspending extension on NetData and turns its raw string reply into an
 * ApiResult of PhoneChangeBindToken. The request id from describe() keys a cost record that is
 * opened before sending, then given the business code or deleted if parsing fails. The response
 * code chooses the result. Exceptions become an ApiException, and network failures share one
 * localized message.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.PhoneChangeBindToken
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

suspend fun NetData.realCallCoroutineE(
    serviceName: String, interfaceName: String, params: Map<String, Any?>
): ApiResult<PhoneChangeBindToken> {
    // Computed outside the try so the catch block can still log the same id.
    val requestId = describe()

    try {
        // Recorded before sending, so the stored current time marks the call's start.
        NetCostCollectHelper.addNetRecord(
            requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), serviceName, interfaceName
        )
        val result: String? = getRepository().sendServiceRequest(
            RpcRequestBody(serviceName, interfaceName, params), requestId
        )

        // 本地解析 ：可放在一个公共方法里 ？？？
        if (!result.isNullOrEmpty()) {
            // The generic argument is erased at runtime, so ParameterizedTypeImpl builds the full
            // ApiResponse<PhoneChangeBindToken> type for the parser.
            val apiResponse: ApiResponse<PhoneChangeBindToken>? =
                JsonHelper.fromJsonType(
                    result, ParameterizedTypeImpl(
                        ApiResponse::class.java, PhoneChangeBindToken::class.java
                    )
                )
            if (apiResponse != null) {
                NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
                when (apiResponse.code) {
                    // 12000 is the only code that yields Success, carrying data and message
                    // unchanged.
                    12000 -> {
                        return ApiResult.Success(apiResponse.data, apiResponse.message)
                    }

                    // 15001 and 15004 show the login-expire dialog with the server message, but
                    // still return a Failure.
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(apiResponse.message)
                        return ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                    }

                    // 14003 is handed to errorResult rather than wrapped in a plain
                    // ServerException.
                    14003 -> {
                        return errorResult(apiResponse.code, apiResponse.message)
                    }

                    else -> return ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                }
            } else {
                // With no parsed code to attach, the cost record for this id is dropped.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError("NetData", "GsonHelper.fromJson failure service ${serviceName} interfaceName ${interfaceName} params ${buildQuery(params)} result: $result")
                // Both parse failure and an empty body use code -9999; only the message tells them
                // apart.
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
        } else {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {
        LogHelper.logError("NetData",
            "Call failure requestId:${requestId} service: ${serviceName} interfaceName:${interfaceName}  params: ${buildQuery(params)} error: ${e.message}")
        // Listed transport exceptions collapse to one localized network error; any other keeps its
        // message, or an empty string if that is null.
        val error = when(e){
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException -> getString(R.string.network_error)
            else -> e.message?:""
        }
        // Cancellation is rethrown. Any other caught exception
        // returns a Failure.
        return ApiResult.Failure(ApiException(if(e is CancellationException) throw e else error))
    }
}
