package net

import app.R
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.GiftListResult
import app.net.GiftData
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import http2.StreamResetException
import transport.TransportException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

/**
 * NetData has no body of its own. The three request helpers below are private top-level extensions
 * on it, so they can only be called from within this file.
 */
object NetData : BaseData()

    /**
     * Sends one RPC request and maps the backend response code to an [ApiResult].
     */
    private suspend fun NetData.getGiftListCallApi(
        service: String,
        interfaceName: String,
        params: Map<String, Any?>
    ): ApiResult<GiftListResult> {
        /**
         * One requestId links the cost record, the repository call and the failure log line for
         * this call.
         */
        val requestId = describe()
        return try {
            // The cost record is opened before sending, so the measured time includes the whole
            // round trip. Only a parse failure deletes it; an empty response leaves it in place
            // with no business code set.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.runtimeState,
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val result = getRepository().sendServiceRequest(
                rpcRequestBody = RpcRequestBody(
                    serviceName = service,
                    methodName = interfaceName,
                    params = params
                ),
                requestId = requestId
            )
            if (result.isNullOrEmpty()) {
                LogHelper.instance.logError(
                    "NetData",
                    "result isNullOrEmpty"
                )
                // -9999 is used both for an empty body and for unparseable JSON. Only the message
                // tells the two apart.
                return (ApiResult.Failure(exception = ServerException(-9999, "Response is null")))
            }
            // The explicit ParameterizedTypeImpl keeps the GiftListResult type argument, which a
            // plain class reference would lose to erasure. Without it, data would not be built as
            // a GiftListResult.
            val jsonParse = JsonHelper.fromJsonType<ApiResponse<GiftListResult>>(
                result,
                ParameterizedTypeImpl(
                    ApiResponse::class.java,
                    GiftListResult::class.java
                )
            )
            if (jsonParse == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(
                        params
                    )} result: $result"
                )
                return ApiResult.Failure(
                    exception = ServerException(
                        -9999,
                        "data error"
                    )
                )
            }
            //赋值
            NetCostCollectHelper.setNetBusCode(requestId, jsonParse.code)
            // 12000 is the only success code. 15001 and 15004 open the login-expired dialog, 14003
            // goes to errorResult, and every other code becomes a ServerException carrying the
            // server's code and message.
            when (jsonParse.code) {
                12000 -> {
                    ApiResult.Success(jsonParse.data, jsonParse.message)
                }
                15001, 15004 -> {
                    // The dialog is shown as a side effect, and the caller still receives a
                    // Failure for the same code.
                    LoginExpireDialogHelper.show(jsonParse.message)
                    ApiResult.Failure(
                        exception = ServerException(
                            jsonParse.code,
                            jsonParse.message
                        )
                    )
                }
                14003 -> {
                    errorResult(jsonParse.code, jsonParse.message)
                }
                else -> {
                    ApiResult.Failure(
                        exception = ServerException(
                            jsonParse.code,
                            jsonParse.message
                        )
                    )
                }
            }
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(
                    params
                )} error: ${e.message}"
            )
            // Coroutine cancellation arrives as a CancellationException and gets an empty message.
            // The listed transport, DNS, TLS, timeout and connect errors all share the localized
            // network-error text. Any other exception passes its own message through, or an empty
            // string when that message is null.
            ApiResult.Failure(
                exception = GiftData(
                    msg = if (e is CancellationException) ""
                    else if (e is StreamResetException
                        || e is UnknownHostException
                        || e is TransportException
                        || e is SSLException
                        || e is NoRouteToHostException
                        || e is SocketTimeoutException
                        || e is ConnectException
                    ) getString(R.string.ToastNetworkError)
                    else e.message ?: "")
            )
        }
    }

/**
 * Sends one RPC request and maps the backend response code to an [ApiResult].
 */
private suspend fun NetData.getGiftResource(
        service: String,
        interfaceName: String,
        params: Map<String, Any?>
): ApiResult<Any> {
    // This follows the same flow and code mapping as getGiftListCallApi, except that data stays
    // untyped.
    val requestId = describe()
    return try {
        NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.runtimeState,
                System.currentTimeMillis(),
                service,
                interfaceName
        )
        val result = getRepository().sendServiceRequest(
                rpcRequestBody = RpcRequestBody(
                        serviceName = service,
                        methodName = interfaceName,
                        params = params
                ),
                requestId = requestId
        )
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError(
                    "NetData",
                    "result isNullOrEmpty"
            )
            return ApiResult.Failure(exception = ServerException(-9999, "Response is null"))
        }
        // Because the type argument is Any, data has no fixed shape, and callers must cast it
        // themselves.
        val jsonParse = JsonHelper.fromJsonType<ApiResponse<Any>>(
                result,
                ParameterizedTypeImpl(
                        ApiResponse::class.java,
                        Any::class.java
                )
        )
        if (jsonParse == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(
                            params
                    )} result: $result"
            )
            return ApiResult.Failure(
                    exception = ServerException(
                            -9999,
                            "data error"
                    )
            )
        }
        //赋值
        NetCostCollectHelper.setNetBusCode(requestId, jsonParse.code)
        // 12000 is success, 15001 and 15004 mean the login has expired, and 14003 is delegated to
        // errorResult. Any other code is a plain ServerException.
        when (jsonParse.code) {
            12000 ->
                ApiResult.Success(jsonParse.data, jsonParse.message)
            15001, 15004 -> {
                LoginExpireDialogHelper.show(jsonParse.message)
                ApiResult.Failure(
                        exception = ServerException(
                                jsonParse.code,
                                jsonParse.message
                        )
                )
            }
            14003 -> {
                errorResult(jsonParse.code, jsonParse.message)
            }
            else -> {
                ApiResult.Failure(
                        exception = ServerException(
                                jsonParse.code,
                                jsonParse.message
                        )
                )
            }
        }
    } catch (e: Exception) {
        LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                    buildQuery(
                            params
                    )
                } error: ${e.message}"
        )
        // An empty message marks cancellation, and the shared network-error string covers the
        // listed connection failures.
        ApiResult.Failure(
                exception = GiftData(
                    msg = if (e is CancellationException) ""
                    else if (e is StreamResetException
                        || e is UnknownHostException
                        || e is TransportException
                        || e is SSLException
                        || e is NoRouteToHostException
                        || e is SocketTimeoutException
                        || e is ConnectException
                ) {
                        getString(R.string.ToastNetworkError)
                    } else e.message ?: "")
        )
    }
}

/**
 * Sends one RPC request and maps the backend response code to an [ApiResult].
 */
private suspend fun NetData.setGiftSelectNum(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any> {
    // This has the same request, logging and code mapping as getGiftResource, with an untyped
    // result.
    val requestId = describe()
    return try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.runtimeState,
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val result = getRepository().sendServiceRequest(
                rpcRequestBody = RpcRequestBody(
                    serviceName = service,
                    methodName = interfaceName,
                    params = params
                ),
                requestId = requestId
            )
            if (result.isNullOrEmpty()) {
                LogHelper.instance.logError(
                    "NetData",
                    "result isNullOrEmpty"
                )
                // An empty body still leaves the cost record open, because deleteNetRecord runs
                // only on a parse failure.
                return (ApiResult.Failure(
                    exception = ServerException(
                        -9999,
                        "Response is null"
                    )
                ))
            }
            val jsonParse = JsonHelper.fromJsonType<ApiResponse<Any>>(
                result,
                ParameterizedTypeImpl(
                    ApiResponse::class.java,
                    Any::class.java
                )
            )
            if (jsonParse == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(
                        params
                    )} result: $result"
                )
                return ApiResult.Failure(
                    exception = ServerException(
                        -9999,
                        "data error"
                    )
                )
            }
            //赋值
            NetCostCollectHelper.setNetBusCode(requestId, jsonParse.code)
            // The same code table applies here: 12000 is success, 15001 and 15004 show the login
            // dialog, and 14003 goes to errorResult.
            when (jsonParse.code) {
                12000 -> {
                    ApiResult.Success(jsonParse.data, jsonParse.message)
                }
                15001, 15004 -> {
                    LoginExpireDialogHelper.show(jsonParse.message)
                    ApiResult.Failure(
                        exception = ServerException(
                            jsonParse.code,
                            jsonParse.message
                        )
                    )
                }
                14003 -> {
                    errorResult(jsonParse.code, jsonParse.message)
                }
                else -> {
                    ApiResult.Failure(
                        exception = ServerException(
                            jsonParse.code,
                            jsonParse.message
                        )
                    )
                }
            }
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(
                    params
                )} error: ${e.message}"
            )
            // Cancellation yields an empty message, and the listed transport errors yield the
            // localized network-error string.
            ApiResult.Failure(
                exception = GiftData(
                    msg = if (e is CancellationException) ""
                    else if (e is StreamResetException
                        || e is UnknownHostException
                        || e is TransportException
                        || e is SSLException
                        || e is NoRouteToHostException
                        || e is SocketTimeoutException
                        || e is ConnectException
                    ) {
                        getString(R.string.ToastNetworkError)
                    } else e.message ?: ""
                )
            )
        }
}
