package netdata

import Hl.i_2
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.JsonHelper
import app.log.getString
import app.model.VoteOptionsResponse
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.net.ApiException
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
internal suspend fun realCallTyped(
    service: String,
    interfaceName: String,
    params: Map<String, Any?> = HashMap()
): ApiResult<VoteOptionsResponse> {
    // Taken outside the try so the catch log can still name the request.
    val requestId = describe()
    return try {
        // The cost record opens before sending. The business code is attached only once the body
        // parses.
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.runtimeState, System.currentTimeMillis(), service, interfaceName)
        val bodyOrigin = RpcRequestBody(service, interfaceName, params)
        val result = repository.sendServiceRequest(bodyOrigin, requestId)
        // Null and empty bodies both end here, with no parse attempted.
        if (result.isNullOrEmpty()) {
            AppLogger.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(code = -9999, msg = "Response is null"))
        } else {

            // The explicit Type keeps VoteOptionsResponse as the class for data, which the generic
            // ApiResponse would lose to erasure.
            val type = ParameterizedTypeImpl(
                ApiResponse::class.java,
                VoteOptionsResponse::class.java
            )
            val response =
                JsonHelper.fromJsonType<ApiResponse<VoteOptionsResponse>>(result, type)
            if (response == null) {
                // An unparseable body removes the record opened above. The null-body branch keeps
                // it.
                NetCostCollectHelper.deleteNetRecord(requestId)
                AppLogger.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result")
                ApiResult.Failure(ServerException(code = -9999, msg = "data error"))
            } else {
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                when (response.code) {
                    12000 -> ApiResult.Success(response.data, response.message)
                    // Both codes show the login-expire dialog first, then fail with the server's
                    // code and message.
                    15001, 15004 -> {
                        LoginExpireDialogHelper.instance.show(response.message)
                        val responseMsg = response.message
                        ApiResult.Failure(ServerException(code = response.code, msg = responseMsg))
                    }
                    // 14003 goes through errorResult rather than a plain ServerException.
                    14003 -> errorResult(response.code, response.message)
                    else -> {
                        val responseMsg = response.message
                        ApiResult.Failure(ServerException(code = response.code, msg = responseMsg))
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Parameters reach the log through buildQuery.
        AppLogger.instance.logError("NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}")
        // Cancellation gives an empty message. The listed network types share one string, and
        // anything else uses its own message or "".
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
