/*
 * Calls one RPC interface expecting SelfRedPacketRainResult and maps the reply to an ApiResult.
 * NetCostCollectHelper state is keyed by the request id and updated step by step: added before the
 * send, tagged with the parsed code, and deleted on a parse failure. In the catch, the listed
 * network exception types become one localized toast message, other exceptions keep their own
 * message, and cancellation is rethrown.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.GsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.SelfRedPacketRainResult
import app.net.ApiException
import app.net.ServerException
import app.user.info.ApiResponse
import com.solvotec.commonbase.R
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Same flow for SelfRedPacketRainResult. Every Exception except cancellation becomes a Failure
 * and never propagates to the caller; cancellation is rethrown.
 */
internal suspend inline fun NetData.realCallSelfRedPacketRainContinuation(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<SelfRedPacketRainResult> {
    // Obtained before try, so even a failure in addNetRecord can be logged with this id.
    val requestId = NetData.describe()
    return try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        
        val repository = NetData.getRepository()
        val requestBody = app.rpc.RpcRequestBody(service, interfaceName, params)
        
        // The request id travels with the body so the repository side can tie the send to the same
        // record.
        val result = repository.sendServiceRequest(requestBody, requestId)

        // An empty or null string never reaches the parser and returns
        // Failure(ServerException(-9999, "Response is null")).
        return if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            // ParameterizedTypeImpl supplies SelfRedPacketRainResult as the type argument of
            // ApiResponse for the parser.
            val response = GsonHelper.fromJson<ApiResponse<SelfRedPacketRainResult>>(
                result,
                app.net.ParameterizedTypeImpl(
                    ApiResponse::class.java,
                    SelfRedPacketRainResult::class.java
                )
            )

            if (response != null) {
                // The code is stored before the when, so success and failure replies alike tag
                // their record.
                NetCostCollectHelper.setNetBusCode(requestId, response.code)

                when (response.code) {
                    // Success carries response.data and response.message exactly as parsed.
                    12000 -> {
                        ApiResult.Success(response.data, response.message)
                    }

                    14003 -> {
                        NetData.errorResult(response.code, response.message)
                    }

                    // Example: code 15001 opens the login-expire dialog and returns
                    // Failure(ServerException(15001, message)) to the caller.
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }

                    else -> {
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }
            } else {
                // Parse failure deletes the record, then logs the raw result with the params built
                // by NetData.buildQuery.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result"
                )
                // Uses the same -9999 code as the empty-reply branch, but with the message "data
                // error".
                ApiResult.Failure(ServerException(-9999, "data error"))
            }
        }
    } catch (e: Exception) {
        // 记录详细错误信息
        LogHelper.logError(
            "NetData", "Call failure requestId:$requestId service: $service " +
                    "interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} " +
                    "error: ${e.message}"
        )

        // 请求被取消时继续抛出
        ApiResult.Failure(
            if (e is CancellationException) throw e
            else when (e) {
                is StreamResetException, is UnknownHostException,
                is TimeoutException, is SSLException, is NoRouteToHostException,
                is SocketTimeoutException, is ConnectException -> {
                    // 网络相关异常
                    ApiException(getString(R.string.net_error_to_toast))
                }

                else -> {
                    // A null message becomes "".
                    ApiException(e.message ?: "")
                }
            }
        )
    }
}
