/*
 * Performs one RPC call whose payload is GroupMembers and returns every outcome as an ApiResult.
 * The request id from describe() ties together the cost record, the repository send and the error
 * logs. Data moves from the params map into an RpcRequestBody and through the repository as a
 * string. JSON parsing then turns it into ApiResponse<GroupMembers>, whose code picks the result.
 * Exceptions other than cancellation become ApiException failures.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model2.GroupMembers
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
 * Sends one RPC expecting GroupMembers and maps every outcome to an ApiResult. Any Exception
 * thrown along the way, other than cancellation, becomes a Failure.
 */
@Suppress("FunctionName")
suspend fun NetData.realCallD(
    service: String,
    interfaceName: String,
    params: Map<*, *>
): ApiResult<GroupMembers> {
    val requestId: String = describe()
    return try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        // The params map is passed in unchanged; buildQuery(params) is used only when logging
        // failures.
        val rpcRequest = RpcRequestBody(service, interfaceName, params)
        val result = getRepository().sendServiceRequest(rpcRequest, requestId)
        // An empty body is treated the same as a missing one; both return ServerException -9999.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            @Suppress("UNCHECKED_CAST")
            val apiResponse: ApiResponse<GroupMembers>? =
                JsonHelper.fromJsonType(
                    result,
                    ParameterizedTypeImpl(
                        ApiResponse::class.java,
                        GroupMembers::class.java
                    )
                ) as ApiResponse<GroupMembers>?
            if (apiResponse == null) {
                // Reached when the body is non-empty but JSON parsing yields null; the cost record
                // is dropped and the raw body is logged.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                )
                ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                // Set for every parsed response, so the record carries the code even when the
                // result is a Failure.
                NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
                when (apiResponse.code) {
                    12000 -> ApiResult.Success(apiResponse.data, apiResponse.message)
                    14003 -> errorResult(apiResponse.code, apiResponse.message)
                    // The dialog is shown before returning, and the Failure itself is identical to
                    // the else branch, so callers can tell these cases apart only by the code in
                    // the ServerException.
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(apiResponse.message)

                        ApiResult.Failure(
                            ServerException(
                                apiResponse.code,
                                apiResponse.message
                            )
                        )
                    }

                    else -> ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                }
            }
        }
    } catch (e: Exception) {
        // Rethrown first, so cancellation is not logged as a call failure and still stops the
        // coroutine.
        if (e is CancellationException) throw e
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}"
        )

        // Cancellation is rethrown above. The listed network errors share one localized string. Anything
        // else uses its own message, or "" when null.
        val errorMessage = when (e) {
            is CancellationException -> ""
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException -> getString(R.string.bad_network)

            else -> e.message ?: ""
        }
        // Example: UnknownHostException yields the bad_network string, while a ClassCastException
        // from the cast above yields its own message.
        ApiResult.Failure(ApiException(errorMessage))
    }
}
