/*
 * Performs the RPC call whose payload is UnderageStatusData in three stages: register a cost
 * record keyed by the request id, send the RpcRequestBody through the repository, then decode the
 * reply and branch on its business code. The cost record gets the business code only once the
 * envelope parses, and it is deleted only when parsing returns null. Codes other than 12000,
 * 14003, 15001 and 15004 fall through to a plain Failure with the server's code and message.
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
import app.model.UnderageStatusData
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
 * Same flow as the other calls, with UnderageStatusData as the payload. Only cancellation escapes;
 * every other outcome is an ApiResult.
 */
suspend fun netDataRealCallSuspendUnderageStatus(
    serviceName: String,
    interfaceName: String,
    p: Map<*, *>?
): ApiResult<UnderageStatusData> {
    // Kept outside the try because the failure log in the catch includes it.
    val requestId = NetData.describe()
    return try {
        //记录网络耗时
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName
        )

        val repository = NetData.getRepository()
        val requestBody = RpcRequestBody(
            serviceName,
            interfaceName,
            p
        )
        // The reply is a raw string; decoding happens only after the empty check below.
        val result = repository.sendServiceRequest(requestBody, requestId)

        // A null or empty reply returns early with the local code -9999 and leaves the cost record
        // in place.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            val any = JsonHelper.fromJsonType<ApiResponse<UnderageStatusData>>(
                result, ParameterizedTypeImpl(
                    ApiResponse::class.java, UnderageStatusData::class.java
                )
            )
            // For a non-null envelope, each when branch is a non-local return, so execution
            // continues past this block only for a null parse.
            any?.let {
                //记录网络返回的业务码
                NetCostCollectHelper.setNetBusCode(requestId, it.code)
                when (it.code) {
                    // success code
                    12000 -> return ApiResult.Success(
                        it.data,
                        it.message
                    )

                    // 14003 is not mapped here; NetData.errorResult builds that result from the
                    // code and message.
                    14003 -> return NetData.errorResult(it.code, it.message)
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(it.message)
                        return ApiResult.Failure(ServerException(it.code, it.message))
                    }

                    else -> return ApiResult.Failure(ServerException(it.code, it.message))
                }
            }

            //数据为空
            NetCostCollectHelper.deleteNetRecord(requestId)
            // Logs the full raw reply and the params as rendered by NetData.buildQuery(p).
            LogHelper.instance.logError(
                "NetData", "GsonHelper.fromJson failure " + "service " + serviceName +
                        " interfaceName " + interfaceName + " params " + NetData.buildQuery(p) + " result: " + result
            )
            ApiResult.Failure(ServerException(-9999, "data error"))
        }
    } catch (e: Exception) {
        // On the JVM, coroutine cancellation is a java.util.concurrent.CancellationException; it
        // must escape before logging so a cancelled call neither logs an error nor returns a
        // Failure.
        if (e is CancellationException) throw e
        LogHelper.instance.logError(
            "NetData", "Call failure " + "requestId:" + requestId +
                    " service: " + serviceName + " interfaceName:" + interfaceName + "  params: " + NetData.buildQuery(p) + " error: " + e.message
        )

        // Cancellation is rethrown above. Connection, DNS, TLS and timeout errors map to
        // one localized string.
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
                        getString(R.string.string_net_work_exception)
                    }

                    else -> {
                        // Non-network errors keep their own message, so
                        // IllegalArgumentException("bad id") gives ApiException("bad id"); a null
                        // message gives "".
                        e.message ?: ""
                    }
                }
            )
        )
    }
}
