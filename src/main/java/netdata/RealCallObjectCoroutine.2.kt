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
import http2.StreamResetException
import network.TimeoutException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

/**
 * Sends one RPC call and maps every outcome to an ApiResult. Any Exception thrown inside the try
 * is returned as a Failure.
 */
internal suspend fun NetData.realCallObject(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    // One id ties together the cost record, the extra request header and the log lines.
    val requestId = describe()
    return try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.runtimeState,
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val result = repository.sendServiceRequest(
            request = RpcRequestBody(service, interfaceName, params),
            extraHeaders = requestId
        )
        // A null or empty body fails with -9999 before parsing.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        // With Any as the data type, data stays untyped, so callers must cast it themselves.
        val apiResponse =
            JsonHelper.fromJsonType<ApiResponse<Any?>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
            )
        if (apiResponse == null) {
            // The cost record is dropped only when parsing fails.
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.logError(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                    buildQuery(
                        params
                    )
                } result: $result"
            )
            // Shares -9999 with the empty-body case; only the message distinguishes them.
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }

        // Set before dispatch, so each parsed response keeps its code whichever branch runs.
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        // 12000 is success, 14003 goes to errorResult, 15001/15004 show the login-expired dialog
        when (apiResponse.code) {
            15001, 15004 -> {
                // The dialog is a side effect; the caller still receives a Failure carrying the
                // server code.
                LoginExpireDialogHelper.show(apiResponse.message)
                return ApiResult.Failure(
                    ServerException(
                        apiResponse.code, apiResponse.message
                    )
                )
            }

            12000 -> {
                return ApiResult.Success(apiResponse.data, apiResponse.message)
            }

            14003 -> {
                // 14003 is passed to errorResult instead of becoming a plain ServerException.
                return errorResult(apiResponse.code, apiResponse.message)
            }

            else -> {
                return ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
            }
        }
    } catch (e: Exception) {
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        // Cancellation maps to "". The listed transport errors share one localized network
        // message. Anything else uses its message, or "" if none.
        val errorMsg = when (e) {
            is CancellationException -> ""

            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException -> getString(R.string.network_connect_str)

            else -> e.message ?: ""
        }
        // Exception failures carry a message only, with no server code.
        return ApiResult.Failure(ApiException(message = errorMsg))
    }
}
