/*
 * Sends one RPC call through the NetData repository and turns the JSON reply into an ApiResult
 * whose payload is parsed as Any. The id from describe() links three things: the cost record
 * opened before sending, the business code stored after parsing, and the error logs. The reply's
 * code picks the result: 12000 gives Success and 14003 goes to errorResult. Codes 15001 and 15004
 * also show the login-expire dialog, and any other code becomes a ServerException Failure.
 */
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
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Untyped variant. The payload is parsed as Any, and every Exception other than a cancellation is
 * returned as a Failure.
 */
suspend fun netDataRealCallAny(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any>
) = NetData.run {
    // Taken before the try so the catch block can still log the same id.
    val requestId = describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName
        )
        val result = getRepository().sendServiceRequest(RpcRequestBody(serviceName, interfaceName, params), requestId)
        // Both null and "" skip parsing and end in the -9999 "Response is null" failure.
        if (!result.isNullOrEmpty()) {
            // Type arguments are erased at runtime, so this cast checks only that the parsed
            // object is an ApiResponse.
            val response =
                JsonHelper.fromJsonType(
                    result,
                    ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
                ) as ApiResponse<Any>?
            if (response != null) {
                // Recorded for every parsed reply, whatever branch the code then takes below.
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                return@run when (response.code) {
                    12000 -> {
                        return@run ApiResult.Success(response.data, response.message)
                    }

                    14003 -> {
                        errorResult(response.code, response.message)
                    }

                    // Example: code 15004 with message "m" shows the dialog with "m", then returns
                    // Failure(ServerException(15004, "m")).
                    15001, 15004 -> {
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
                return@run ApiResult.Failure(ServerException(-9999, "data error"))
            }
        } else {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return@run ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {
        // Rethrowing lets coroutine cancellation propagate, so a cancelled call never turns into a
        // Failure value.
        if (e is CancellationException) throw e
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:" + requestId + " service: " + serviceName + " interfaceName:" + interfaceName + "  params: " + NetData.buildQuery(params) + " error: " + e.message
        )
        // The network-class exceptions listed share one localized message. Any other exception uses
        // its message or "".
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
        // Example: a SocketTimeoutException yields an ApiException with the shared localized
        // string, and an exception with a null message yields ApiException("").
        ApiResult.Failure(ApiException(errorMsg))
    }
}
