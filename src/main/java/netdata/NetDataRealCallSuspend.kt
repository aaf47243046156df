/*
 * Runs one RPC round trip for a LanguageIdRequest payload. It opens a cost record under a request
 * id, sends the body through the repository, and parses the reply string into an ApiResponse whose
 * code picks the outcome. The request id links the cost record, the sent request and every log
 * line. Code 14003 is left to NetData.errorResult. Any other Failure carries the server's code,
 * the local code -9999 for an empty or unparsed reply, or an ApiException built from a caught
 * exception.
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
import app.model.LanguageIdRequest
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
 * Sends one RPC call and turns the ApiResponse envelope into an ApiResult. Any Exception other
 * than cancellation is caught, so callers get a Failure instead of a throw.
 */
suspend fun netDataRealCallSuspend(serviceName: String, interfaceName: String, p: Map<*, *>?): ApiResult<LanguageIdRequest> {
    // Read before the try so the catch block can still log it.
    val requestId = NetData.describe()
    return try {
        //记录网络耗时
        NetCostCollectHelper.addNetRecord(requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName)
            val result = NetData.getRepository()
                .sendServiceRequest(
                    RpcRequestBody(
                        serviceName = serviceName,
                        interfaceName = interfaceName,
                        p
                    ), requestId
                )
            // isNullOrEmpty catches both null and ""; either yields Failure(ServerException(-9999,
            // "Response is null")) before any business code is recorded.
            if (result.isNullOrEmpty()) {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                ApiResult.Failure(ServerException(-9999, "Response is null"))
            } else {
                // The envelope class and LanguageIdRequest are passed together so the parser knows
                // the payload type; a null result skips the let block.
                val any = JsonHelper.fromJsonType<ApiResponse<LanguageIdRequest>>(
                    result, ParameterizedTypeImpl(
                        ApiResponse::class.java, LanguageIdRequest::class.java
                    )
                )
                // Each when branch returns from the whole function because let is inline, so the
                // lines after this block run only when parsing gave null.
                any?.let {
                    //记录网络返回的业务码
                    NetCostCollectHelper.setNetBusCode(requestId, it.code)
                    when (it.code) {
                        // success code
                        12000 -> return ApiResult.Success((it.data), it.message)
                        14003 -> return NetData.errorResult(it.code, it.message)
                        // The login-expire dialog is shown before returning; for example, code
                        // 15004 with message m yields Failure(ServerException(15004, m)).
                        15001, 15004 -> {
                            LoginExpireDialogHelper.show(it.message)
                            return ApiResult.Failure(ServerException(it.code, it.message))
                        }

                        else -> return ApiResult.Failure(ServerException(it.code, it.message))
                    }
                }

                //数据为空
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData", "GsonHelper.fromJson failure " + "service " + serviceName +
                            " interfaceName " + interfaceName + " params " + NetData.buildQuery(p) + " result: " + result
                )
                ApiResult.Failure(ServerException(-9999, "data error"))
            }
    } catch (e: Exception) {
        // java.util.concurrent.CancellationException is the JVM type behind coroutine
        // cancellation, so rethrowing it keeps cancellation propagating rather than turning it
        // into a Failure.
        if (e is CancellationException) throw e
        LogHelper.instance.logError(
            "NetData", "Call failure " + "requestId:" + requestId +
                    " service: " + serviceName + " interfaceName:" + interfaceName + "  params: " + NetData.buildQuery(p) + " error: " + e.message
        )

        // Network errors get the shared localized text, and anything else its own message or
        // empty.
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
                        // An exception with no message, such as a bare IllegalStateException(),
                        // yields ApiException("").
                        e.message ?: ""
                    }
                }
            )
        )
    }
}
