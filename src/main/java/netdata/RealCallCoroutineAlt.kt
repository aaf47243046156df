/*
 * Sends one RPC call for NetData as a suspend function and turns the outcome into an ApiResult. A
 * call record keyed by the request id is opened before sending. It is tagged with the business
 * code once the reply parses, and deleted if parsing fails. The raw string reply is parsed into
 * ApiResponse with Any as the data type, and its code then picks between success, a login prompt
 * or failure. Thrown exceptions become ApiException failures.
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
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Returns Success carrying data and message only when the parsed code is 12000; every other path
 * returns Failure or rethrows cancellation.
 */
internal suspend fun NetData.realCallCoroutineAlt(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    // 生成本次请求的 requestId
    val requestId = describe()

    // Recording, sending, parsing and the cast all sit in one try, so a throw from any of them
    // ends in the catch below.
    try {
        // collect: requestId + runtimeState + 时间 + service + interfaceName
        // - 记录请求与环境信息方便调试与埋点
        NetCostCollectHelper.addNetRecord(
            requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName
        )
        // A. 构建 RPC 请求体（统一封装所有 API 请求）
        val requestBody = RpcRequestBody(
            service,
            interfaceName,
            params
        )
        // B1. 发起请求，返回响应字符串
        val result = getRepository().sendServiceRequest(requestBody, requestId)
        // B2. 空响应
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError(
                "NetData", "result isNullOrEmpty"
            )
            // Null and empty replies both end here with the fixed -9999 code, the same code a
            // parse failure gets.
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // B3. 解析 JSON（显式包含 data 的字段类型）
        val apiResponse: ApiResponse<Any?>? = JsonHelper.fromJson(
            result, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
        ) as ApiResponse<Any?>?
        // B4. 解析失败
        if (apiResponse == null) {
            // The record is dropped before logging, so a reply that cannot be parsed leaves no
            // cost entry for this request id.
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                    buildQuery(
                        params
                    )
                } result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        } else {
            // C. 解析成功：按 code 统一处理
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            // The login-expire codes are checked before the 12000 test, so 15001 shows the dialog
            // and then still returns Failure with that code.
            val code: Int = apiResponse.code
            // C1. 透传错误码逻辑
            when (code) {
                // 登录失效：弹出提示
                15001, 15004 -> {
                    LoginExpireDialogHelper.instance.show(apiResponse.message)
                    return ApiResult.Failure(ServerException(code, apiResponse.message))
                }
                // 透传过的
                14003 -> return errorResult(code, apiResponse.message)
            }
            // C2. 失败
            if (code != 12000) {
                // Example: code 13000 is not matched above and is not 12000, so it lands here as a
                // ServerException carrying 13000 and the server message.
                return ApiResult.Failure(ServerException(code, apiResponse.message))
            }
            // C3. 成功，返回 data
            return ApiResult.Success(apiResponse.data, apiResponse.message)
        }

    } catch (e: Exception) {
        // Logs the query built from params, so each failing call's inputs appear in the error log
        // next to the exception message.
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}"
        )
        // 异常转提示文案：取消时继续抛出，网络类异常用统一文案，其它用异常信息
        val errorMsg = when (e) {
            is CancellationException -> throw e
            is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException, is NoRouteToHostException,
            is SocketTimeoutException, is ConnectException -> getString(2131887309)
            else -> e.message ?: ""
        }
        // Cancellation is rethrown above instead of returning a Failure.
        return ApiResult.Failure(ApiException(errorMsg))
    }
}
