package net

import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.AliTokenConfigInfo
import app.model.AppConfig
import app.model.ClientConfigData
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.runtime.RuntimeStateHolder
import app.user.info.ApiResponse
import com.solvotec.commonbase.net.response.AppVersionInfo
import http2.StreamResetException
import timeout.TimeoutException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

object NetData {

    /**
     * Sends one RPC and maps its reply to an ApiResult. Every path returns a result, because the
     * catch covers Exception and so no exception leaves this function.
     */
    private suspend fun realCallBase(
        service: String,
        interfaceName: String,
        params: Map<*, *>
    ): ApiResult<ClientConfigData?> {
        // One id serves as the cost record key, the trace header and the tag in the failure log,
        // so a logged failure can be matched to its cost record and server trace.
        val requestId = randomNumString
        try {
            // The record is added before the request, so its timestamp marks the start of the
            // call.
            NetCostCollectHelper.addNetRecord(
                requestId,
                RuntimeStateHolder.runtimeState,
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val json = repository.sendServiceRequest(
                RpcRequestBody(
                    serviceName = service,
                    methodName = interfaceName,
                    params = params
                ),
                headerTraceId = requestId
            )
            var result: ApiResponse<ClientConfigData>
            if (json.isNullOrEmpty().not()) {
                // The element type is passed explicitly. With only ApiResponse, erasure would
                // leave data untyped instead of a ClientConfigData.
                val type = ParameterizedTypeImpl(ApiResponse::class.java, ClientConfigData::class.java)
                // The double-bang cannot throw here, because the empty check above rules out null.
                val apiResp = JsonHelper.fromJson(json!!, type) as ApiResponse<ClientConfigData>?
                if (apiResp != null) {
                    result = apiResp
                } else {
                    // A body that does not parse drops its cost record, so it never gets a
                    // business code. On the empty-body and exception paths the record stays in
                    // place without one.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError(
                        "NetData",
                        "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                            buildQuery(
                                params
                            )
                        } result: $json"
                    )
                    // -9999 is a local code for client-side failures, kept apart from the server's
                    // codes. Only the message tells an unparseable body from an empty one.
                    return ApiResult.Failure(
                        ServerException(
                            -9999, "data error"
                        )
                    )
                }
            } else {
                LogHelper.instance.logError(
                    "NetData",
                    "result isNullOrEmpty"
                )
                return ApiResult.Failure(
                    ServerException(
                        -9999, "Response is null"
                    )
                )
            }
            // This is set only after a reply has parsed, so every code stored here came from the
            // server.
            NetCostCollectHelper.setNetBusCode(
                requestId,
                result.code
            )
            when (result.code) {
                // success
                12000 -> {
                    // Success may still carry null data, which is why the result type is nullable.
                    return ApiResult.Success(
                        result.data, result.message
                    )
                }

                // This code goes through errorResult instead of the generic failure at the end.
                14003 -> {
                    return errorResult(
                        result.code, result.message
                    )
                }

                // login expired: show the dialog, then fail
                15001, 15004 -> {
                    // The dialog is shown before returning, and the caller still gets the failure
                    // with the server's code and message.
                    LoginExpireDialogHelper.instance.show(result.message)
                    return ApiResult.Failure(
                        ServerException(
                            result.code, result.message
                        )
                    )
                }
            }
            // Any code not matched above is a failure that keeps the server's code and message.
            return ApiResult.Failure(
                ServerException(
                    result.code, result.message
                )
            )
        } catch (e: Exception) {
            // The log records params and requestId before the error is mapped, because the mapped
            // message may be generic or empty.
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                    buildQuery(
                        params
                    )
                } error: ${e.message}"
            )
            // Exceptions, including parse errors from JsonHelper, become an ApiException that
            // holds only a message, so no server code survives this path. Connection, DNS, TLS,
            // timeout and stream reset errors get a generic localized text instead of the raw
            // exception text. Cancellation gets an empty message.
            val msg = when (e) {
                is CancellationException -> {
                    ""
                }

                is StreamResetException, is UnknownHostException, is TimeoutException, is javax.net.ssl.SSLException, is NoRouteToHostException
                , is SocketTimeoutException, is java.net.ConnectException -> {
                    // R.string.please_try_later
                    getString(2131887309)
                }

                else -> {
                    // This falls back to an empty string so the message is never null.
                    e.message ?: ""
                }
            }
            return ApiResult.Failure(
                ApiException(
                    errorMsg = msg
                )
            )
        }
    }


    /**
     * Same flow as realCallBase, with the reply's data typed as AppConfig.
     */
    private suspend fun realCallList(
        service: String,
        interfaceName: String,
        params: Map<*, *>
    ): ApiResult<AppConfig?> {
        val requestId = randomNumString
        try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                RuntimeStateHolder.runtimeState,
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val json = repository.sendServiceRequest(
                RpcRequestBody(
                    serviceName = service,
                    methodName = interfaceName,
                    params = params
                ),
                headerTraceId = requestId
            )
            var result: ApiResponse<AppConfig>
            if (json.isNullOrEmpty().not()) {
                // The explicit element type keeps data typed as AppConfig after erasure.
                val type = ParameterizedTypeImpl(ApiResponse::class.java, AppConfig::class.java)
                val apiResp = JsonHelper.fromJson(json!!, type) as ApiResponse<AppConfig>?
                if (apiResp != null) {
                    result = apiResp
                } else {
                    // An unparseable body drops its cost record. The empty-body and exception
                    // paths keep theirs.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError(
                        "NetData",
                        "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                            buildQuery(
                                params
                            )
                        } result: $json"
                    )
                    return ApiResult.Failure(
                        ServerException(
                            -9999, "data error"
                        )
                    )
                }
            } else {
                LogHelper.instance.logError(
                    "NetData",
                    "result isNullOrEmpty"
                )
                return ApiResult.Failure(
                    ServerException(
                        -9999, "Response is null"
                    )
                )
            }
            // This is set only for a reply that parsed.
            NetCostCollectHelper.setNetBusCode(
                requestId,
                result.code
            )
            when (result.code) {
                // success
                12000 -> {
                    return ApiResult.Success(
                        result.data, result.message
                    )
                }

                14003 -> {
                    return errorResult(
                        result.code, result.message
                    )
                }

                // login expired: show the dialog, then fail
                15001, 15004 -> {
                    LoginExpireDialogHelper.instance.show(result.message)
                    return ApiResult.Failure(
                        ServerException(
                            result.code, result.message
                        )
                    )
                }
            }
            return ApiResult.Failure(
                ServerException(
                    result.code, result.message
                )
            )
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                    buildQuery(
                        params
                    )
                } error: ${e.message}"
            )
            val msg = when (e) {
                is CancellationException -> {
                    ""
                }

                is StreamResetException, is UnknownHostException, is TimeoutException, is javax.net.ssl.SSLException, is NoRouteToHostException
                , is SocketTimeoutException, is java.net.ConnectException -> {
                    // R.string.please_try_later
                    getString(2131887309)
                }

                else -> {
                    e.message ?: ""
                }
            }
            return ApiResult.Failure(
                ApiException(
                    errorMsg = msg
                )
            )
        }
    }

    /**
     * Same flow as realCallBase, with the reply's data typed as AppVersionInfo.
     */
    private suspend fun realCallAppVersion(
        service: String,
        interfaceName: String,
        params: Map<*, *>
    ): ApiResult<AppVersionInfo?> {
        val requestId = randomNumString
        try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                RuntimeStateHolder.runtimeState,
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val json = repository.sendServiceRequest(
                RpcRequestBody(
                    serviceName = service,
                    methodName = interfaceName,
                    params = params
                ),
                headerTraceId = requestId
            )
            var result: ApiResponse<AppVersionInfo>
            if (json.isNullOrEmpty().not()) {
                // The explicit element type keeps data typed as AppVersionInfo after erasure.
                val type = ParameterizedTypeImpl(ApiResponse::class.java, AppVersionInfo::class.java)
                val apiResp = JsonHelper.fromJson(json!!, type) as ApiResponse<AppVersionInfo>?
                if (apiResp != null) {
                    result = apiResp
                } else {
                    // An unparseable body drops its cost record. The empty-body and exception
                    // paths keep theirs.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError(
                        "NetData",
                        "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                            buildQuery(
                                params
                            )
                        } result: $json"
                    )
                    return ApiResult.Failure(
                        ServerException(
                            -9999, "data error"
                        )
                    )
                }
            } else {
                LogHelper.instance.logError(
                    "NetData",
                    "result isNullOrEmpty"
                )
                return ApiResult.Failure(
                    ServerException(
                        -9999, "Response is null"
                    )
                )
            }
            // This is set only for a reply that parsed.
            NetCostCollectHelper.setNetBusCode(
                requestId,
                result.code
            )
            when (result.code) {
                // success
                12000 -> {
                    return ApiResult.Success(
                        result.data, result.message
                    )
                }

                14003 -> {
                    return errorResult(
                        result.code, result.message
                    )
                }

                // login expired: show the dialog, then fail
                15001, 15004 -> {
                    LoginExpireDialogHelper.instance.show(result.message)
                    return ApiResult.Failure(
                        ServerException(
                            result.code, result.message
                        )
                    )
                }
            }
            return ApiResult.Failure(
                ServerException(
                    result.code, result.message
                )
            )
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                    buildQuery(
                        params
                    )
                } error: ${e.message}"
            )
            val msg = when (e) {
                is CancellationException -> {
                    ""
                }

                is StreamResetException, is UnknownHostException, is TimeoutException, is javax.net.ssl.SSLException, is NoRouteToHostException
                , is SocketTimeoutException, is java.net.ConnectException -> {
                    // R.string.please_try_later
                    getString(2131887309)
                }

                else -> {
                    e.message ?: ""
                }
            }
            return ApiResult.Failure(
                ApiException(
                    errorMsg = msg
                )
            )
        }
    }

    /**
     * Same flow as realCallBase, with the reply's data typed as AliTokenConfigInfo.
     */
    private suspend fun realCallAliToken(
        service: String,
        interfaceName: String,
        params: Map<*, *>
    ): ApiResult<AliTokenConfigInfo?> {
        val requestId = randomNumString
        try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                RuntimeStateHolder.runtimeState,
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val json = repository.sendServiceRequest(
                RpcRequestBody(
                    serviceName = service,
                    methodName = interfaceName,
                    params = params
                ),
                headerTraceId = requestId
            )
            var result: ApiResponse<AliTokenConfigInfo>
            if (json.isNullOrEmpty().not()) {
                // The explicit element type keeps data typed as AliTokenConfigInfo after erasure.
                val type = ParameterizedTypeImpl(ApiResponse::class.java, AliTokenConfigInfo::class.java)
                val apiResp = JsonHelper.fromJson(json!!, type) as ApiResponse<AliTokenConfigInfo>?
                if (apiResp != null) {
                    result = apiResp
                } else {
                    // An unparseable body drops its cost record. The empty-body and exception
                    // paths keep theirs.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError(
                        "NetData",
                        "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                            buildQuery(
                                params
                            )
                        } result: $json"
                    )
                    return ApiResult.Failure(
                        ServerException(
                            -9999, "data error"
                        )
                    )
                }
            } else {
                LogHelper.instance.logError(
                    "NetData",
                    "result isNullOrEmpty"
                )
                return ApiResult.Failure(
                    ServerException(
                        -9999, "Response is null"
                    )
                )
            }
            // This is set only for a reply that parsed.
            NetCostCollectHelper.setNetBusCode(
                requestId,
                result.code
            )
            when (result.code) {
                // success
                12000 -> {
                    return ApiResult.Success(
                        result.data, result.message
                    )
                }

                14003 -> {
                    return errorResult(
                        result.code, result.message
                    )
                }

                // login expired: show the dialog, then fail
                15001, 15004 -> {
                    LoginExpireDialogHelper.instance.show(result.message)
                    return ApiResult.Failure(
                        ServerException(
                            result.code, result.message
                        )
                    )
                }
            }
            return ApiResult.Failure(
                ServerException(
                    result.code, result.message
                )
            )
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                    buildQuery(
                        params
                    )
                } error: ${e.message}"
            )
            val msg = when (e) {
                is CancellationException -> {
                    ""
                }

                is StreamResetException, is UnknownHostException, is TimeoutException, is javax.net.ssl.SSLException, is NoRouteToHostException
                , is SocketTimeoutException, is java.net.ConnectException -> {
                    // R.string.please_try_later
                    getString(2131887309)
                }

                else -> {
                    e.message ?: ""
                }
            }
            return ApiResult.Failure(
                ApiException(
                    errorMsg = msg
                )
            )
        }
    }
}
