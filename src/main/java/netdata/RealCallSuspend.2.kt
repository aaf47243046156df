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
import http2.StreamResetException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import network.TimeoutException

/**
 * 统一错误处理和日志记录
 */
internal suspend inline fun <reified T : Any> realCallSuspend(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<*> {
    val requestId = describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(),
            service, interfaceName
        )
        val result = getRepository().sendServiceRequest(
            body = RpcRequestBody(
                service,
                interfaceName,
                params
            ), requestId
        )

        // Null and empty bodies are treated alike and return -9999 without clearing the cost
        // record.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError(TAG, "result isNullOrEmpty")
            return ApiResult.Failure(
                ServerException(-9999, "Response is null")
            )
        }

        // T must be reified to build ApiResponse<T> here. Type arguments inside T itself are
        // erased, so List<X> parses as a raw List.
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
            // Despite the reified T, the result is typed ApiResult<*>, so callers must cast data
            // themselves.
            12000 -> ApiResult.Success(
                data = response.data,
                message = response.message
            )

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
        // java.util.concurrent.CancellationException. It becomes a Failure with an empty message.
        val exception = when (e) {
            is CancellationException -> ApiException(message = "")

            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException
                -> ApiException(message = getString(R.string.error_network_message))

            else -> ApiException(message = e.message ?: "")
        }
        return ApiResult.Failure(exception)
    }
}

/**
 * 构建错误结果
 */
internal fun errorResult(code: Int, message: String): ApiResult.Failure {
    // Reports the code to the session bus before returning, so building this result has a side
    // effect.
    SessionMessageBus.updateSessionError(
        chatId = null,
        operStatus = code,
        msg = message
    )
    // Uses ApiException with the code, not ServerException, so callers matching on ServerException
    // will not see 14003.
    return ApiResult.Failure(ApiException(code, message))
}
