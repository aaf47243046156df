package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.YeeBeanRateTip
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.util.concurrent.TimeoutException
import okhttp3.internal.http2.StreamResetException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import app.model.RoomListDataV2
import app.model.RoomMiniGameInfo
import app.log.AppLogger
import app.log.GsonHelper

/**
 * Sends one RPC through repository and maps every outcome to an ApiResult. Any Exception but
 * cancellation is caught, so callers get a Failure instead of a throw; cancellation is rethrown.
 */
private suspend fun NetData.realCallCoroutine(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<YeeBeanRateTip> {
    // The requestId is taken before the try so the catch block can still put it in the failure
    // log; it also keys every NetCostCollectHelper call below.
    val requestId = this.describe()
    // The try is an expression: the value of whichever branch runs, inside the try or in the
    // catch, is what the function returns.
    return try {
        // The record goes in before the request is sent, so the timestamp passed here is the start
        // of the call, not its end.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName,
        )

        // Anything sendServiceRequest throws is handled by the catch below, which keeps the same
        // requestId for its log line.
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(service, interfaceName, params), requestId
        )

        // A null reply and a zero-length reply both land here; unlike the parse-failure branch,
        // this one leaves the net-cost record in place.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError(
                "NetData",
                "result isNullOrEmpty"
            )
            // The same -9999 code is returned for a reply that fails to parse below; only the
            // message, "Response is null" versus "data error", tells the two apart.
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            // ParameterizedTypeImpl hands the parser the full generic type, ApiResponse with
            // YeeBeanRateTip as its argument, so data is built as YeeBeanRateTip instead of being
            // left untyped.
            val apiResponse = JsonHelper.fromJson<ApiResponse<YeeBeanRateTip>>(
                result, ParameterizedTypeImpl(ApiResponse::class.java, YeeBeanRateTip::class.java)
            )
            // A null parse result removes the record for this requestId, then logs the raw reply
            // text together with the query built from params.
            if (apiResponse == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                        buildQuery(params)
                    } result: $result"
                )
                ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                // The business code is attached to the record before it is branched on, so every
                // parsed reply, successful or not, leaves its code in the record.
                NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
                val code = apiResponse.code
                val message = apiResponse.message
                // 12000 为成功码，其余业务码按错误返回
                when (code) {
                    12000 -> ApiResult.Success(apiResponse.data, message)
                    // Nothing is mapped for 14003 here; the returned ApiResult comes entirely from
                    // errorResult, given the code and message.
                    14003 -> errorResult(code, message)
                    // Example: code 15004 with message m first asks LoginExpireDialogHelper to
                    // show m, then returns Failure(ServerException(15004, m)); 15001 behaves the
                    // same way.
                    15001, 15004 -> {
                        LoginExpireDialogHelper.instance.show(message)
                        ApiResult.Failure(ServerException(code, message))
                    }
                    else -> ApiResult.Failure(ServerException(code, message))
                }
            }
        }
    } catch (ex: Exception) {
        // This log runs for every caught exception, cancellation included, because it comes before
        // the when that rethrows.
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName " +
                    " params: ${buildQuery(params)} error: ${ex.message}"
        )
        // Cancellation is rethrown. The listed connection and TLS errors give the
        // localized network error. Others keep their own message, or "" if it is null.
        val msg = when (ex) {
            is CancellationException -> throw ex
            is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException,
            is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> getString(
                R.string.net_work_error
            )
            else -> ex.message ?: ""
        }
        // Example: an UnknownHostException ends as Failure(ApiException) holding the
        // net_work_error text, while IllegalStateException("bad") ends as
        // Failure(ApiException("bad")).
        ApiResult.Failure(ApiException(msg))
    }
}

/**
 * service  domain的项目英文名
 * interfaceName 接口名
 * params 请求参数
*/
suspend fun NetData.callCoroutine(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<YeeBeanRateTip> {
    // Returns the private realCallCoroutine's result unchanged, so callers outside this file get
    // the same ApiResult<YeeBeanRateTip> mapping.
    return realCallCoroutine(service, interfaceName, params)
}

// 真正发起请求的地方（业务通用版）：
// - collect：日志 + 埋点
// - send：用 RpcRequestBody 封装后发送请求
// - decode：Gson 把响应 JSON 解析成 ApiResponse<Any?>
// - zip：根据 code 统一处理成功 / 各种失败，返回 ApiResult<Any?> 给上层
internal suspend fun NetData.realCallCoroutine2(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    // 生成本次请求的 requestId
    val requestId = describe()
    
    // Unlike realCallCoroutine, this try is a statement: each path leaves through its own return,
    // and the catch either returns a Failure or rethrows.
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
            // Returning here skips both setNetBusCode and deleteNetRecord, so the record added
            // above stays without a business code.
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // B3. 解析 JSON（显式包含 data 的字段类型）
        val apiResponse: ApiResponse<Any?>? = JsonHelper.fromJson(
            result, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
        ) as ApiResponse<Any?>?
        // B4. 解析失败
        if (apiResponse == null) {
            // Reaching this branch means fromJson gave null; with Any as the type argument, a
            // successful parse leaves data untyped, and the caller of this function has to cast
            // it.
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
            // The when below returns only for 15001, 15004 and 14003; any other code falls through
            // to the 12000 check, so for example 20000 ends in Failure(ServerException(20000,
            // message)).
            val code: Int = apiResponse.code
            // C1. 透传错误码逻辑
            when (code) {
                // 登录失效：弹出提示
                15001, 15004 -> {
                    // The show call runs before the Failure is built, regardless of what the
                    // caller later does with the result.
                    LoginExpireDialogHelper.instance.show(apiResponse.message)
                    return ApiResult.Failure(ServerException(code, apiResponse.message))
                }
                // 透传过的
                14003 -> return errorResult(code, apiResponse.message)
            }
            // C2. 失败
            if (code != 12000) {
                // Any code not handled above and not 12000 fails here, keeping the server's own
                // code and message.
                return ApiResult.Failure(ServerException(code, apiResponse.message))
            }
            // C3. 成功，返回 data
            return ApiResult.Success(apiResponse.data, apiResponse.message)
        }

    } catch (e: Exception) {
        // Any Exception thrown while recording, sending or parsing ends here, so the function
        // returns a result instead of throwing, except on cancellation.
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
        // Cancellation is caught like any other exception and rethrown rather than becoming a
        // Failure. A SocketTimeoutException gets the shared network
        // text. An exception with a null message gets "".
        return ApiResult.Failure(ApiException(errorMsg))
    }
}
// 与 realCallCoroutine 相同，data 解析为 RoomListDataV2
internal suspend fun NetData.realCallJ2Coroutine(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<RoomListDataV2> {
    // Same steps as realCallCoroutine2 with RoomListDataV2 as the data type, so any change to code
    // handling has to be made in each of these functions to keep them in step.
    val requestId = describe()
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
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // B3. 解析 JSON（显式包含 data 的字段类型）
        val apiResponse: ApiResponse<RoomListDataV2>? = JsonHelper.fromJson(
            result, ParameterizedTypeImpl(ApiResponse::class.java, RoomListDataV2::class.java)
        ) as ApiResponse<RoomListDataV2>?
        // B4. 解析失败
        if (apiResponse == null) {
            // fromJson returned null here; a non-null result was cast to
            // ApiResponse<RoomListDataV2>? without a runtime check of its type argument, since
            // generic arguments are erased.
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
            // Example: code 14003 returns errorResult(14003, message) from inside the when and
            // never reaches the 12000 check below.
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
        // 异常转提示文案：取消时继续抛出，网络类异常用统一文案，其它用异常信息
        val errorMsg = when (e) {
            is CancellationException -> throw e
            is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException, is NoRouteToHostException,
            is SocketTimeoutException, is ConnectException -> getString(2131887309)
            else -> e.message ?: ""
        }
        // A cancelled call is rethrown above and never returns a Failure.
        return ApiResult.Failure(ApiException(errorMsg))
    }
}
// 与 realCallCoroutine 相同，data 解析为 RoomMiniGameInfo
internal suspend fun NetData.realCallQ2Coroutine(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<RoomMiniGameInfo> {
    // Same steps as realCallJ2Coroutine, with RoomMiniGameInfo as the type argument given to the
    // parser.
    val requestId = describe()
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
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // B3. 解析 JSON（显式包含 data 的字段类型）
        val apiResponse: ApiResponse<RoomMiniGameInfo>? = JsonHelper.fromJson(
            result, ParameterizedTypeImpl(ApiResponse::class.java, RoomMiniGameInfo::class.java)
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
                } result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        } else {
            // C. 解析成功：按 code 统一处理
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            // Example: code 15001 shows the dialog and returns Failure(ServerException(15001,
            // message)); code 12000 returns Success with the parsed RoomMiniGameInfo and message.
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
        // 异常转提示文案：取消时继续抛出，网络类异常用统一文案，其它用异常信息
        val errorMsg = when (e) {
            is CancellationException -> throw e
            is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException, is NoRouteToHostException,
            is SocketTimeoutException, is ConnectException -> getString(2131887309)
            else -> e.message ?: ""
        }
        // Example: a ConnectException returns Failure(ApiException) carrying the text getString
        // gives for the fixed id above; a CancellationException never reaches this line.
        return ApiResult.Failure(ApiException(errorMsg))
    }
}

/**
 * Sends one RPC call built from service, interfaceName and params and maps the reply to an
 * ApiResult. Any Exception thrown inside, except cancellation, is caught and returned as a
 * Failure, not rethrown.
 */
internal class RealCallCoroutine(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>
) {
    /**
     * invoke is an operator, so an instance is called with () like a function; each invocation
     * calls describe and adds a record again, reusing the constructor's service, interfaceName and
     * params.
     */
    suspend operator fun invoke(): ApiResult<Any?> {
        // There is no NetData receiver here, so describe, getRepository, buildQuery and
        // errorResult are all reached through NetData explicitly.
        val requestId = NetData.describe()
        try {
            // The record is keyed by this invocation's requestId; setNetBusCode and
            // deleteNetRecord below use the same key.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val repository = NetData.getRepository()
            val result =
                repository.sendServiceRequest(
                    RpcRequestBody(
                        service,
                        interfaceName,
                        params
                    ),
                    requestId
                )
            val jsonInfo = result
            // A null or empty reply returns before parsing and leaves the record without a
            // business code.
            if (jsonInfo.isNullOrEmpty()) {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(
                    ServerException(
                        -9999,
                        "Response is null"
                    )
                )
            }
            // fromJsonType with Any as the type argument leaves data untyped, so Success carries
            // it as Any?.
            val response = JsonHelper.fromJsonType<ApiResponse<Any>>(
                jsonInfo, ParameterizedTypeImpl(
                    ApiResponse::class.java,
                    Any::class.java
                )
            )
            if (response == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(
                        params
                    )} result: $jsonInfo"
                )
                return ApiResult.Failure(
                    ServerException(
                        -9999,
                        "data error"
                    )
                )
            }
            NetCostCollectHelper.setNetBusCode(
                requestId,
                response.code
            )
            // The when is the returned value; every branch yields an ApiResult, with the one for
            // 14003 built by NetData.errorResult.
            return when (response.code) {
                12000 -> ApiResult.Success(
                    response.data,
                    response.message
                )

                // these codes also show the login-expired dialog
                15001, 15004 -> {
                    LoginExpireDialogHelper.instance.show(response.message)
                    ApiResult.Failure(
                        ServerException(
                            response.code,
                            response.message
                        )
                    )
                }

                // 14003 alone is handed to NetData.errorResult, and its result is passed through
                // unchanged.
                14003 -> NetData.errorResult(response.code, response.message)
                else -> ApiResult.Failure(
                    ServerException(
                        response.code,
                        response.message
                    )
                )
            }
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${NetData.buildQuery(
                    params
                )} error: ${e.message}"
            )
            // Cancellation is rethrown. The listed connection and TLS errors give the
            // shared network-error text. Any other exception passes on its own message, or an
            // empty one if it has none.
            val errorMessage = when (e) {
                is CancellationException -> {
                    // The block rethrows, so the when never produces a message for a cancelled
                    // call and no Failure is built.
                    throw e
                }

                is StreamResetException, is UnknownHostException,
                is TimeoutException, is SSLException, is NoRouteToHostException,
                is SocketTimeoutException, is ConnectException -> {
                    // This class draws on md_network_error, a different resource from the
                    // net_work_error used by realCallCoroutine.
                    getString(R.string.md_network_error)
                }

                else -> {
                    e.message ?: ""
                }
            }
            return ApiResult.Failure(
                ApiException(
                    errorMessage
                )
            )
        }
    }
}

/**
 * Runs one RPC call and turns every outcome, including thrown exceptions, into an ApiResult
 * instead of throwing; only cancellation is rethrown.
 */
suspend inline fun NetData.RealCallCoroutine(
    service: String,
    interfaceName: String,
    params: MutableMap<String, Any?>
): ApiResult<*> {
    // inline copies this body into each call site, so its suspend calls run directly in the
    // calling coroutine.
    val requestId = describe()
    return try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(
                service,
                interfaceName,
                params
            ), requestId
        )
        // The order is inverted here: a non-empty reply is handled first, and the null or empty
        // case sits in the else at the end.
        if (!result.isNullOrEmpty()) {
            // Parsing goes through GsonHelper rather than JsonHelper, logs go through AppLogger,
            // and every coded failure below wraps an ApiException(code, message) instead of a
            // ServerException.
            val apiResponse = GsonHelper.fromJson<ApiResponse<Any>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
            )
            if (apiResponse == null) {
                //当解析异常时，就收集不到这条请求日志了。。
                NetCostCollectHelper.deleteNetRecord(requestId)
                AppLogger.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                        buildQuery(
                            params
                        )
                    } result: $result"
                )
                return ApiResult.Failure(
                    ApiException(
                        -9999,
                        "data error"
                    )
                )
            }
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            // Example: code 14003 returns errorResult(14003, message), while code 40000 hits else
            // and returns Failure(ApiException(40000, message)).
            when (apiResponse.code) {
                12000 -> {
                    return ApiResult.Success(
                        apiResponse.data,
                        apiResponse.message
                    )
                }
                14003 -> {
                    return errorResult(apiResponse.code, apiResponse.message)
                }

                15001, 15004 -> {
                    // 登陆失效
                    LoginExpireDialogHelper.instance.show(apiResponse.message)
                    return ApiResult.Failure(
                        ApiException(
                            apiResponse.code,
                            apiResponse.message
                        )
                    )
                }
                else -> {
                    return ApiResult.Failure(
                        ApiException(
                            apiResponse.code,
                            apiResponse.message
                        )
                    )
                }
            }
        } else {
            AppLogger.logError("NetData", "result isNullOrEmpty")
            // No record call is made on this path, so the net-cost record added above stays as is;
            // the -9999 code and the message match the other variants.
            return ApiResult.Failure(ApiException(-9999, "Response is null"))
        }
    } catch (ex: Exception) {
        AppLogger.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                buildQuery(
                    params
                )
            } error: ${ex.message}"
        )
        // Cancellation is rethrown. The listed connectivity exceptions share the
        // localized net_error text. Any other exception passes its own message, or an empty one
        // when it has none.
        val error: String = when (ex) {
            is CancellationException -> throw ex
            is UnknownHostException, is TimeoutException, is StreamResetException, is NoRouteToHostException, is ConnectException, is SocketTimeoutException, is SSLException -> app.log.getString(
                R.string.net_error
            )
            else -> {
                ex.message ?: ""
            }
        }
        // Only message is given, by name, unlike the ApiException(code, message) failures above.
        return ApiResult.Failure(
            ApiException(
                message = error
            )
        )
    }
}
