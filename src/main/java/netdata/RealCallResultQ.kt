/*
 * Runs one remote call and turns its reply text into an ApiResult of GiftCollectionGiftSetList.
 * The call first gets a request id, opens a cost record under it, and sends the RPC body through
 * the repository. It then parses the text into ApiResponse and chooses the result from the reply
 * code. Each log line reuses the same id and parameters.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.GiftCollectionGiftSetList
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
 * Sends one RPC call and maps the reply to ApiResult of GiftCollectionGiftSetList. Every failure,
 * whether thrown or signalled by a code, is returned as ApiResult.Failure and does not propagate.
 * Only cancellation is rethrown.
 */
internal suspend fun NetData.realCallResultQ(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<GiftCollectionGiftSetList> {
    // An exception from describe() is not caught here, because the call sits before the try.
    val requestId = describe()
    return try {
        // Opening the record before sending means one exists whether the call succeeds, fails or
        // throws.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(service, interfaceName, params), requestId
        )
        // An absent or empty body short-circuits to code -9999 without parsing, and the record is
        // not removed.
        if (result.isNullOrEmpty()) {
            LogHelper.e("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            val type = ParameterizedTypeImpl(ApiResponse::class.java, GiftCollectionGiftSetList::class.java)
            val response = JsonHelper.fromJson<ApiResponse<GiftCollectionGiftSetList>>(result, type)
            // Parsing failed. This is the only path shown that deletes the cost record.
            if (response == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.e("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result")
                ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                // Every parsed reply gets its code recorded, including the error codes below.
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                when (response.code) {
                    // Example: code 12000 with data d and message "ok" returns Success(d, "ok").
                    12000 -> {
                        ApiResult.Success(response.data, response.message)
                    }

                    15001, 15004 -> {
                        // The dialog is shown as a side effect, and the caller still receives a
                        // Failure with the same code and message.
                        LoginExpireDialogHelper.instance.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }

                    // 14003 is handed to errorResult, and its value becomes this call's result.
                    14003 -> errorResult(response.code, response.message)
                    else -> ApiResult.Failure(ServerException(response.code, response.message))
                }
            }

        }
    } catch (e: Exception) {
        // A cancelled call is logged here before the when rethrows it.
        LogHelper.e(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        // Cancellation is rethrown. The listed network errors give the localized
        // network string. Anything else gives its own message, or an empty one.
        ApiResult.Failure(ApiException(when (e) {
            is CancellationException -> throw e
            is ConnectException, is SocketTimeoutException, is NoRouteToHostException,
            is SSLException, is StreamResetException, is UnknownHostException,
            is TimeoutException -> getString(R.string.network_error)

            else -> e.message ?: ""
        }))
    }
}
