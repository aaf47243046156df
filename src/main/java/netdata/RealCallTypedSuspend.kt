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
 * Inline and reified so T::class.java exists at runtime. For a generic T such as List<X> only the
 * raw class is seen, so element types are not kept.
 */
internal suspend inline fun <reified T : Any> realCallTypedSuspend(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<out T?> {
    val requestId = describe()
    try {
        // Added before the request so the record covers the whole call. Only the parse-failure
        // branch below deletes it again.
        NetCostCollectHelper.addNetRecord(
            requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(),
            service, interfaceName
        )

        val result = getRepository().sendServiceRequest(
            body = RpcRequestBody(
                service, interfaceName,
                params
            ), requestId
        )

        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError(TAG, "result isNullOrEmpty")
            return ApiResult.Failure(
                ServerException(-9999, "Response is null")
            )
        }

        val type = ParameterizedTypeImpl(ApiResponse::class.java, T::class.java)
        val response: ApiResponse<T> =
            JsonHelper.fromJsonType(result, type) ?: run {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    TAG,
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                        buildQuery(
                            params
                        )
                    } result: $result"
                )
                return ApiResult.Failure(
                    ServerException(-9999, "data error")
                )
            }
        // Reached only after a successful parse, so every business code, success or not, is
        // stored.
        NetCostCollectHelper.setNetBusCode(requestId, response.code)

        // 业务码：12000 成功，14003 走 errorResult，15001/15004 弹出登录失效提示
        return when (response.code) {
            // data can be null even on success, which is why the return type is ApiResult<out T?>.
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
            buildString {
                append("Call failure requestId:")
                append(requestId)
                append(" service: ")
                append(service)
                append(" interfaceName:")
                append(interfaceName)
                append("  params: ")
                append(buildQuery(params))
                append(" error: ")
                append(e.message)
            }
        )
        // Everything thrown inside try lands here. Coroutine cancellation matches the first branch
        // and comes back as a Failure with an empty message instead of being rethrown.
        val exception = when (e) {
            is CancellationException -> ApiException(message = "")

            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException
                -> ApiException(
                message = getString(R.string.error_network_message)
            )

            else -> ApiException(message = e.message ?: "")
        }
        return ApiResult.Failure(exception)
    }
}
