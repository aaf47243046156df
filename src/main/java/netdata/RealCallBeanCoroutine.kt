/*
 * Performs one RPC round trip through NetData's repository, decodes the reply as
 * ApiResponse<RedPacketRainList> and always ends in an ApiResult, except that cancellation is
 * rethrown. The call is registered with NetCostCollectHelper before sending. The business code is
 * attached once the reply is decoded, and the record is removed only when decoding fails. The
 * decoded code then picks one of four outcomes: Success, errorResult, the login-expired dialog
 * followed by a Failure, or a plain Failure.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.RedPacketRainList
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

/**
 * Sends one RPC call and turns every outcome into an ApiResult. Any Exception thrown inside the
 * try, other than cancellation, becomes a Failure instead of propagating.
 */
internal suspend fun NetData.realCallBean(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<RedPacketRainList> {
    // The id is taken before the try so the catch block can log it. The same id links the cost
    // record, the repository call and the later setNetBusCode or deleteNetRecord call.
    val requestId = describe()
    return try {
        // The record starts with the current time as its timestamp. If addNetRecord itself throws,
        // the catch below turns that into a Failure as well.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(service, interfaceName, params),
            requestId
        )
        // A null reply and an empty string both end here with code -9999. Unlike the decode
        // failure below, this path leaves the cost record in place.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        // ParameterizedTypeImpl gives the parser the full generic type at runtime, because erasure
        // would otherwise drop RedPacketRainList from ApiResponse.
        val apiResponse =
            JsonHelper.fromJsonType<ApiResponse<RedPacketRainList>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, RedPacketRainList::class.java)
            )
        if (apiResponse == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.logError(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                    buildQuery(
                        params
                    )
                } result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }

        // The code is recorded for every decoded reply, error codes included, before any branch
        // returns.
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        // 12000 is success, 14003 goes to errorResult, 15001/15004 show the login-expired dialog
        when (apiResponse.code) {
            15001, 15004 -> {
                LoginExpireDialogHelper.show(apiResponse.message)
                return ApiResult.Failure(
                    ServerException(
                        apiResponse.code, apiResponse.message
                    )
                )
            }

            12000 -> {
                // Success carries both the decoded data and the server's message.
                return ApiResult.Success(apiResponse.data, apiResponse.message)
            }

            14003 -> {
                // Only 14003 is handed to errorResult, and its ApiResult is returned unchanged.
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
        // Cancellation is rethrown. The listed transport errors share one localized
        // network message. Anything else uses its own message, or "" if it has none.
        val errorMsg = when (e) {
            is CancellationException -> throw e

            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException -> getString(R.string.network_connect_str)

            else -> e.message ?: ""
        }
        // Example: a SocketTimeoutException gives ApiException with the network_connect_str text.
        // An IllegalStateException with a null message gives ApiException("").
        return ApiResult.Failure(ApiException(errorMsg))
    }
}
