/*
 * Sends one service call through the repository from NetData and maps the reply to an ApiResult,
 * keeping a NetCostCollectHelper record for it under a single requestId. The order is fixed: the
 * id is made, the record is opened, the request is sent with that id, the reply is parsed into
 * ApiResponse, and its business code is stored on the record before the result is chosen.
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

/**
 * Sends one RPC call and turns each outcome into an ApiResult. Any Exception thrown inside the try
 * is logged and returned as a Failure, except cancellation, which is rethrown. The response data
 * stays untyped (Any).
 */
suspend fun realCallSuspend2(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    // Created outside the try so the catch block can still put it into its log line.
    val requestId: String = NetData.describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName
        )

        val repository: ApiService = NetData.getRepository()

        val requestBody: RpcRequestBody = RpcRequestBody(serviceName, interfaceName, params)

        val result: String? = repository.sendServiceRequest(
            requestBody,
            requestId
        )

        // Null and empty replies both end here with -9999. Unlike the parse failure below, this
        // path does not delete the cost record.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        val response: ApiResponse<*>? = JsonHelper.fromJson(
            result,
            ParameterizedTypeImpl(
                ApiResponse::class.java,
                Any::class.java
            )
        )
        // A parse that yields nothing also uses -9999, so this case differs from the empty reply
        // only by its message, and the raw reply text goes into the log.
        if(response == null){
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError("NetData",
                "GsonHelper.fromJson failure service "+serviceName+" interfaceName "+ interfaceName+" params "+ NetData.buildQuery(params)+" result: "+result)
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }

        // Stored before branching, so failed codes are recorded too.
        NetCostCollectHelper.setNetBusCode(requestId, response.code)


        // Only 12000 becomes Success. For example, code 15001 with message m shows the
        // login-expire dialog with m and still returns Failure(ServerException(15001, m)), while
        // 14003 hands the result to NetData.errorResult.
        return when (response.code) {
            12000 -> {
                ApiResult.Success(response.data, response.message)
            }
            14003 -> {
                NetData.errorResult(response.code, response.message)
            }
            15001, 15004 -> {
                LoginExpireDialogHelper.instance.show(response.message)
                ApiResult.Failure(ServerException(response.code, response.message))
            }
            else -> {
                ApiResult.Failure(ServerException(response.code, response.message))
            }
        }
    } catch (e: Exception) {
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${e.message}"
        )

        // Coroutine cancellation is logged and then rethrown so the cancelled coroutine stops.
        val msg = if (e is CancellationException) {
            throw e
        } else {
            // SocketTimeoutException is listed separately because it is a java.net I/O exception
            // and not a subtype of the concurrent TimeoutException.
            when (e) {
                is StreamResetException,
                is UnknownHostException,
                is TimeoutException,
                is SSLException,
                is NoRouteToHostException,
                is SocketTimeoutException,
                is ConnectException -> {
                    getString(R.string.net_err_net)
                }
                else -> e.message.orEmpty()
            }
        }

        return ApiResult.Failure(ApiException(msg))
    }
}
