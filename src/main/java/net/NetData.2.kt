package net

import Hl.i_2
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.CallMatchData
import app.model.CallMatchInfo
import app.net.ApiException
import app.net.ApiService
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import javax.net.ssl.SSLException
import wm.m_2

/**
 * @Description: Net requests for data processing
 */
object NetData {
    /**
     * Resolved on first use, so ApiService.Builder.instance is not touched until the first call.
     */
    private val apiService by lazy {
        ApiService.Builder.instance
    }

    /**
     * Returns a random UUID string, used as the per-call request id.
     */
    private fun describe(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Relies on Map.toString for logging, so a null map logs as "null" and mapOf("a" to 1) logs as
     * "{a=1}".
     */
    private fun buildQuery(params: Map<String, Any?>?): String {
        return params.toString()
    }

    /**
     * Produces an ApiException carrying the server code, unlike the ServerException used for other
     * codes.
     */
    private fun errorResult(
        serverCode: Int,
        message: String,
    ): ApiResult.Failure {
        return ApiResult.Failure(ApiException(serverCode, message))
    }

    /**
     * Sends one RPC and parses the body as ApiResponse<CallMatchInfo>; any Exception subclass is
     * caught and returned as Failure, and params may be null.
     */
    suspend fun realCallMatchResult(
        service: String,
        methodName: String,
        params: Map<String, Any?>?,
    ): ApiResult<CallMatchInfo> {
        // A fresh UUID per call keys the cost record (add, set code, delete) and goes with the
        // request, so a failure log line can be matched to the record by requestId.
        val requestId = describe()
        try {
            val runTimeState = AppConfig.runtimeState
            val startTime = System.currentTimeMillis()
            // The record is added before the request goes out, so the measured time includes the
            // whole send and receive.
            NetCostCollectHelper.addNetRecord(requestId, runTimeState, startTime, service, methodName)
            val result = apiService.sendServiceRequest(RpcRequestBody(service, methodName, params), requestId)
            // Both a null body and an empty string take this branch.
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(
                        -9999, "Response is null"))
            } else {
                // Generic arguments are erased at runtime, so the full type
                // ApiResponse<CallMatchInfo> is built here for the parser.
                val type = ParameterizedTypeImpl(ApiResponse::class.java, CallMatchInfo::class.java)
                val value = JsonHelper.fromJsonType<ApiResponse<CallMatchInfo>>(result, type)
                // A null parse result drops the cost record and returns -9999, the same code used
                // for an empty body; only the message, "data error" versus "Response is null",
                // tells the two apart.
                if (value == null) {
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.logError(
                        "NetData",

                        "GsonHelper.fromJson failure service $service interfaceName $methodName params ${buildQuery(params)} result: $result")
                    return ApiResult.Failure(ServerException(
                            -9999, "data error"))
                }

                // The business code is attached before branching, so every parsed response,
                // success or not, has its code on the cost record.
                NetCostCollectHelper.setNetBusCode(requestId, value.code)
                return when (value.code) {
                    // success
                    12000 -> {
                        ApiResult.Success(value.data, value.message)
                    }

                    14003 -> {
                        // 14003 is wrapped in ApiException rather than ServerException, so callers
                        // that branch on exception type can tell it apart from other server codes.
                        errorResult(value.code, value.message)
                    }

                    15001, 15004 -> {
                        // 15001 and 15004 raise the login-expiry dialog as a side effect, then
                        // fail like any other non-success code.
                        LoginExpireDialogHelper.show(value.message)
                        ApiResult.Failure(ServerException(value.code, value.message))
                    }

                    else -> {
                        ApiResult.Failure(ServerException(value.code, value.message))
                    }
                }
            }
        } catch (e: Exception) {
            LogHelper.logError("NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$methodName  params: ${buildQuery(params)} error: ${e.message}")
            // java.util.concurrent.CancellationException is the JVM supertype of coroutine
            // cancellation, so a cancelled call lands here and returns a Failure with an empty
            // message instead of propagating.
            val displayMessage = if (e is java.util.concurrent.CancellationException) {
                ""
            } else if (e is i_2 || e is UnknownHostException || e is m_2 || e is SSLException || e is NoRouteToHostException
                || e is SocketTimeoutException || e is ConnectException) {
                getString(R.string.net_error_tip)
            } else {
                e.message ?: ""
            }
            // Built from the message only, so callers get no server code for exceptions raised on
            // the client side.
            val exception = ApiException(message = displayMessage)
            return ApiResult.Failure(exception)
        }
    }

    /**
     * Same flow as realCallMatchResult, but the data is parsed with Any as its type, so no typed
     * model is applied, and params must be non-null.
     */
    suspend fun realCallRawResult(
        service: String,
        methodName: String,
        params: Map<String, Any?>,
    ): ApiResult<Any?> {
        val requestId = describe()
        try {
            val runTimeState = AppConfig.runtimeState
            val startTime = System.currentTimeMillis()
            NetCostCollectHelper.addNetRecord(requestId, runTimeState, startTime, service, methodName)
            val result = apiService.sendServiceRequest(RpcRequestBody(service, methodName, params), requestId)
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(
                        -9999, "Response is null"))
            }
            val type = ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
            val value = JsonHelper.fromJsonType<ApiResponse<Any?>>(result, type)
            if (value == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $methodName params ${buildQuery(params)} result: $result")
                return ApiResult.Failure(ServerException(
                        -9999, "data error"))
            }
            NetCostCollectHelper.setNetBusCode(requestId, value.code)
            return when (value.code) {
                // success
                12000 -> {
                    ApiResult.Success(value.data, value.message)
                }

                14003 -> {
                    errorResult(value.code, value.message)
                }

                15001, 15004 -> {
                    LoginExpireDialogHelper.show(value.message)
                    ApiResult.Failure(ServerException(value.code, value.message))
                }

                else -> {
                    ApiResult.Failure(ServerException(value.code, value.message))
                }
            }
        } catch (e: Exception) {
            LogHelper.logError("NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$methodName  params: ${buildQuery(params)} error: ${e.message}")
            val displayMessage = if (e is java.util.concurrent.CancellationException) {
                ""
            } else if (e is i_2 || e is UnknownHostException || e is m_2 || e is SSLException || e is NoRouteToHostException
                || e is SocketTimeoutException || e is ConnectException) {
                getString(R.string.net_error_tip)
            } else {
                e.message ?: ""
            }
            val exception = ApiException(message = displayMessage)
            return ApiResult.Failure(exception)
        }
    }

    /**
     * Same flow and parse type as realCallRawResult.
     */
    suspend fun realCallAnyResult(
        service: String,
        methodName: String,
        params: Map<String, Any?>,
    ): ApiResult<Any?> {
        val requestId = describe()
        try {
            val runTimeState = AppConfig.runtimeState
            val startTime = System.currentTimeMillis()
            NetCostCollectHelper.addNetRecord(requestId, runTimeState, startTime, service, methodName)
            val result = apiService.sendServiceRequest(RpcRequestBody(service, methodName, params), requestId)
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(
                        -9999, "Response is null"))
            }
            val type = ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
            val value = JsonHelper.fromJsonType<ApiResponse<Any?>>(result, type)
            if (value == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",

                    "GsonHelper.fromJson failure service $service interfaceName $methodName params ${buildQuery(params)} result: $result")
                return ApiResult.Failure(ServerException(
                        -9999, "data error"))
            }
            NetCostCollectHelper.setNetBusCode(requestId, value.code)

            return when (value.code) {
                // success
                12000 -> {
                    ApiResult.Success(value.data, value.message)
                }

                14003 -> {
                    errorResult(value.code, value.message)
                }

                15001, 15004 -> {
                    LoginExpireDialogHelper.show(value.message)
                    ApiResult.Failure(ServerException(value.code, value.message))
                }

                else -> {
                    ApiResult.Failure(ServerException(value.code, value.message))
                }
            }
        } catch (e: Exception) {
            LogHelper.logError("NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$methodName  params: ${buildQuery(params)} error: ${e.message}")
            val displayMessage = if (e is java.util.concurrent.CancellationException) {
                ""
            } else if (e is i_2 || e is UnknownHostException || e is m_2 || e is SSLException || e is NoRouteToHostException
                || e is SocketTimeoutException || e is ConnectException) {
                getString(R.string.net_error_tip)
            } else {
                e.message ?: ""
            }
            val exception = ApiException(message = displayMessage)
            return ApiResult.Failure(exception)
        }
    }

    /**
     * Same flow as realCallMatchResult, with CallMatchData as the data type; params may be null.
     */
    suspend fun realCallMatchDataResult(
        service: String,
        methodName: String,
        params: Map<String, Any?>?,
    ): ApiResult<CallMatchData> {
        val requestId = describe()
        try {
            val runTimeState = AppConfig.runtimeState
            val startTime = System.currentTimeMillis()
            NetCostCollectHelper.addNetRecord(requestId, runTimeState, startTime, service, methodName)
            val result = apiService.sendServiceRequest(RpcRequestBody(service, methodName, params), requestId)
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(
                        -9999, "Response is null"))
            }
            val type = ParameterizedTypeImpl(ApiResponse::class.java, CallMatchData::class.java)
            val value = JsonHelper.fromJsonType<ApiResponse<CallMatchData>>(result, type)
            if (value == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $methodName params ${buildQuery(params)} result: $result")
                return ApiResult.Failure(ServerException(
                        -9999, "data error"))
            }
            NetCostCollectHelper.setNetBusCode(requestId, value.code)

            return when (value.code) {
                // success
                12000 -> {
                    ApiResult.Success(value.data, value.message)
                }

                14003 -> {
                    errorResult(value.code, value.message)
                }

                15001, 15004 -> {
                    LoginExpireDialogHelper.show(value.message)
                    ApiResult.Failure(ServerException(value.code, value.message))
                }

                else -> {
                    ApiResult.Failure(ServerException(value.code, value.message))
                }
            }
        } catch (e: Exception) {
            LogHelper.logError("NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$methodName  params: ${buildQuery(params)} error: ${e.message}")
            val displayMessage = if (e is java.util.concurrent.CancellationException) {
                ""
            } else if (e is i_2 || e is UnknownHostException || e is m_2 || e is SSLException || e is NoRouteToHostException
                || e is SocketTimeoutException || e is ConnectException) {
                getString(R.string.net_error_tip)
            } else {
                e.message ?: ""
            }

            val exception = ApiException(message = displayMessage)
            return ApiResult.Failure(exception)
        }
    }
}
