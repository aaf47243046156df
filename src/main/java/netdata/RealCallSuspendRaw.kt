/*
 * Sends one service call and returns the reply's data without a fixed model, as ApiResult<Any?>. A
 * requestId made first links three things: the NetCostCollectHelper record opened before sending,
 * the id passed with the request, and the business code saved after parsing. Empty replies and
 * parse failures give a ServerException with -9999. Parsed replies map by code, with 12000 as the
 * only Success. Thrown exceptions are logged and become an ApiException, except cancellation,
 * which is rethrown.
 */
package netdata

import app.net.ApiService
import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import java.util.concurrent.TimeoutException
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import app.dialog.LoginExpireDialogHelper
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

internal suspend fun realCallSuspendRaw(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    val requestId: String = NetData.describe()
    // The try is the function's value. Its trailing when and the catch's Failure are returned,
    // while the returns inside exit early.
    return try {

        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName
        )

        val repository: ApiService = NetData.getRepository()

        val requestBody: RpcRequestBody = RpcRequestBody(serviceName, interfaceName, params)


        val result: String? = repository.sendServiceRequest(requestBody, requestId)


        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        // The data type argument is Any, so data has no fixed model type.
        val response: ApiResponse<*>? = JsonHelper.fromJson(
            result,
            ParameterizedTypeImpl(
                ApiResponse::class.java,
                Any::class.java
            )
        )
        // Only this failure path calls deleteNetRecord. The empty-reply path above keeps the
        // record.
        if(response == null){
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError("NetData",
                "GsonHelper.fromJson failure service "+serviceName+" interfaceName "+ interfaceName+" params "+ NetData.buildQuery(params)+" result: "+result)
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }

        NetCostCollectHelper.setNetBusCode(requestId, response.code)


        when (response.code) {
            12000 -> {
                ApiResult.Success(response.data, response.message)
            }
            14003 -> {
                NetData.errorResult(response.code, response.message)
            }
            // The dialog is shown as a side effect, and the caller still receives a Failure
            // carrying the same code and message.
            15001, 15004 -> {
                LoginExpireDialogHelper.instance.show(response.message)
                ApiResult.Failure(ServerException(response.code, response.message))
            }
            else -> {
                ApiResult.Failure(ServerException(response.code, response.message))
            }
        }
    } catch (e: Exception) {
        // The log line includes the request id, names and params, and it is written even when the
        // exception is a cancellation.
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${e.message}"
        )

        // Cancellation is rethrown, so no Failure is returned for it.
        val msg = if (e is CancellationException) {
            throw e
        } else {
            when (e) {
                is StreamResetException,
                is UnknownHostException,
                is TimeoutException,
                is SSLException,
                is NoRouteToHostException,
                is SocketTimeoutException,
                is ConnectException -> {
                    // Timeout, DNS, routing, TLS, connection and HTTP/2 stream reset errors all
                    // share this one localized text.
                    getString(R.string.net_err_net)
                }
                else -> e.message.orEmpty()
            }
        }
        ApiResult.Failure(ApiException(msg))
    }
}
