/*
 * Issues one remote call by service and interface name and returns an ApiResult with
 * RoomScreenShareInfo as its data. The id from describe() ties the request to a
 * NetCostCollectHelper record. That record is added before sending and given the decoded business
 * code, or it is removed when decoding returns null. The repository's string reply becomes
 * ApiResponse<RoomScreenShareInfo>, and its code selects the outcome. Thrown exceptions are
 * logged; cancellation is rethrown, and the rest become ApiException failures.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.RoomScreenShareInfo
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

/**
 * 通用处理接口
 */
suspend fun NetData.netDataRealCallRoomScreenShareInfo(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>,
): ApiResult<RoomScreenShareInfo?> {
    // Obtained before the try so the catch block can include it in the failure log even when
    // recording throws.
    val requestId = describe()
    try {
        // Because this is inside the try, a throw here is mapped by the catch like any other
        // exception.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val requestBody = RpcRequestBody(service, interfaceName, params)
        // Suspends for the reply string. A null or empty reply goes to the else branch, and a
        // thrown exception goes to the catch.
        val result = getRepository().sendServiceRequest(requestBody, requestId)
        if (!result.isNullOrEmpty()) {
            // Type arguments are erased at runtime, so ParameterizedTypeImpl hands the decoder
            // ApiResponse with RoomScreenShareInfo as its argument, letting data be built as that
            // class.
            val apiResponse =
                JsonHelper.fromJsonType<ApiResponse<RoomScreenShareInfo>>(
                    result,
                    ParameterizedTypeImpl(
                        ApiResponse::class.java,
                        RoomScreenShareInfo::class.java
                    )
                )
            if (apiResponse == null) {//解析结果为null
                // The earlier record is deleted only here; empty replies and caught exceptions do
                // not delete it.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName ${interfaceName} params ${buildQuery(params)} result: $result"
                )
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
            // Happens before the switch, so every decoded code is stored, including 15001 before
            // its dialog appears.
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            when (apiResponse.code) {
                12000 -> {
                    return ApiResult.Success(apiResponse.data, apiResponse.message)
                }

                15001, 15004 -> {
                    // Showing the dialog does not end the error path; the caller still gets a
                    // failure.
                    LoginExpireDialogHelper.instance.show(apiResponse.message)//展示弹窗
                    return ApiResult.Failure(
                        ServerException(
                            apiResponse.code,
                            apiResponse.message
                        )
                    )
                }

                14003 -> {
                    return errorResult(apiResponse.code, apiResponse.message)
                }

                else -> {
                    // Every remaining code, including unknown ones, keeps the server's code and
                    // message.
                    return ApiResult.Failure(
                        ServerException(
                            apiResponse.code,
                            apiResponse.message
                        )
                    )
                }
            }
        } else {//请求结果为空
            LogHelper.instance.logError(
                "NetData",
                "result isNullOrEmpty"
            )
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {//请求失败
        // Only Exception subclasses reach this catch, so Errors propagate, and buildQuery renders
        // the params for the log.
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:${requestId} service: $service interfaceName:${interfaceName}  params: ${buildQuery(params)} error: ${e.message}",
        )
        // Cancellation is rethrown. The listed connection errors, TimeoutException and StreamResetException share the
        // localized retry text. Anything else keeps its own message, or an empty one if it has
        // none.
        return when (e) {
            is CancellationException -> throw e
            is SocketTimeoutException, is ConnectException,
            is SSLException, is NoRouteToHostException,
            is TimeoutException, is StreamResetException,
            is UnknownHostException -> {
                // On the JVM, coroutine cancellation uses this same exception type, so the rethrow
                // above keeps a cancelled call from being reported as a network error.
                ApiResult.Failure(ApiException(getString(R.string.net_error_retry)))
            }

            else -> ApiResult.Failure(ApiException(e.message ?: ""))
        }
    }
}
