/*
 * Performs one RPC through the repository and decodes the reply's data into a specific type,
 * returning it inside an ApiResult. The inline function uses a reified type parameter so the
 * requested class reaches the JSON parser at runtime. The private extension on NetData fixes the
 * payload type to VipPrivilegeTableInfo. Both record call cost under a request id, reject empty
 * replies and attach the business code after parsing. They map codes and exceptions to results the
 * same way, and rethrow cancellation.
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
import java.util.concurrent.TimeoutException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException
import app.model.VipPrivilegeTableInfo

/**
 * Because the function is inline with a reified T, its body is copied into each call site and T
 * resolves to the caller's concrete class. The return type allows the data field to be null.
 */
internal suspend inline fun <reified T : Any> realCallTypedSuspend(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<out T?> {
    // This one id links the cost record, the send and the failure log, so it is fetched before the
    // try block.
    val requestId = describe()
    try {
        // The record must exist before sending so the later setNetBusCode or deleteNetRecord calls
        // for this id find it.
        NetCostCollectHelper.addNetRecord(
            requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(),
            service, interfaceName
        )

        val result = getRepository().sendServiceRequest(
            RpcRequestBody(
                service, interfaceName,
                params
            ), requestId
        )

        // Null and empty replies are rejected with code -9999 before any parsing.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError(TAG, "result isNullOrEmpty")
            return ApiResult.Failure(
                ServerException(-9999, "Response is null")
            )
        }

        // T::class.java supplies the payload class at runtime. For T = VipPrivilegeTableInfo this
        // builds the same type the private variant constructs by hand.
        val type = ParameterizedTypeImpl(ApiResponse::class.java, T::class.java)
        // If parsing yields null, the run block removes the record, logs the raw reply, and its
        // return exits the whole function.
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
        // Reached only for parsed replies, so the business code is recorded for every decoded
        // response.
        NetCostCollectHelper.setNetBusCode(requestId, response.code)

        // 业务码：12000 成功，14003 走 errorResult，15001/15004 弹出登录失效提示
        return when (response.code) {
            // Success pairs the typed data with the server message.
            12000 -> ApiResult.Success(
                response.data,
                response.message
            )

            // errorResult alone decides the result for this code.
            14003 -> errorResult(response.code, response.message)
            // The login-expired dialog is shown as a side effect, but the caller still receives a
            // Failure with the same code and message.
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
        // Logged before classification, so a cancellation is still recorded once before the
        // rethrow below.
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
        // and is rethrown.
        val exception = when (e) {
            is CancellationException -> throw e

            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException
                -> ApiException(
                getString(R.string.error_network_message)
            )

            else -> ApiException(e.message ?: "")
        }
        // Network exceptions all map to one localized message; others keep their own message, or
        // an empty string when it is null.
        return ApiResult.Failure(exception)
    }
}

/**
 * 真实网络调用（挂起函数）- VipPrivilegeTableInfo版本
 */
private suspend fun NetData.realCallTypedSuspend(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<VipPrivilegeTableInfo> {
    // The request id comes from this NetData receiver and links the cost record, the send and the
    // failure log.
    val requestId = this.describe()
    return try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        
        // Same record-then-send order as above, so the cost entry exists before the call starts.
        val apiService = getRepository()
        val result = apiService.sendServiceRequest(
            RpcRequestBody(
                service,
                interfaceName,
                params
            ),
            requestId
        )
        
        // Uses the literal "NetData" tag through LogHelper.e rather than the instance logger.
        if (result.isNullOrEmpty()) {
            LogHelper.e("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        // Unlike the inline version, the payload class is fixed here, so no reified parameter is
        // needed.
        val type: ParameterizedTypeImpl = ParameterizedTypeImpl(
            ApiResponse::class.java, VipPrivilegeTableInfo::class.java
        )
        val json = result
        // A null here means the JSON did not decode into ApiResponse with a VipPrivilegeTableInfo
        // payload.
        val value: ApiResponse<VipPrivilegeTableInfo>? =
            JsonHelper.fromJson<ApiResponse<VipPrivilegeTableInfo>>(json, type)
        
        // The record is deleted, then the -9999 "data error" failure is returned directly from the
        // function.
        if (value == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.e(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${this@realCallTypedSuspend.buildQuery(params)} result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        
        // Runs only for parsed replies, so the business code is attached whatever its value.
        NetCostCollectHelper.setNetBusCode(requestId, value.code)
        
        // This when is the last expression of the try block, so its branch value becomes the
        // function result.
        when (val code = value.code) {
            12000 -> {
                ApiResult.Success(value.data, value.message)
            }

            // The dialog shows the server message, and the result is still a Failure carrying code
            // and message.
            15001, 15004 -> {
                LoginExpireDialogHelper.instance.show(value.message)
                ApiResult.Failure(ServerException(code, value.message))
            }
            14003 -> {
                errorResult(code, value.message)
            }
            else -> {
                ApiResult.Failure(ServerException(code, value.message))
            }
        }
    } catch (e: Exception) {
        // The log includes request id, service, interface and query string so the failure can be
        // matched to its cost record.
        LogHelper.e(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                this@realCallTypedSuspend.buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        
        // Coroutine cancellation is also an Exception, so it lands here and is rethrown.
        val errorMsg = when (e) {
            is CancellationException -> {
                // 协程被取消，继续抛出
                throw e
            }
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException ,
            is ConnectException -> {
                // Uses a different string resource from the inline variant's network message.
                getString(R.string.system_network_error_broadcast_message_tag)
            }
            else -> {
                e.message ?: ""
            }
        }
        
        // Every exception except cancellation ends as a Failure wrapping an ApiException built
        // from the chosen message.
        ApiResult.Failure(ApiException(errorMsg))
    }
}
