/*
 * Performs one RPC call and returns an ApiResult whose data is parsed as CreateRoomRealNameCheck.
 * The order matters: a cost record is added under the describe() id, and the repository sends the
 * body. A parsed reply then has its code recorded before it is mapped, and code 12000 alone yields
 * Success. A blank reply, a reply that parses to null, or any thrown non-cancellation exception
 * yields a Failure instead of throwing.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.CreateRoomRealNameCheck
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
 * serviceName and interfaceName go into the request body, the cost record and the log lines, and
 * params are also rendered with NetData.buildQuery when a failure is logged.
 */
suspend fun netDataRealCallCreateRoomRealNameCheck(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any>
) = NetData.run {
    val requestId = describe()
    try {
        // Added before the send, so a record exists even when sendServiceRequest throws.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName
        )
        val result = getRepository().sendServiceRequest(RpcRequestBody(serviceName, interfaceName, params), requestId)
        if (!result.isNullOrEmpty()) {
            // CreateRoomRealNameCheck is passed as the type argument of ApiResponse, so the parser
            // is asked to build data as that model.
            val response =
                JsonHelper.fromJsonType(
                    result,
                    ParameterizedTypeImpl(ApiResponse::class.java, CreateRoomRealNameCheck::class.java)
                ) as ApiResponse<CreateRoomRealNameCheck>?
            if (response != null) {
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                return@run when (response.code) {
                    12000 -> {
                        return@run ApiResult.Success(response.data, response.message)
                    }

                    14003 -> {
                        // Code 14003 is handed with its message to NetData's errorResult instead
                        // of building a Failure here.
                        errorResult(response.code, response.message)
                    }

                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }

                    else -> {
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }
            } else {
                // A reply that parses to null removes the cost record rather than storing a
                // business code for it.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result"
                )
                return@run ApiResult.Failure(ServerException(-9999, "data error"))
            }
        } else {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            // Both the blank-reply and null-parse paths report code -9999 and differ only in their
            // message.
            return@run ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:" + requestId + " service: " + serviceName + " interfaceName:" + interfaceName + "  params: " + NetData.buildQuery(params) + " error: " + e.message
        )
        // Connection, DNS, timeout, stream-reset and SSL errors get one localized string. Others
        // use e.message or "". Cancellation is rethrown above.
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
        // Example: UnknownHostException maps to the shared localized string, while
        // IllegalStateException("x") maps to ApiException("x").
        ApiResult.Failure(ApiException(errorMsg))
    }
}
