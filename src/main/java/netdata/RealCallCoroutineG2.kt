/*
 * Sends one RPC request through the repository under an id from describe(), tracks it with
 * NetCostCollectHelper and maps the reply into an ApiResult. Control runs in order: add a cost
 * record, send the RpcRequestBody, parse the raw string as an ApiResponse, then branch on its
 * business code. The record is tagged with that code, or removed when parsing yields null. Any
 * exception thrown along the way reaches one catch, which logs the call with its params and builds
 * a Failure that carries only a message.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.GsonHelper
import app.net.ApiException
import app.net.ParameterizedTypeImpl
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
 * Runs one RPC call and turns every outcome, including thrown exceptions, into an ApiResult
 * instead of throwing; only cancellation is rethrown.
 */
suspend inline fun NetData.RealCallCoroutineG2(
    service: String,
    interfaceName: String,
    params: MutableMap<String, Any?>
): ApiResult<*> {
    // requestId is taken before the try so the catch block can log it. The same id ties together
    // the cost record, the request and the later setNetBusCode or deleteNetRecord call.
    val requestId = describe()
    return try {
        // The record is stamped with the current time before the request is sent, together with
        // the runtime state, service and interface name.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(
                service,
                interfaceName,
                params
            ), requestId
        )
        // isNullOrEmpty treats null and "" alike. Either one goes to the else branch, which leaves
        // the cost record without a business code.
        if (!result.isNullOrEmpty()) {
            val apiResponse = GsonHelper.fromJson<ApiResponse<Any>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
            )
            // Reached only when fromJson returns null rather than throwing. The raw result is
            // logged with the params before a -9999 "data error" failure is returned.
            if (apiResponse == null) {
                //当解析异常时，就收集不到这条请求日志了。。
                NetCostCollectHelper.deleteNetRecord(requestId)
                AppLogger.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                        buildQuery(
                            params
                        )
                    } result: $result"
                )
                return ApiResult.Failure(
                    ApiException(
                        -9999,
                        "data error"
                    )
                )
            }
            // The code is recorded before branching, so every parsed reply has its business code
            // on the cost record, whichever branch it then takes.
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            // Only 12000 yields Success, carrying data and message. For example, code 15004 shows
            // the login-expired dialog with the server message and then returns Failure(15004,
            // message), the same shape the else branch returns for any unlisted code.
            when (apiResponse.code) {
                12000 -> {
                    return ApiResult.Success(
                        apiResponse.data,
                        apiResponse.message
                    )
                }
                14003 -> {
                    // 14003 alone is routed through errorResult instead of building an
                    // ApiException here.
                    return errorResult(apiResponse.code, apiResponse.message)
                }

                15001, 15004 -> {
                    // 登陆失效
                    LoginExpireDialogHelper.instance.show(apiResponse.message)
                    return ApiResult.Failure(
                        ApiException(
                            apiResponse.code,
                            apiResponse.message
                        )
                    )
                }
                else -> {
                    return ApiResult.Failure(
                        ApiException(
                            apiResponse.code,
                            apiResponse.message
                        )
                    )
                }
            }
        } else {
            AppLogger.logError("NetData", "result isNullOrEmpty")
            // -9999 is shared with the parse-null case, so callers see one code for an empty body
            // and an unparsable one; only the message differs.
            return ApiResult.Failure(ApiException(-9999, "Response is null"))
        }
    } catch (ex: Exception) {
        // Logging happens before the exception is classified, so even a cancellation is logged
        // before it is rethrown. On the JVM, coroutine cancellation uses this
        // CancellationException type, so rethrowing it keeps a cancelled caller from receiving a
        // Failure.
        AppLogger.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                buildQuery(
                    params
                )
            } error: ${ex.message}"
        )
        // Cancellation is rethrown. The listed connectivity exceptions share the
        // localized net_error text. Any other exception passes its own message, or an empty one
        // when it has none.
        val error: String = when (ex) {
            is CancellationException -> throw ex
            is UnknownHostException, is TimeoutException, is StreamResetException, is NoRouteToHostException, is ConnectException, is SocketTimeoutException, is SSLException -> app.log.getString(
                R.string.net_error
            )
            else -> {
                ex.message ?: ""
            }
        }
        // No business code is passed here because no response was parsed; only the chosen message
        // reaches the caller.
        return ApiResult.Failure(
            ApiException(
                message = error
            )
        )
    }
}
