/*
 * Makes one RPC call and returns an ApiResult whose payload is parsed as RandomJoinRoomInfo. The
 * describe() id is shared by the cost record, the stored business code and the failure logs. After
 * sending, a non-empty reply is parsed and its code is recorded. A when on that code then chooses
 * Success, errorResult, a login-expire dialog plus Failure, or a plain Failure.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.RandomJoinRoomInfo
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
 * Sends one RPC call and turns every outcome into an ApiResult. Any Exception other than
 * cancellation is caught below and returned as a Failure; cancellation is rethrown.
 */
suspend fun netDataRealCallRandomJoinRoomInfo(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any>
) = NetData.run {
    // Declared outside the try so the catch log can include it.
    val requestId = describe()
    try {
        // Records the runtime state and the current time in milliseconds before the send, so the
        // entry exists even if sending throws.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName
        )
        val result = getRepository().sendServiceRequest(RpcRequestBody(serviceName, interfaceName, params), requestId)
        if (!result.isNullOrEmpty()) {
            // Passing RandomJoinRoomInfo as the type argument tells the parser what to build for
            // data. Generics are erased, so the cast itself cannot check that argument.
            val response =
                JsonHelper.fromJsonType(
                    result,
                    ParameterizedTypeImpl(ApiResponse::class.java, RandomJoinRoomInfo::class.java)
                ) as ApiResponse<RandomJoinRoomInfo>?
            if (response != null) {
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                return@run when (response.code) {
                    12000 -> {
                        // Code 12000 is the only success, and data and message pass through
                        // unchanged.
                        return@run ApiResult.Success(response.data, response.message)
                    }

                    14003 -> {
                        errorResult(response.code, response.message)
                    }

                    15001, 15004 -> {
                        // Example: code 15001 with message "m" shows the dialog with "m" and
                        // returns Failure(ServerException(15001, "m")).
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }

                    else -> {
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }
            } else {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result"
                )
                // Reached when the parser returns null for a non-empty reply, and the cost record
                // was already removed above.
                return@run ApiResult.Failure(ServerException(-9999, "data error"))
            }
        } else {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            // Blank replies are logged without the service or params, unlike the two other failure
            // logs.
            return@run ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:" + requestId + " service: " + serviceName + " interfaceName:" + interfaceName + "  params: " + NetData.buildQuery(params) + " error: " + e.message
        )
        // Transport errors share one localized string. Other exceptions pass their own message, or
        // "" when it is null. Cancellation is rethrown above.
        val errorMsg = if (e !is CancellationException) when (e) {
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException -> getString(2131887309)

            else -> e.message ?: ""
        } else ""
        // Example: a ConnectException gives an ApiException with the shared localized string, and
        // a RuntimeException with a null message gives ApiException("").
        ApiResult.Failure(ApiException(errorMsg))
    }
}
