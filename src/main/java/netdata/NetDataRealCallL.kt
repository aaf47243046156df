/*
 * Sends one service call through the NetData repository and returns the outcome as an ApiResult;
 * an Exception thrown inside the try comes back as a Failure, except cancellation, which is
 * rethrown. One request id links three things: the cost record opened first, the business code
 * stored on it after parsing, and its deletion when parsing fails. The parsed code then leads to
 * success, a login-expired dialog, NetData.errorResult or a plain ServerException failure.
 */
package netdata

import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.api.AppConfig
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.util.concurrent.TimeoutException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

suspend fun netDataRealCallL(
    serviceName: String,
    interfaceName: String,
    params: Map<*, *>
): ApiResult<Any?> {
    // Made outside the try, so every later step reuses this one id, including the log line in the
    // catch.
    val requestId = NetData.describe()
    return try {
        // Opened before the send so that setNetBusCode and deleteNetRecord below find a record for
        // this id. Because it is inside the try, a throw here also ends as a Failure.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName
        )
        val rpcRequestBody = RpcRequestBody(
            serviceName,
            interfaceName,
            params
        )
        val result = NetData.getRepository().sendServiceRequest(rpcRequestBody, requestId)
        if (result.isNullOrEmpty() ) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            // A null or empty reply returns code -9999 and leaves the cost record without a
            // business code.
            ApiResult.Failure(ServerException(-9999, "Response is null"))
         } else {
             // The parameterized type is passed explicitly because the generic argument of
             // ApiResponse<Any> is erased at runtime; data stays typed as Any.
             val dataBean =  JsonHelper.fromJsonType<ApiResponse<Any>>(result, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java))
            if (dataBean == null) {
                // Only this path deletes the record; the empty-reply and exception paths keep it.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result")
                ApiResult.Failure(
                    ServerException(
                        -9999,
                        "data error"
                    )
                )
            } else {
                // Stored before branching, so success and error codes alike reach the record.
                NetCostCollectHelper.setNetBusCode(requestId, dataBean.code)
                // 12000 is success, 14003 goes to NetData.errorResult, 15001/15004 also show the login-expired dialog
                when(dataBean.code){
                    12000 -> {
                        ApiResult.Success(dataBean.data, dataBean.message)
                    }
                    15001,15004 -> {
                        // For example, code 15004 with message m shows the dialog with m, then
                        // returns Failure(ServerException(15004, m)).
                        LoginExpireDialogHelper.instance.show(dataBean.message)
                        ApiResult.Failure(
                            ServerException(
                                dataBean.code,
                                dataBean.message
                            )
                        )
                    }
                    14003 -> {
                        NetData.errorResult(dataBean.code,dataBean.message)
                    }
                    else -> {
                        // Any other code, such as 13000, returns Failure(ServerException(13000,
                        // message)) with no side effect.
                        ApiResult.Failure(ServerException(
                            dataBean.code,
                            dataBean.message
                        ))
                    }
                }

            }
        }
    } catch (e: Exception) {
        // This log line runs before the cancellation check below, so cancelled calls are logged
        // too.
        LogHelper.instance.logError("NetData", "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${e.message}")
        // Coroutine cancellation also lands here, because on the JVM Kotlin's
        // CancellationException is this same class. It is rethrown so that cancellation
        // reaches the caller.
        if (e is CancellationException) throw e
        // A SocketTimeoutException becomes the log_error string resource. An
        // IllegalStateException("boom") keeps "boom", and an exception with no message gives an
        // empty string.
        ApiResult.Failure(
            ApiException(
                 when(e){
                    is CancellationException -> ""
                    is StreamResetException,
                    is UnknownHostException,
                    is TimeoutException,
                    is SSLException,
                    is NoRouteToHostException,
                    is SocketTimeoutException,
                    is ConnectException -> app.log.getString(R.string.log_error)
                    else -> e.message.orEmpty()
                }
            )
        )
    }
}
