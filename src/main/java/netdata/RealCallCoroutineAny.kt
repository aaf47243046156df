/*
 * Sends one RPC request by service and interface name, parses the reply as an ApiResponse whose
 * data is typed as Any, and returns every outcome as an ApiResult. A single request id from
 * NetData.describe() links the cost record, the repository call and the error logs. The steps run
 * in order: open the cost record, send, reject an empty reply, parse, store the business code,
 * then map that code to Success or Failure. Any Exception other than cancellation becomes an
 * ApiException Failure.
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

suspend fun realCallCoroutineAny(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any>
): ApiResult<Any> {
    // Created before the try so the catch can still log it as requestId, and every
    // NetCostCollectHelper call below uses this same key.
    val time = NetData.describe()
    try {
        NetCostCollectHelper.addNetRecord(
            time,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName
        )
        //调用接口
        val result: String? = NetData.getRepository().sendServiceRequest(
            RpcRequestBody(
                serviceName,
                interfaceName,
                params
            ), time
        )
        //判断结果
        if (result.isNullOrEmpty()) {
            // A null or empty reply returns code -9999 without any parse attempt.
            LogHelper.logError(
                "NetData",
                "result isNullOrEmpty"
            )
            return ApiResult.Failure(
                ServerException(
                    -9999,
                    "Response is null"
                )
            )
        }
        //解析结果
        val response: ApiResponse<Any>? = JsonHelper.fromJsonType(
            result,
            ParameterizedTypeImpl(
                ApiResponse::class.java, Any::class.java
            )
        )
        // Null means the text produced no envelope; a parser that throws instead is handled by the
        // catch.
        if (response == null) {
            // The cost record is dropped on this path, so it never receives a business code.
            NetCostCollectHelper.deleteNetRecord(time)
            LogHelper.logError(
                "NetData",
                "GsonHelper.fromJson failure service $serviceName " +
                        "interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result"
            )
            return ApiResult.Failure(
                ServerException(
                    -9999, "data error"
                )
            )

        } else {
            // Stored before branching, so every parsed reply, failures included, keeps its code on
            // the record.
            NetCostCollectHelper.setNetBusCode(time, response.code)
            // Only 12000 yields Success: code 12000 with message "ok" gives Success(data, "ok"),
            // while code 500 with message "busy" reaches else as ServerException(500, "busy").
            return when (response.code) {
                // This branch's result comes from NetData.errorResult with the code and message,
                // rather than being built here.
                14003 -> {
                    //错误返回码专用，
                    NetData.errorResult(response.code, response.message)
                }
                // The login-expired dialog is shown with the server message first; the returned
                // Failure has the same form as the else branch.
                15001, 15004 -> {
                    //token失效
                    LoginExpireDialogHelper.show(response.message)
                    return ApiResult.Failure(
                        ServerException(
                            response.code, response.message
                        )
                    )
                }
                12000 -> {
                    return ApiResult.Success(response.data, response.message)
                }
                else -> {
                    //其他错误返回
                    return ApiResult.Failure(
                        ServerException(
                            response.code, response.message
                        )
                    )
                }
            }

        }
    } catch (e: Exception) {
        // This log runs before the when, so a cancelled call is logged and then rethrown. For
        // example, UnknownHostException returns the shared network string,
        // IllegalStateException("bad") returns "bad", and an exception with a null message returns
        // "".
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$time service: $serviceName " +
                    "interfaceName:$interfaceName  params: ${
                        NetData.buildQuery(
                            params
                        )
                    } error: ${e.message}"
        )

        //网络类异常使用统一的提示文案
        val ex = when (e) {
            is CancellationException -> throw e
            is StreamResetException,
            is TimeoutException,
            is UnknownHostException,
            is ConnectException,
            is SocketTimeoutException,
            is NoRouteToHostException,
            is SSLException -> getString(R.string.app_error_host_net_work)
            else -> e.message ?: ""
        }
        // Cancellation is rethrown. The listed connection and TLS types share one
        // network string. Anything else keeps its own message, or empty. Every other case returns
        // a Failure.
        return ApiResult.Failure(
            ApiException(
                ex
            )
        )
    }
}
