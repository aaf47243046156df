package netdata

import Hl.i_2
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.JsonHelper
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
import javax.net.ssl.SSLException
import wm.m_2

@Suppress("TooGenericExceptionCaught")
internal suspend fun realCallObject(
    service: String,
    interfaceName: String,
    params: Map<String, Any?> = HashMap()
): ApiResult<Any> {
    // Taken before the try so the catch log can name the request.
    val requestId = describe()
    return try {
        // The record opens before the call. setNetBusCode fills it in only after a successful
        // parse.
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.runtimeState, System.currentTimeMillis(), service, interfaceName)
        val bodyOrigin = RpcRequestBody(service, interfaceName, params)
        val result = repository.sendServiceRequest(bodyOrigin, requestId)
        // Null and empty bodies share this failure, and no parse is attempted.
        if (result.isNullOrEmpty()) {
            AppLogger.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(code = -9999, msg = "Response is null"))
        } else {
            // With Any as the type argument, data gets no concrete class. Callers receive whatever
            // the parser produces for it.
            val type = ParameterizedTypeImpl(
                ApiResponse::class.java,
                Any::class.java
            )
            val response =
                JsonHelper.fromJsonType<ApiResponse<Any>>(result, type)
            if (response == null) {
                // Only the unparseable-body path removes the record. Empty bodies and exceptions
                // leave it in place.
                NetCostCollectHelper.deleteNetRecord(requestId)
                AppLogger.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result")
                ApiResult.Failure(ServerException(code = -9999, msg = "data error"))
            } else {
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                when (response.code) {
                    12000 -> ApiResult.Success(response.data, response.message)
                    // Both codes show the login-expire dialog, then fail with the server's code
                    // and message.
                    15001, 15004 -> {
                        LoginExpireDialogHelper.instance.show(response.message)
                        val responseMsg = response.message
                        ApiResult.Failure(ServerException(code = response.code, msg = responseMsg))
                    }
                    // 14003 is built by errorResult rather than a plain ServerException.
                    14003 -> errorResult(response.code, response.message)
                    else -> {
                        val responseMsg = response.message
                        ApiResult.Failure(ServerException(code = response.code, msg = responseMsg))
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Parameters are written to the log via buildQuery.
        AppLogger.instance.logError("NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}")
        // Cancellation gives an empty message. The listed network types map to one shared string,
        // and others use their own message or "".
        val msg: String = if (e !is CancellationException) {
            when (e) {
                is i_2,
                is UnknownHostException,
                is m_2,
                is SSLException,
                is NoRouteToHostException,
                is SocketTimeoutException,
                is ConnectException -> {
                    // common network error text
                    2131887309.getString()
                }

                else -> {
                    e.message ?: ""
                }
            }
        } else {
            ""
        }
        ApiResult.Failure(ApiException(errorMsg = msg))
    }
}
