/*
 * Runs a single service/interface call through NetData's repository and returns an ApiResult. An
 * Exception raised inside the try is returned as a Failure, while cancellation is rethrown. The
 * request id from NetData.describe keys a NetCostCollectHelper record: the record is opened before
 * sending, receives the parsed business code, and is deleted when the reply cannot be parsed.
 * Parsed codes lead to success, a login-expired dialog, NetData.errorResult or a ServerException
 * failure.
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

suspend fun netDataRealCallM(
    serviceName: String,
    interfaceName: String,
    params: Map<*, *>
): ApiResult<Any?> {
    // Taken before the try, so a throw from describe is not turned into an ApiResult.
    val requestId = NetData.describe()
    return try {
        // This must come before the send, because the later setNetBusCode and deleteNetRecord
        // calls use the same id.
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
            // Both local failures use -9999, so callers tell them apart only by the message:
            // "Response is null" here, "data error" below.
            ApiResult.Failure(ServerException(-9999, "Response is null"))
         } else {
             // The explicit parameterized type stands in for the erased generic argument, so data
             // is returned as an untyped Any.
             val dataBean =  JsonHelper.fromJsonType<ApiResponse<Any>>(result, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java))
            if (dataBean == null) {
                // Removes the record only when parsing gives null; an empty reply keeps its
                // record.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result")
                ApiResult.Failure(
                    ServerException(
                        -9999,
                        "data error"
                    )
                )
            } else {
                // Recorded for every parsed reply before the code is checked, so success and error
                // codes alike are stored.
                NetCostCollectHelper.setNetBusCode(requestId, dataBean.code)
                // 12000 is success, 14003 goes to NetData.errorResult, 15001/15004 also show the login-expired dialog
                when(dataBean.code){
                    12000 -> {
                        ApiResult.Success(dataBean.data, dataBean.message)
                    }
                    15001,15004 -> {
                        // The dialog is shown as a side effect, and the call still returns a
                        // failure carrying the server's code and message.
                        LoginExpireDialogHelper.instance.show(dataBean.message)
                        ApiResult.Failure(
                            ServerException(
                                dataBean.code,
                                dataBean.message
                            )
                        )
                    }
                    14003 -> {
                        // Whatever NetData.errorResult returns is handed back unchanged.
                        NetData.errorResult(dataBean.code,dataBean.message)
                    }
                    else -> {
                        ApiResult.Failure(ServerException(
                            dataBean.code,
                            dataBean.message
                        ))
                    }
                }

            }
        }
    } catch (e: Exception) {
        // Coroutine cancellation is caught here too, since Kotlin's CancellationException is this
        // class on the JVM. It is rethrown so the caller's cancellation carries on.
        if (e is CancellationException) throw e
        // This log line follows the cancellation check, so cancelled calls are not logged.
        LogHelper.instance.logError("NetData", "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${e.message}")
        // For example, a ConnectException or SSLException yields the log_error string resource,
        // and any other exception passes its message on, or "" if it has none.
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
