package netdata

import Hl.i_2
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.RoomListDataV2
import app.model.RoomMiniGameInfo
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

// 真正发起请求的地方（业务通用版）：
// - collect：日志 + 埋点
// - send：用 RpcRequestBody 封装后发送请求
// - decode：Gson 把响应 JSON 解析成 ApiResponse<Any?>
// - zip：根据 code 统一处理成功 / 各种失败，返回 ApiResult<Any?> 给上层
internal suspend fun NetData.realCallCoroutine(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    // 生成本次请求的 requestId
    val requestId = describe()
    
    // requestId is created before the try so the catch block can put it in the failure log.
    try {
        // collect: requestId + runtimeState + 时间 + service + interfaceName
        // - 记录请求与环境信息方便调试与埋点
        NetCostCollectHelper.addNetRecord(
            requestId, AppConfig.runtimeState, System.currentTimeMillis(), service, interfaceName
        )
        // A. 构建 RPC 请求体（统一封装所有 API 请求）
        val requestBody = RpcRequestBody(
            service = service,
            interfaceName = interfaceName,
            params = params
        )
        // B1. 发起请求，返回响应字符串
        val str = repository.sendServiceRequest(requestBody, requestId)
        // B2. 空响应
        if (str.isNullOrEmpty()) {
            LogHelper.instance.logError(
                "NetData", "result isNullOrEmpty"
            )
            // -9999 is a local code, not one sent by the server. The parse-failure case below
            // shares it, and only the message tells the two apart. Unlike that case, this path
            // keeps the cost record added before sending.
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // B3. 解析 JSON（显式包含 data 的字段类型）
        val apiResponse: ApiResponse<Any?>? = JsonHelper.fromJson(
            str, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
        ) as ApiResponse<Any?>?
        // B4. 解析失败
        if (apiResponse == null) {
            // This drops the record added before sending, so an unparseable response leaves no
            // cost entry.
            NetCostCollectHelper.deleteNetRecord(requestId)
            // The raw response body goes into the log so the payload that failed to parse can be
            // inspected.
            LogHelper.instance.logError(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                    buildQuery(
                        params
                    )
                } result: $str"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        } else {
            // C. 解析成功：按 code 统一处理
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            // The business code is recorded before any branching, so login-expired and error
            // responses are tracked too.
            val code: Int = apiResponse.code
            // C1. 透传错误码逻辑
            when (code) {
                // 登录失效：弹出提示
                15001, 15004 -> {
                    // These codes must be matched before the generic non-12000 check. If that
                    // check moved above them, they would return a plain failure without the dialog
                    // or errorResult handling.
                    LoginExpireDialogHelper.instance.show(apiResponse.message)
                    // The dialog is shown, and the caller still gets a failure carrying the server
                    // code and message.
                    return ApiResult.Failure(ServerException(code, apiResponse.message))
                }
                // 透传过的
                14003 -> return errorResult(code, apiResponse.message)
            }
            // C2. 失败
            if (code != 12000) {
                // 12000 is the only success code. Any other code becomes a failure with the server
                // message, including negative or unknown ones.
                return ApiResult.Failure(ServerException(code, apiResponse.message))
            }
            // C3. 成功，返回 data
            return ApiResult.Success(apiResponse.data, apiResponse.message)
        }

    } catch (e: Exception) {
        // Any Exception thrown while recording, sending or parsing ends here, so the function
        // returns a result instead of throwing.
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}"
        )
        // 异常转提示文案：取消时为空，网络类异常用统一文案，其它用异常信息
        val errorMsg = when (e) {
            is CancellationException -> ""
            is i_2, is UnknownHostException, is m_2, is SSLException, is NoRouteToHostException,
            is SocketTimeoutException, is ConnectException -> getString(2131887309)
            else -> e.message ?: ""
        }
        // Cancellation is caught like any other exception and becomes a Failure with an empty
        // message rather than being rethrown. A SocketTimeoutException gets the shared network
        // text. An exception with a null message gets "".
        return ApiResult.Failure(ApiException(message = errorMsg))
    }
}
// 与 realCallCoroutine 相同，data 解析为 RoomListDataV2
internal suspend fun NetData.realCallJ2Coroutine(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<RoomListDataV2> {
    // This has the same flow as realCallCoroutine. Only the data type handed to the parser
    // differs.
    val requestId = describe()
    try {
        // collect: requestId + runtimeState + 时间 + service + interfaceName
        // - 记录请求与环境信息方便调试与埋点
        NetCostCollectHelper.addNetRecord(
            requestId, AppConfig.runtimeState, System.currentTimeMillis(), service, interfaceName
        )
        // A. 构建 RPC 请求体（统一封装所有 API 请求）
        val requestBody = RpcRequestBody(
            service = service,
            interfaceName = interfaceName,
            params = params
        )
        // B1. 发起请求，返回响应字符串
        val str = repository.sendServiceRequest(requestBody, requestId)
        // B2. 空响应
        if (str.isNullOrEmpty()) {
            LogHelper.instance.logError(
                "NetData", "result isNullOrEmpty"
            )
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // B3. 解析 JSON（显式包含 data 的字段类型）
        val apiResponse: ApiResponse<RoomListDataV2>? = JsonHelper.fromJson(
            str, ParameterizedTypeImpl(ApiResponse::class.java, RoomListDataV2::class.java)
        ) as ApiResponse<RoomListDataV2>?
        // B4. 解析失败
        if (apiResponse == null) {
            // As in realCallCoroutine, a parse failure removes the cost record, while an empty
            // response keeps it.
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                    buildQuery(
                        params
                    )
                } result: $str"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        } else {
            // C. 解析成功：按 code 统一处理
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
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
                // Only 12000 returns Success. Its data is built as RoomListDataV2 because the
                // parameterized type names that class.
                return ApiResult.Failure(ServerException(code, apiResponse.message))
            }
            // C3. 成功，返回 data
            return ApiResult.Success(apiResponse.data, apiResponse.message)
        }
    } catch (e: Exception) {
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}"
        )
        // 异常转提示文案：取消时为空，网络类异常用统一文案，其它用异常信息
        val errorMsg = when (e) {
            is CancellationException -> ""
            is i_2, is UnknownHostException, is m_2, is SSLException, is NoRouteToHostException,
            is SocketTimeoutException, is ConnectException -> getString(2131887309)
            else -> e.message ?: ""
        }
        // A cancelled call also ends here and returns a Failure with an empty message.
        return ApiResult.Failure(ApiException(message = errorMsg))
    }
}
// 与 realCallCoroutine 相同，data 解析为 RoomMiniGameInfo
internal suspend fun NetData.realCallQ2Coroutine(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<RoomMiniGameInfo> {
    // This is identical to realCallJ2Coroutine except that data is parsed as RoomMiniGameInfo.
    val requestId = describe()
    try {
        // collect: requestId + runtimeState + 时间 + service + interfaceName
        // - 记录请求与环境信息方便调试与埋点
        NetCostCollectHelper.addNetRecord(
            requestId, AppConfig.runtimeState, System.currentTimeMillis(), service, interfaceName
        )
        // A. 构建 RPC 请求体（统一封装所有 API 请求）
        val requestBody = RpcRequestBody(
            service = service,
            interfaceName = interfaceName,
            params = params
        )
        // B1. 发起请求，返回响应字符串
        val str = repository.sendServiceRequest(requestBody, requestId)
        // B2. 空响应
        if (str.isNullOrEmpty()) {
            LogHelper.instance.logError(
                "NetData", "result isNullOrEmpty"
            )
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // B3. 解析 JSON（显式包含 data 的字段类型）
        val apiResponse: ApiResponse<RoomMiniGameInfo>? = JsonHelper.fromJson(
            str, ParameterizedTypeImpl(ApiResponse::class.java, RoomMiniGameInfo::class.java)
        ) as ApiResponse<RoomMiniGameInfo>?
        // B4. 解析失败
        if (apiResponse == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                    buildQuery(
                        params
                    )
                } result: $str"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        } else {
            // C. 解析成功：按 code 统一处理
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            val code: Int = apiResponse.code
            // C1. 透传错误码逻辑
            when (code) {
                // 登录失效：弹出提示
                15001, 15004 -> {
                    // Login-expired codes must stay ahead of the 12000 check below, or the dialog
                    // would never be shown.
                    LoginExpireDialogHelper.instance.show(apiResponse.message)
                    return ApiResult.Failure(ServerException(code, apiResponse.message))
                }
                // 透传过的
                14003 -> return errorResult(code, apiResponse.message)
            }
            // C2. 失败
            if (code != 12000) {
                return ApiResult.Failure(ServerException(code, apiResponse.message))
            }
            // C3. 成功，返回 data
            return ApiResult.Success(apiResponse.data, apiResponse.message)
        }
    } catch (e: Exception) {
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}"
        )
        // 异常转提示文案：取消时为空，网络类异常用统一文案，其它用异常信息
        val errorMsg = when (e) {
            is CancellationException -> ""
            is i_2, is UnknownHostException, is m_2, is SSLException, is NoRouteToHostException,
            is SocketTimeoutException, is ConnectException -> getString(2131887309)
            else -> e.message ?: ""
        }
        // Network exceptions share one message, so the caller cannot tell a DNS failure from a
        // timeout by the text.
        return ApiResult.Failure(ApiException(message = errorMsg))
    }
}
