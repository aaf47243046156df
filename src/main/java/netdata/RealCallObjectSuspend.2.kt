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
 * This is the untyped counterpart of the reified helpers. It takes no type argument, so the
 * payload is parsed against Any.
 */
internal suspend fun realCallObjectSuspend(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<*> {
    val requestId = describe()
    try {
        // Opened before sending. The cost record is removed again only when parsing fails.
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

        // A null and an empty body both end here with code -9999, and the cost record stays.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError(TAG, "result isNullOrEmpty")
            return ApiResult.Failure(
                ServerException(-9999, "Response is null")
            )
        }

        // With Any as the argument, data holds whatever the JSON library builds for an untyped
        // value, not a domain object.
        val type = ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
        val response: ApiResponse<Any> =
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
        NetCostCollectHelper.setNetBusCode(requestId, response.code)

        // 业务码：12000 成功，14003 走 errorResult，15001/15004 弹出登录失效提示
        return when (response.code) {
            12000 -> ApiResult.Success(
                data = response.data,
                message = response.message
            )

            // Goes through errorResult, which also reports to the session bus and yields an
            // ApiException rather than a ServerException.
            14003 -> errorResult(response.code, response.message)
            15001, 15004 -> {
                LoginExpireDialogHelper.instance.show(response.message)
                ApiResult.Failure(ServerException(response.code, response.message))
            }

            else -> ApiResult.Failure(ServerException(response.code, response.message))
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
        // Every network exception class maps to one localized message. Cancellation gets an empty
        // message and is returned, not rethrown.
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

internal const val TAG = "NetData"
