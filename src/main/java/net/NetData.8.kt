package net

import Hl.i_2
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.FirstChargeRecordInfo
import app.model.NobleHonorIncreaseData
import app.model.PropResData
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

object NetData {

    /**
     * Sends one RPC and maps it to an ApiResult. Failures never throw: a null or empty body,
     * unparsable JSON, any non-12000 code and any caught exception all come back as
     * ApiResult.Failure.
     */
    suspend fun realCallFirstChargeRecord(
        service: String,
        interfaceName: String,
        params: Map<String, Any>
    ): ApiResult<FirstChargeRecordInfo> {
        // Created before the try so the catch block can log it. The same id keys every
        // NetCostCollectHelper call and the request itself.
        val requestId = this.createRequestId()
        try {
            // The record starts with the current time before sending, so the request's time is
            // measured from here.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.runtimeState,
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val result = this@NetData.getRepository().sendServiceRequest(
                RpcRequestBody(service, interfaceName, params),
                requestId
            )
            // Null and empty bodies are treated alike. Each gives code -9999 with a fixed message,
            // the same code a parse failure uses.
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            // JVM generics are erased at runtime, so the full ApiResponse<FirstChargeRecordInfo>
            // type is passed explicitly. This lets data be built as FirstChargeRecordInfo instead
            // of a generic JSON structure.
            val apiResponse = JsonHelper.fromJson<ApiResponse<FirstChargeRecordInfo>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, FirstChargeRecordInfo::class.java)
            )
            // A body that fails to parse has its record deleted. The log keeps the raw body and
            // the query-built params for diagnosis.
            if (apiResponse == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service " + service + " interfaceName " + interfaceName + " params " + this.buildQuery(
                        params
                    ) + " result: " + result
                )
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
            // Set before branching, so every parsed response's record gets its business code,
            // whether it succeeds or fails.
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            // Only 12000 yields Success, passing data and message through as-is. Any code not
            // listed falls to else and keeps the server's code and message.
            return when (apiResponse.code) {
                12000 -> {
                    ApiResult.Success(apiResponse.data, apiResponse.message)
                }
                // Both codes show the login-expired dialog with the server message and still
                // return Failure, so callers handle them as errors as well.
                15001, 15004 -> {
                    LoginExpireDialogHelper.show(apiResponse.message)
                    ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                }
                // 14003 alone goes through errorResult instead of a plain ServerException.
                14003 -> this.errorResult(
                    apiResponse.code,
                    apiResponse.message
                )
                else -> ApiResult.Failure(
                    ServerException(
                        apiResponse.code,
                        apiResponse.message
                    )
                )
            }
        } catch (e: Exception) {
            // Logged before the message is mapped, so the raw exception text is kept even when the
            // caller only gets the generic tip.
            LogHelper.logError(
                "NetData",
                "Call failure requestId:" + requestId +
                        " service: " + service +
                        " interfaceName:" + interfaceName +
                        "  params: " + this.buildQuery(params) +
                        " error: " + e.message
            )
            return ApiResult.Failure(ApiException(
                message = when {
                    // java.util.concurrent.CancellationException is also what coroutine
                    // cancellation throws, so catching Exception catches it too. It is mapped to
                    // an empty message instead of e.message.
                    e is CancellationException -> ""
                    // Host lookup, routing, connect, timeout and TLS failures, plus i_2 and m_2,
                    // all share one localized message. Every other exception carries its own
                    // message, or "" when that is null.
                    e is i_2 || e is UnknownHostException || e is m_2 || e is SSLException ||
                            e is NoRouteToHostException || e is SocketTimeoutException ||
                            e is ConnectException -> getString(2131887309) // network error tip
                    else -> e.message.orEmpty()
                }
            ))
        }
    }

    /**
     * Same steps and code mapping as realCallFirstChargeRecord, with data parsed as
     * NobleHonorIncreaseData.
     */
    suspend fun realCallNobleHonorIncrease(
        service: String,
        interfaceName: String,
        params: Map<String, Any>
    ): ApiResult<NobleHonorIncreaseData> {
        val requestId = this.createRequestId()
        try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.runtimeState,
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val result = this.getRepository().sendServiceRequest(
                RpcRequestBody(service, interfaceName, params),
                requestId
            )
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            // The type is passed explicitly so data is built as NobleHonorIncreaseData despite
            // erasure.
            val apiResponse = JsonHelper.fromJson<ApiResponse<NobleHonorIncreaseData>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, NobleHonorIncreaseData::class.java)
            )
            if (apiResponse == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service " + service + " interfaceName " + interfaceName + " params " + this.buildQuery(
                        params
                    ) + " result: " + result
                )
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            return when (apiResponse.code) {
                12000 -> {
                    ApiResult.Success(apiResponse.data, apiResponse.message)
                }
                15001, 15004 -> {
                    LoginExpireDialogHelper.show(apiResponse.message)
                    ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                }
                14003 -> this.errorResult(
                    apiResponse.code,
                    apiResponse.message
                )
                else -> ApiResult.Failure(
                    ServerException(
                        apiResponse.code,
                        apiResponse.message
                    )
                )
            }
        } catch (e: Exception) {
            LogHelper.logError(
                "NetData",
                "Call failure requestId:" + requestId +
                        " service: " + service +
                        " interfaceName:" + interfaceName +
                        "  params: " + this.buildQuery(params) +
                        " error: " + e.message
            )
            return ApiResult.Failure(ApiException(
                message = when {
                    // Cancellation gets an empty message here too.
                    e is CancellationException -> ""
                    e is i_2 || e is UnknownHostException || e is m_2 || e is SSLException ||
                            e is NoRouteToHostException || e is SocketTimeoutException ||
                            e is ConnectException -> getString(2131887309) // network error tip
                    else -> e.message.orEmpty()
                }
            ))
        }
    }

    /**
     * Same steps and code mapping as realCallFirstChargeRecord, with data parsed as PropResData.
     */
    suspend fun realCallPropRes(
        service: String,
        interfaceName: String,
        params: Map<String, Any>
    ): ApiResult<PropResData> {
        val requestId = this.createRequestId()
        try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.runtimeState,
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val result = this.getRepository().sendServiceRequest(
                RpcRequestBody(service, interfaceName, params),
                requestId
            )
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            // The type is passed explicitly so data is built as PropResData despite erasure.
            val apiResponse = JsonHelper.fromJson<ApiResponse<PropResData>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, PropResData::class.java)
            )
            if (apiResponse == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service " + service + " interfaceName " + interfaceName + " params " + this.buildQuery(
                        params
                    ) + " result: " + result
                )
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            return when (apiResponse.code) {
                12000 -> {
                    ApiResult.Success(apiResponse.data, apiResponse.message)
                }
                15001, 15004 -> {
                    LoginExpireDialogHelper.show(apiResponse.message)
                    ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                }
                14003 -> this.errorResult(
                    apiResponse.code,
                    apiResponse.message
                )
                else -> ApiResult.Failure(
                    ServerException(
                        apiResponse.code,
                        apiResponse.message
                    )
                )
            }
        } catch (e: Exception) {
            LogHelper.logError(
                "NetData",
                "Call failure requestId:" + requestId +
                        " service: " + service +
                        " interfaceName:" + interfaceName +
                        "  params: " + this.buildQuery(params) +
                        " error: " + e.message
            )
            return ApiResult.Failure(ApiException(
                message = when {
                    // Cancellation gets an empty message here too.
                    e is CancellationException -> ""
                    e is i_2 || e is UnknownHostException || e is m_2 || e is SSLException ||
                            e is NoRouteToHostException || e is SocketTimeoutException ||
                            e is ConnectException -> getString(2131887309) // network error tip
                    else -> e.message.orEmpty()
                }
            ))
        }
    }

    /**
     * Identical in every step and result to realCallPropRes, including the PropResData type.
     */
    suspend fun realCallPropResAlternate(
        service: String,
        interfaceName: String,
        params: Map<String, Any>
    ): ApiResult<PropResData> {
        val requestId = this.createRequestId()
        try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.runtimeState,
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val result = this.getRepository().sendServiceRequest(
                RpcRequestBody(service, interfaceName, params),
                requestId
            )
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            val apiResponse = JsonHelper.fromJson<ApiResponse<PropResData>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, PropResData::class.java)
            )
            if (apiResponse == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service " + service + " interfaceName " + interfaceName + " params " + this.buildQuery(
                        params
                    ) + " result: " + result
                )
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            return when (apiResponse.code) {
                12000 -> {
                    ApiResult.Success(apiResponse.data, apiResponse.message)
                }
                15001, 15004 -> {
                    LoginExpireDialogHelper.show(apiResponse.message)
                    ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                }
                14003 -> this.errorResult(
                    apiResponse.code,
                    apiResponse.message
                )
                else -> ApiResult.Failure(
                    ServerException(
                        apiResponse.code,
                        apiResponse.message
                    )
                )
            }
        } catch (e: Exception) {
            LogHelper.logError(
                "NetData",
                "Call failure requestId:" + requestId +
                        " service: " + service +
                        " interfaceName:" + interfaceName +
                        "  params: " + this.buildQuery(params) +
                        " error: " + e.message
            )
            return ApiResult.Failure(ApiException(
                message = when {
                    // Cancellation gets an empty message here too.
                    e is CancellationException -> ""
                    e is i_2 || e is UnknownHostException || e is m_2 || e is SSLException ||
                            e is NoRouteToHostException || e is SocketTimeoutException ||
                            e is ConnectException -> getString(2131887309) // network error tip
                    else -> e.message.orEmpty()
                }
            ))
        }
    }
}
