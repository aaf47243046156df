/*
 * Sends one RPC request through the repository and turns every outcome into an ApiResult<Any>. The
 * call is first recorded under a request id and then sent. An empty reply or an unparseable body
 * becomes a ServerException with code -9999. A parsed ApiResponse is tagged with its business code
 * and mapped by that code. Ordinary exceptions are logged and returned as an ApiException failure,
 * and network-type exceptions get a shared localized message.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.log.JsonHelper
import app.log.LogHelper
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

suspend fun NetData.realCallAny(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?> = emptyMap()
): ApiResult<Any> {
    // The id from describe() keys each NetCostCollectHelper call below and is also handed to
    // sendServiceRequest, so the cost record, the code tag and the log lines all refer to the same
    // request.
    val requestId = describe()
    try {
        // The record is added before the request is sent, stamped with the runtime state and the
        // current wall-clock time, so the network wait falls inside the measured span.
        app.helper.NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName
        )
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(
                serviceName,
                interfaceName,
                params
            ), requestId
        )
        // A null body and "" are handled alike: both return the -9999 failure before any parsing,
        // and the record added above is left in place.
        if (result.isNullOrEmpty()) {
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

        // The generic type is built explicitly as ApiResponse with the argument Any; a null return
        // is the only parse failure handled below, and anything thrown goes to the catch.
        val data = JsonHelper.fromJsonType<ApiResponse<Any>>(
            result,
            ParameterizedTypeImpl(
                ApiResponse::class.java,
                Any::class.java
            )
        )
        return if (data == null) {
            // Only this branch removes the cost record, and the log keeps the raw body and the
            // query built from params for diagnosis.
            app.helper.NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.logError(
                "NetData",
                "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${buildQuery(params)} result: $result"
            )
            ApiResult.Failure(
                ServerException(
                    -9999,
                    "data error"
                )
            )
        } else {
            // The business code is stored before branching, so every parsed response carries its
            // code, whether it succeeds or not.
            app.helper.NetCostCollectHelper.setNetBusCode(
                requestId,
                data.code
            )
            // Only 12000 yields Success; for example, code 15001 with message m shows the dialog
            // with m and returns Failure(ServerException(15001, m)).
            when (data.code) {
                12000 -> {
                    ApiResult.Success(data.data, data.message)
                }
                15001 -> {
                    LoginExpireDialogHelper.show(data.message)
                    ApiResult.Failure(ServerException(data.code, data.message))
                }
                15004 -> {
                    LoginExpireDialogHelper.show(data.message)
                    ApiResult.Failure(ServerException(data.code, data.message))
                }
                // Unlike the other non-success codes, 14003 is delegated to errorResult rather
                // than wrapped in a ServerException here.
                14003 -> {
                    errorResult(
                        data.code,
                        data.message
                    )
                }
                else -> {
                    ApiResult.Failure(
                        ServerException(
                            data.code,
                            data.message
                        )
                    )
                }
            }
        }
    } catch (e: Exception) {
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: ${serviceName} interfaceName:${interfaceName}  params: ${
                buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        // Cancellation is rethrown. All listed exception types share the
        // network_unreachable string, and the rest pass their own message through, or "" when
        // absent.
        val msg = if (e is CancellationException) {
            // Kotlin's coroutine CancellationException is this same java.util.concurrent type, so
            // cancelling the calling coroutine propagates out instead of becoming a Failure.
            throw e
        } else if ((e is StreamResetException
                || e is UnknownHostException
                || e is TimeoutException
                || e is SSLException
                || e is NoRouteToHostException
                || e is SocketTimeoutException
                || e is ConnectException)
        ) {
            app.log.getString(R.string.network_unreachable)
        } else {
            // The elvis fallback means the ApiException is never built with a null message.
            e.message?:""
        }
        return ApiResult.Failure(
            ApiException(
                msg
            )
        )
    }
}
