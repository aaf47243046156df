/*
 * Sends one RPC request for RoomMiniGameInfo and turns every outcome into an ApiResult. One
 * request id links the cost record opened before the call, the repository request, the
 * business-code tag and the failure log. The response text is parsed into ApiResponse, and its
 * code chooses success, login expiry, a delegated error or a plain failure; thrown exceptions
 * other than cancellation become ApiException failures.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.RoomMiniGameInfo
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

suspend fun realCallQ2(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?>,
): ApiResult<RoomMiniGameInfo> {
    // Created before the try so that the catch block's log line can include it.
    val requestId = NetData.describe()
    try {
        val startTime = System.currentTimeMillis()
        // Starts the cost record for this id with the start time; it is later tagged with the
        // business code, or removed if parsing fails.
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
        // An absent or empty body returns the fixed code -9999 without attempting to parse.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // Because generics are erased at runtime, ApiResponse<RoomMiniGameInfo> is passed as an
        // explicit parameterized type so that data is built as RoomMiniGameInfo.
        val apiResponse = JsonHelper.fromJsonType<ApiResponse<RoomMiniGameInfo>>(
            result, ParameterizedTypeImpl(ApiResponse::class.java, RoomMiniGameInfo::class.java)
        )
        if (apiResponse == null) {
            // On a parse failure the cost record is dropped, and the log includes the raw body and
            // the query built from params.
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
        // Every parsed response records its code here, errors included, before the branch below
        // decides the result.
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        // business result codes returned by the server
        return when (apiResponse.code) {
            12000 -> ApiResult.Success(apiResponse.data, apiResponse.message)
            // Codes 15001 and 15004 pop the login-expiry dialog with the server message and still
            // return a failure, for example ServerException(15001, message).
            15001, 15004 -> {
                LoginExpireDialogHelper.show(apiResponse.message)
                ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
            }

            14003 -> {
                // Only 14003 delegates building its result to NetData.errorResult.
                NetData.errorResult(apiResponse.code, apiResponse.message)
            }

            else -> ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
        }
    } catch (e: Exception) {
        // The log runs before classification, so a cancellation is logged too; the throw in the
        // when then exits before any Failure is created.
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: $serviceName " +
                    "interfaceName:$interfaceName  params: ${
                        NetData.buildQuery(params)
                    } error: ${e.message}"
        )
        // Every exception except cancellation, which is rethrown, becomes an ApiException.
        return ApiResult.Failure(
            ApiException(
                when (e) {
                    is CancellationException -> throw e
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
                        // Other exceptions pass their own message through, with a null message
                        // turned into empty text.
                        e.message ?: ""
                    }
                }
            )
        )
    }
}
