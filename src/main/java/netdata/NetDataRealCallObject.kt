/*
 * Sends a single RPC call through NetData and maps the reply to an ApiResult, parsing the payload
 * as Any. Each call first adds a cost record keyed by the describe() id and then sends the
 * request. If the reply parses, its business code is stored before the code decides the result.
 * Every outcome except cancellation comes back as a value: Success for code 12000, errorResult's
 * value for 14003, and Failure otherwise.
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
 * Params are sent as given inside RpcRequestBody and are rendered with NetData.buildQuery only
 * when a failure is logged.
 */
suspend fun netDataRealCallObject(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any>
) = NetData.run {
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
        // isNullOrEmpty covers a missing reply and an empty string alike.
        if (!result.isNullOrEmpty()) {
            val response =
                JsonHelper.fromJsonType(
                    result,
                    ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
                ) as ApiResponse<Any>?
            if (response != null) {
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                return@run when (response.code) {
                    12000 -> {
                        // The labelled return leaves the run block directly, with data and message
                        // passed through unchanged.
                        return@run ApiResult.Success(response.data, response.message)
                    }

                    14003 -> {
                        errorResult(response.code, response.message)
                    }

                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(response.message)
                        // The dialog is shown first, then 15001 and 15004 return the same
                        // ServerException Failure as the default branch.
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }

                    else -> {
                        // Example: code 13000 with message "busy" returns
                        // Failure(ServerException(13000, "busy")).
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }
            } else {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result"
                )
                // Code -9999 with "data error" marks a non-empty reply that parsed to null.
                return@run ApiResult.Failure(ServerException(-9999, "data error"))
            }
        } else {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return@run ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {
        // Checked first so that a cancelled coroutine never reaches the logging or the Failure
        // below.
        if (e is CancellationException) throw e
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:" + requestId + " service: " + serviceName + " interfaceName:" + interfaceName + "  params: " + NetData.buildQuery(params) + " error: " + e.message
        )
        // Listed network and TLS failures map to one localized message. A cancelled call is
        // rethrown above.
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
        // The error text is wrapped in an ApiException, not a ServerException, so thrown errors
        // are wrapped differently from server-code failures.
        ApiResult.Failure(ApiException(errorMsg))
    }
}
