/*
 * Sends one service call through the repository and converts the reply, or any exception, into an
 * ApiResult, so only cancellation escapes to the caller. The requestId from describe() links the
 * cost record opened before sending, the repository call and the failure log. The reply string is
 * parsed as an ApiResponse envelope whose code picks the result: success data, a login-expiry
 * dialog plus failure, a hand-off to errorResult, or a plain ServerException.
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
import com.solvotec.commonbase.R
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import okhttp3.internal.http2.StreamResetException

private suspend fun NetData.realCallObject1(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    // Taken before the try so the catch block can still log it if recording or sending throws.
    val requestId = this.describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName
        )
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(serviceName, interfaceName, params), requestId
        )
        // A null reply and an empty reply both take this branch, before any parsing is tried.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null")) // 表示无数据
        }

        // Builds ApiResponse<Any> as a runtime type so the parser keeps the type argument that
        // erasure would drop.
        val type = ParameterizedTypeImpl(
            ApiResponse::class.java,
            Any::class.java
        )

        // A null result means the reply could not be read as an envelope; if the parser throws
        // instead, the catch below handles it.
        val getResponse = JsonHelper.fromJsonType<ApiResponse<Any?>>(result, type)
        if (getResponse == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError(
            "NetData",
            "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${
                this.buildQuery(
                    params
                )
            } result: $result"
        )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        // Runs before branching, so every parsed reply stores its code against requestId whatever
        // the outcome.
        NetCostCollectHelper.setNetBusCode(requestId, getResponse.code)
        when (getResponse.code) {
            // success
            12000 -> {

                return ApiResult.Success(getResponse.data, getResponse.message)
            }

            // login expired
            15001, 15004 -> {
                // The dialog is only a side effect; the caller still gets a Failure carrying the
                // server code and message.
                LoginExpireDialogHelper.instance.show(getResponse.message)
                return ApiResult.Failure(ServerException(getResponse.code, getResponse.message))
            }

            14003 -> {
                return this.errorResult(
                    serverCode = getResponse.code,
                    message = getResponse.message
                )
            }

            else -> {
                return ApiResult.Failure(
                    ServerException(
                        getResponse.code,
                        getResponse.message
                    )
                )
            }
        }
    } catch (exception: Exception) {
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:${requestId} service: $serviceName interfaceName:$interfaceName  params: ${
                this.buildQuery(
                    params
                )
            } error: ${exception.message}"
        )
        // The log line above runs first, so cancelled calls are logged before being rethrown.
        if (exception is CancellationException) throw exception
        // Cancellation is rethrown to the caller. The listed connection, DNS, timeout, TLS and
        // stream-reset errors share one localized network text. Any other exception keeps its own
        // message, or empty if it has none.
        val message = if (exception is CancellationException) {
            ""
        } else if (exception is StreamResetException ||
            exception is UnknownHostException ||
            exception is TimeoutException ||
            exception is javax.net.ssl.SSLException ||
            exception is NoRouteToHostException ||
            exception is SocketTimeoutException ||
            exception is ConnectException
        ) {
            getString(R.string.net_error_text)
        } else {
            // E.g. IllegalStateException("bad state") yields ApiException("bad state"), and a null
            // message yields ApiException("").
            exception.message ?: ""
        }
        return ApiResult.Failure(
            ApiException(
                message
            )
        )
    }
}
