/*
 * Sends an RPC call for a server, a service and parameters, then parses the JSON reply into
 * ApiResponse with untyped data and returns an ApiResult. A request id from describe() keys a
 * NetCostCollectHelper entry: it is opened before sending, given the business code after parsing,
 * and removed only when parsing yields null. Replies branch on the business code: 12000 succeeds,
 * 15001 and 15004 show the login-expired dialog, 14003 defers to errorResult, and the rest fail.
 * Caught exceptions are mapped to message strings, except cancellation.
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
 * Exceptions from sending and parsing, other than cancellation, are returned as Failure rather than thrown to the caller.
 */
suspend fun realCallCoroutine2(server: String, service: String, params: Map<*, *>): ApiResult<Any?> {
    val describe = describe()

    try {
        // The entry is opened before the send, so a send that throws still leaves it recorded
        // under this id.
        NetCostCollectHelper.addNetRecord(describe, AppConfig.getRuntimeState(), System.currentTimeMillis(), server, service)
        val result = getRepository().sendServiceRequest(RpcRequestBody(server, service, params), describe)

            if (!result.isNullOrEmpty()) {
                // The Any type argument leaves the data field in whatever form the JSON helper
                // produces.
                val resultObj = JsonHelper.fromJsonType(result, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)) as ApiResponse<Any?>?
                if(resultObj == null){
                    // Only a null parse result removes the entry opened above.
                    NetCostCollectHelper.deleteNetRecord(describe)
                    LogHelper.instance.logError("NetData","GsonHelper.fromJson failure service $server interfaceName $service params ${buildQuery(params)} result: $result")
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                }

                NetCostCollectHelper.setNetBusCode(describe, resultObj.code)
                // 12000 is the server's success code
                when (resultObj.code) {
                    12000 -> {
                        return ApiResult.Success(resultObj.data, resultObj.message)
                    }
                    15001,15004 -> {
                        // Both 15001 and 15004 raise the login-expired dialog and also return
                        // Failure with that code, so callers still get an error result.
                        LoginExpireDialogHelper.instance.show(resultObj.message)
                        return ApiResult.Failure(ServerException(resultObj.code, resultObj.message))
                    }

                    14003 -> {
                        // For 14003 the returned value comes entirely from errorResult.
                        return errorResult(resultObj.code, resultObj.message)
                    }

                    else -> {
                        // Example: code 13000 with message "m" becomes
                        // Failure(ServerException(13000, "m")).
                        return ApiResult.Failure(ServerException(resultObj.code, resultObj.message))
                    }
                }
            } else {
                LogHelper.instance.logError("NetData","result isNullOrEmpty")
                // A null or zero-length body returns the sentinel -9999 with "Response is null",
                // which separates it from the "data error" parse case.
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
    } catch (e: Exception) {
        // The rethrow comes first, so a cancelled call is neither logged nor turned into a
        // Failure.
        if (e is CancellationException) throw e
        // The log line carries the request id, server, service and query string, so a failure can
        // be matched to its cost entry.
        LogHelper.instance.logError("NetData","Call failure requestId:${describe} service: $server interfaceName:$service  params: ${buildQuery(params)} error: ${e.message}")


        // Cancellation is rethrown to the caller. The listed host, connection, TLS, timeout and
        // stream-reset errors share one localized network message. Any other exception keeps its
        // own message, or an empty one if it has none.
        val errorMsg = when(e){
            is CancellationException -> ""
            is UnknownHostException,
            is StreamResetException,
            is SSLException,
            is TimeoutException,
            is ConnectException,
            is SocketTimeoutException,
            is NoRouteToHostException,  -> getString(R.string.net_error)
            else-> e.message ?: ""
        }

        // Example: SocketTimeoutException, which extends InterruptedIOException rather than
        // TimeoutException and so is listed on its own, yields Failure(ApiException(net_error
        // text)).
        return ApiResult.Failure(
            ApiException(
                errorMsg
            )
        )
    }
}
