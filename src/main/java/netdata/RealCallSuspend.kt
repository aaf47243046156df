/*
 * Provides three forms of one RPC call pipeline plus errorResult, which each form uses for
 * business code 14003. Every form takes a request ID from describe, adds a cost record, and sends
 * an RpcRequestBody through the repository. It then parses the reply as ApiResponse, sets the
 * business code on the record, and maps that code to an ApiResult. The first form is fixed to
 * ChatCallMediaStatusChangeResult, the second is inline with a reified T that picks the data
 * class, and the third is a NetData extension that parses the data as Any. They differ mainly in
 * which localized string replaces transport errors.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.dialog.LoginExpireDialogHelper
import app.model.ChatCallMediaStatusChangeResult
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.util.concurrent.TimeoutException
import java.util.concurrent.CancellationException
import okhttp3.internal.http2.StreamResetException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * This form is fixed to ChatCallMediaStatusChangeResult; inside NetData.run the return is a
 * non-local return from this function because run is inline.
 */
suspend fun realCallSuspend(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<ChatCallMediaStatusChangeResult> =
    NetData.run {
        //生成请求ID
        val requestId = describe()
        // Everything from recording through parsing sits inside this try, so any exception there
        // ends in the catch; describe above is outside it.
        return try {


            NetCostCollectHelper.instance.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )


            val result  = getRepository().sendServiceRequest(
                RpcRequestBody(service,interfaceName,params),
                requestId
            )

            if (!result.isNullOrEmpty()) {
                // Because generics are erased, ParameterizedTypeImpl names
                // ChatCallMediaStatusChangeResult as ApiResponse's argument at runtime. A null
                // parse falls to the else branch, which deletes the record.
                val apiResponse: ApiResponse<ChatCallMediaStatusChangeResult>? =
                    JsonHelper.fromJsonType(
                        result,
                        ParameterizedTypeImpl(
                            ApiResponse::class.java,
                            ChatCallMediaStatusChangeResult::class.java
                        )
                    )

                when {
                    apiResponse != null -> {
                        NetCostCollectHelper.instance.setNetBusCode(requestId, apiResponse.code)

                        when (apiResponse.code) {
                            12000 -> {
                                ApiResult.Success(apiResponse.data, apiResponse.message)
                            }
                            14003 -> {
                                errorResult(apiResponse.code, apiResponse.message)
                            }
                            15001,
                            15004 -> {
                                // For 15001 or 15004, the login-expire dialog gets the server
                                // message first; the failure then keeps the code, for example
                                // Failure(ServerException(15004, message)).
                                LoginExpireDialogHelper.instance.show(apiResponse.message)
                                ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                            }

                            else -> {
                                ApiResult.Failure(
                                    ServerException(
                                        apiResponse.code,
                                        apiResponse.message
                                    )
                                )

                            }
                        }

                    }
                    else -> {
                        //业务数据异常
                        NetCostCollectHelper.instance.deleteNetRecord(requestId)
                        LogHelper.instance.logError("NetData","GsonHelper.fromJson failure service $service"+" interfaceName $interfaceName params ${buildQuery(params)}"+ " result: $result")
                        ApiResult.Failure(ServerException(-9999, "data error"))
                    }
                }
            } else {
                LogHelper.instance.logError("NetData","result isNullOrEmpty")
                ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (ex: Exception) {
            LogHelper.instance.logError("NetData","Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${ex.message}")
            ApiResult.Failure(
                ApiException(
                    when {
                        // A cancelled call is rethrown so the coroutine stops.
                        ex is CancellationException -> {
                            throw ex
                        }
                        // These transport exceptions and their subclasses become
                        // app_global_network_error; others keep ex.message, or "" when it is null.
                        ex is StreamResetException ||
                                ex is java.net.UnknownHostException ||
                                ex is TimeoutException ||
                                ex is javax.net.ssl.SSLException ||
                                ex is java.net.NoRouteToHostException ||
                                ex is java.net.SocketTimeoutException ||
                                ex is java.net.ConnectException -> {
                            getString(R.string.app_global_network_error)
                        }
                        else -> {
                            ex.message ?: ""
                        }
                    }
                )
            )
        }
    }

/**
 * 统一错误处理和日志记录
 */
@JvmName("realCallSuspendTyped")
internal suspend inline fun <reified T : Any> realCallSuspend(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<*> {
    // @JvmName gives this generic form its own JVM name, because T is erased and it would
    // otherwise compile to the same signature as the non-generic realCallSuspend above. As in the
    // other forms, describe runs outside the try.
    val requestId = describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(),
            service, interfaceName
        )
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(
                service,
                interfaceName,
                params
            ), requestId
        )

        // An empty or null reply returns early with ServerException(-9999, "Response is null"),
        // before parsing and before any business code is set.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError(TAG, "result isNullOrEmpty")
            return ApiResult.Failure(
                ServerException(-9999, "Response is null")
            )
        }

        // T::class.java is the caller's concrete type argument, which is available only because T
        // is reified; for example, realCallSuspend<ChatCallMediaStatusChangeResult>(...) parses
        // data as that class.
        val type = ParameterizedTypeImpl(ApiResponse::class.java, T::class.java)
        val response: ApiResponse<T> =
            JsonHelper.fromJsonType(result, type) ?: run {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    TAG,
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                )
                return ApiResult.Failure(
                    ServerException(-9999, "data error")
                )
            }
        NetCostCollectHelper.setNetBusCode(requestId, response.code)

        // 业务码：12000 成功，14003 走 errorResult，15001/15004 弹出登录失效提示
        return when (response.code) {
            12000 -> ApiResult.Success(
                response.data,
                response.message
            )

            // 14003 is the only code whose failure comes from errorResult and carries an
            // ApiException rather than a ServerException.
            14003 -> errorResult(response.code, response.message)
            15001, 15004 -> {
                LoginExpireDialogHelper.instance.show(response.message)
                ApiResult.Failure(ServerException(response.code, response.message))
            }

            else -> {
                // 其他错误码
                ApiResult.Failure(ServerException(response.code, response.message))
            }
        }
    } catch (e: Exception) {
        LogHelper.instance.logError(
            TAG,
            "Call failure requestId:${requestId} service: $service interfaceName:$interfaceName  params: ${
                buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        // Cancellation is caught as well, because coroutines throw
        // java.util.concurrent.CancellationException. It is rethrown so the coroutine stops.
        val exception = when (e) {
            is CancellationException -> throw e

            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException
                -> ApiException(getString(R.string.error_network_message))

            else -> ApiException(e.message ?: "")
        }
        // Every caught exception except cancellation ends here. Transport types produce the
        // error_network_message string; for example, a ConnectException becomes
        // Failure(ApiException(getString(R.string.error_network_message))).
        return ApiResult.Failure(exception)
    }
}

/**
 * 构建错误结果
 */
internal fun errorResult(code: Int, message: String): ApiResult.Failure {
    // Posts the code and message to SessionMessageBus with a null chatId before building the
    // failure; every caller in these files reaches this only for code 14003.
    SessionMessageBus.updateSessionError(
        chatId = null,
        operStatus = code,
        msg = message
    )
    // ApiException(code, message) keeps the numeric code, whereas the callers wrap their other
    // non-success codes in ServerException.
    return ApiResult.Failure(ApiException(code, message))
}

/**
 * This extension on NetData takes the same parameters as the top-level form and returns
 * ApiResult<Any?>. On the JVM the NetData receiver becomes an extra parameter, so no JvmName is
 * needed to keep the two apart.
 */
@Suppress("UNCHECKED_CAST")
suspend inline fun NetData.realCallSuspend(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    val requestId = describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(service, interfaceName, params),
            requestId
        )
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // With Any::class.java as the argument, data is not bound to a model class here; it is
        // whatever JsonHelper produces for Any.
        val apiResponse = JsonHelper.fromJsonType<ApiResponse<*>>(
            result,
            ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
        )
        // A null parse deletes the cost record, then logs the raw reply and returns
        // ServerException(-9999, "data error").
        if (apiResponse == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName " +
                        "params ${buildQuery(params)} result: $result")
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        val code = apiResponse.code
        val msg = apiResponse.message
        when (code) {
            12000 -> {
                return ApiResult.Success(apiResponse.data, msg)
            }

            // Passing the literal 14003 is the same as passing code in this branch.
            14003 -> return errorResult(14003, msg)
            // 15001 and 15004 are split into two branches but act the same: each shows the dialog
            // with the server message and then returns a ServerException with the code.
            15001 -> {
                LoginExpireDialogHelper.instance.show(apiResponse.message)
                return ApiResult.Failure(ServerException(code, msg))
            }

            15004 -> {
                LoginExpireDialogHelper.instance.show(apiResponse.message)
                return ApiResult.Failure(ServerException(code, msg))
            }

            else -> return ApiResult.Failure(ServerException(code, msg))
        }
    } catch (e: Exception) {
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}"
        )
        // Cancellation is caught here too and rethrown so the coroutine stops.
        return ApiResult.Failure(
            ApiException(
                when (e) {
                    is CancellationException -> throw e
                    else -> {
                        // Connection, DNS, TLS, route and timeout failures, plus StreamResetException and TimeoutException,
                        // share one localized network hint instead of their raw text.
                        if (e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException || e is NoRouteToHostException || e is SocketTimeoutException || e is ConnectException) {
                            // This form takes its network text from error_network_hint; for
                            // example, an UnknownHostException gives
                            // Failure(ApiException(getString(R.string.error_network_hint))).
                            getString(R.string.error_network_hint)
                        } else {
                            e.message ?: ""
                        }
                    }
                }
            )
        )
    }
}
