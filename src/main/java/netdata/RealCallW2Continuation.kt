/*
 * Sends one RPC request for RoomAnnouncementData and turns every outcome into an ApiResult. One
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
import app.model.RoomAnnouncementData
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

suspend fun realCallW2(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?>,
): ApiResult<RoomAnnouncementData> {
    // Obtained outside the try so that the catch block can still report it.
    val requestId = NetData.describe()
    try {
        val startTime = System.currentTimeMillis()
        // Opens the cost record under this id before sending; it is later tagged with the business
        // code, or deleted when the body cannot be parsed.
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
        // A null or empty body ends the call with the fixed code -9999 before parsing.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // Runtime erasure hides the generic argument, so ApiResponse<RoomAnnouncementData> is
        // given as an explicit parameterized type for data to be built as RoomAnnouncementData.
        val apiResponse = JsonHelper.fromJsonType<ApiResponse<RoomAnnouncementData>>(
            result, ParameterizedTypeImpl(ApiResponse::class.java, RoomAnnouncementData::class.java)
        )
        if (apiResponse == null) {
            // A parse failure deletes the cost record, and the log keeps the raw body plus the
            // query built from params.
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
        // Tags the record with the code of every parsed response, error codes included, before the
        // branch chooses the result.
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        // business result codes returned by the server
        return when (apiResponse.code) {
            12000 -> ApiResult.Success(apiResponse.data, apiResponse.message)
            // For 15001 or 15004 the login-expiry dialog shows the server message, yet the caller
            // still gets a failure, for example ServerException(15004, message).
            15001, 15004 -> {
                LoginExpireDialogHelper.show(apiResponse.message)
                ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
            }

            14003 -> {
                // 14003 is the single code whose result comes from NetData.errorResult rather than
                // being built here.
                NetData.errorResult(apiResponse.code, apiResponse.message)
            }

            else -> ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
        }
    } catch (e: Exception) {
        // Logging comes before classification, so cancellations are logged as well; the throw
        // inside the when then leaves before any Failure exists.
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
                        // Connection, DNS, TLS, route and timeout errors, plus StreamResetException and TimeoutException, share
                        // one localized message.
                        getString(R.string.device_network_unavailable)
                    }

                    else -> {
                        // Any other exception keeps its own message, and a null message becomes
                        // empty text.
                        e.message ?: ""
                    }
                }
            )
        )
    }
}
