/*
 * Carries out the VisitorInfo RPC. It opens a cost record under a fresh request id, sends the body
 * through the repository, and parses the reply into an ApiResponse<VisitorInfo>. The code then
 * selects Success, a session-expiry Failure with a dialog, a result from NetData.errorResult, or a
 * plain server Failure. Empty replies and null parses both map to code -9999, with different
 * messages. Cancellation is split off by its own catch clause rather than by a check inside the
 * general one.
 */
package netdata

import app.R
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model2.VisitorInfo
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
 * Fetches VisitorInfo over RPC. The server code decides Success or Failure, and any Exception
 * other than cancellation becomes a Failure.
 */
suspend fun netDataRealCallSuspendVisitorInfo(
    serviceName: String,
    interfaceName: String,
    p: Map<*, *>?
): ApiResult<VisitorInfo> {
    // One id per call, shared by the cost record, the request and the logs.
    val requestId = NetData.describe()
    return try {
        //记录网络耗时
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), serviceName, interfaceName)
        val repository = NetData.getRepository()
        val requestBody = RpcRequestBody(
            serviceName,
            interfaceName,
            p
        )
        val result = repository.sendServiceRequest(requestBody, requestId)

        // Both null and "" count as no response.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            val any = JsonHelper.fromJsonType<ApiResponse<VisitorInfo>>(
                result, ParameterizedTypeImpl(
                    ApiResponse::class.java, VisitorInfo::class.java
                )
            )
            // Because let is inline, the returns in the when exit the function; the code below
            // runs only for a null parse.
            any?.let {
                //记录网络返回的业务码
                NetCostCollectHelper.setNetBusCode(requestId, it.code)
                when (it.code) {
                    // success code
                    12000 -> return ApiResult.Success((it.data), it.message)
                    14003 -> return NetData.errorResult(it.code, it.message)
                    // For 15001 or 15004 the dialog shows the server message, and then the same
                    // code and message go into the Failure.
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(it.message)
                        return ApiResult.Failure(ServerException(it.code, it.message))
                    }
                    else -> return ApiResult.Failure(ServerException(it.code, it.message))
                }
            }

            //数据为空
            NetCostCollectHelper.deleteNetRecord(requestId)
            // The cost record was removed just above, which happens on no other path.
            LogHelper.instance.logError(
                "NetData", "GsonHelper.fromJson failure " + "service " + serviceName +
                        " interfaceName " + interfaceName + " params " + NetData.buildQuery(p) + " result: " + result
            )
            ApiResult.Failure(ServerException(-9999, "data error"))
        }
    } catch (e: CancellationException) {
        // This clause must stay before catch (e: Exception): CancellationException extends
        // IllegalStateException, so the general clause would otherwise swallow it.
        throw e
    } catch (e: Exception) {
        LogHelper.instance.logError(
            "NetData", "Call failure " + "requestId:" + requestId +
                    " service: " + serviceName + " interfaceName:" + interfaceName + "  params: " + NetData.buildQuery(p) + " error: " + e.message
        )
        ApiResult.Failure(
            ApiException(
                when (e) {
                    is CancellationException -> ""
                    is StreamResetException,
                    is UnknownHostException,
                    is TimeoutException,
                    is SSLException,
                    is NoRouteToHostException,
                    is SocketTimeoutException,
                    is ConnectException, -> {
                        // Any of the seven listed network exception types gives the one localized
                        // network-error string.
                        getString(R.string.string_net_work_exception)
                    }
                    else -> {
                        e.message ?: ""
                    }
                }
            )
        )
    }
}
