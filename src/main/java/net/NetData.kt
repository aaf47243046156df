/*
 * Turns backend RPC calls into ApiResult values, with one suspend function per payload type and
 * every function following the same steps. A request id from describe() keys a cost record:
 * NetCostCollectHelper opens it before the request, tags it with the reply's business code after
 * parsing, and drops it when the reply cannot be parsed. The repository, or the lazily built
 * ApiService, sends an RpcRequestBody and returns raw JSON. That JSON is parsed into ApiResponse
 * of the payload through ParameterizedTypeImpl and routed by its code. The private top-level
 * extensions at the end run the same steps with NetData as receiver.
 */
package net

import app.R
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.GsonHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.AliPayOrderData
import app.model.AliTokenConfigInfo
import app.model.CallMatchData
import app.model.CallMatchInfo
import app.model.ClientConfigData
import app.model.FirstChargeRecordInfo
import app.model.GiftListResult
import app.model.LotteryStatusData
import app.model.NobleHonorIncreaseData
import app.model.OnlineStatusResponse
import app.model.PropResData
import app.model.PropsData
import app.model.RoomGiftSendResult
import app.model.UserRankingEntranceData
import app.model.UserResponse
import app.model.VipChargeInfo
import app.model.WxPayParams
import app.model2.CountInfo
import app.model2.InteractPage
import app.model2.MomentPage
import app.model2.StatusHolder
import app.model2.UserListHolder
import app.net.ApiException
import app.net.ApiService
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import com.solvotec.commonbase.net.response.AppVersionInfo
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Each call sends one service request and maps the reply to an ApiResult; thrown exceptions are
 * caught too, so every failure comes back as ApiResult.Failure. Cancellation alone is rethrown.
 */
object NetData : BaseData() {


    suspend inline fun realCallProps(
        serviceName: String, interfaceName: String, params: Map<String, Any?>
    ): ApiResult<PropsData> {
        // The id is taken before the try so the catch block can still log it when the request or
        // the parsing throws.
        val requestId = describe()
        return try {
            // Opens the cost record first, with the runtime state and the start time in
            // milliseconds. The later setNetBusCode and deleteNetRecord calls find it again only
            // through the same requestId.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                serviceName,
                interfaceName
            )
            // takeUnless sends a null or empty body straight to the outer run below, and a body
            // that JsonHelper returns as null reaches the inner run. Both elvis fallbacks end in a
            // Failure with local code -9999, so result is never null. If JsonHelper throws instead
            // of returning null, the catch handles it, and the caller gets an ApiException rather
            // than the -9999 ServerException.
            val result = (getRepository().sendServiceRequest(
                RpcRequestBody(serviceName, interfaceName, params), requestId
            )).takeUnless { it.isNullOrEmpty() }?.let { json ->
                JsonHelper.fromJson<ApiResponse<PropsData>>(
                    json, ParameterizedTypeImpl(ApiResponse::class.java, PropsData::class.java)
                )?.let { body ->
                    NetCostCollectHelper.setNetBusCode(requestId, body.code)
                    // Routing on the business code. For example, a reply with code 12000 becomes
                    // Success, and a reply with code 15004 and message m shows the dialog with m
                    // and returns Failure(ServerException(15004, m)).
                    when (body.code) {
                        12000 -> {
                            // Success carries the server's data and message without further checks
                            // on the payload.
                            ApiResult.Success(body.data, body.message)
                        }

                        15001, 15004 -> {
                            // The dialog opens as a side effect, yet the caller still gets a
                            // Failure with the same code. Callers therefore learn of the expired
                            // login without opening the dialog themselves.
                            LoginExpireDialogHelper.instance.show(body.message)
                            ApiResult.Failure(ServerException(body.code, body.message))
                        }

                        14003 -> {
                            // errorResult decides the result for 14003, and its ApiResult is
                            // returned unchanged.
                            errorResult(body.code, body.message)
                        }

                        else -> {
                            // Any other code, including an unknown one, keeps the server's code
                            // and message inside a ServerException.
                            ApiResult.Failure(ServerException(body.code, body.message))
                        }
                    }
                } ?: run {
                    // Only the parse-failure path removes the cost record. Its business code was
                    // never set, because setNetBusCode runs only after a successful parse.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError(
                        "NetData",
                        "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${buildQuery(params)} result: $json"
                    )
                    // -9999 is a local code, not one sent by the server. Both the parse-failure
                    // and the empty-body paths use it, and only the message text ("data error" or
                    // "Response is null") tells them apart.
                    ApiResult.Failure(ServerException(-9999, "data error"))
                }
            } ?: run {
                // The empty-body path logs an error but leaves the opened cost record as it is,
                // with no business code.
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            result
        } catch (e: Exception) {
            // Checked first, so a cancelled coroutine propagates its cancellation and skips the
            // failure log below.
            if (e is CancellationException) throw e
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}"
            )
            // Network-layer errors become the localized loading_network_error text, and any other
            // exception keeps its message, or an empty string when it has none. The ApiException
            // carries only this text and no code, so callers tell it from a server rejection by
            // its type.
            ApiResult.Failure(
                ApiException(
                    e.takeIf { it !is CancellationException }?.run {
                        when (this) {
                            is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException, is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> getString(
                                R.string.loading_network_error
                            )

                            else -> this.message.orEmpty()
                        }
                    }.orEmpty())
            )
        }
    }

    /**
     * Sends an RpcRequestBody whose only param is file_md5, together with filePath, to
     * postSecretFile. No cost record is opened here and describe() is never called. The caller's
     * networkDescribe serves as the id for setNetBusCode, deleteNetRecord and the logs, so the
     * caller must have opened the record under that id.
     */
    suspend inline fun safeCallUploadKey(
        networkDescribe: String, fileMd5: String, filePath: String
    ): ApiResult<String> {
        return try {
            // The reply's data is read as a String, so a Success carries whatever string the
            // server puts in data.
            val result = (getRepository().postSecretFile(
                RpcRequestBody(
                    params = mapOf(
                        "file_md5" to fileMd5
                    )
                ), filePath
            )).takeUnless { it.isNullOrEmpty() }?.let { json ->
                JsonHelper.fromJson<ApiResponse<String>>(
                    json, ParameterizedTypeImpl(ApiResponse::class.java, String::class.java)
                )?.let { body ->
                    NetCostCollectHelper.setNetBusCode(networkDescribe, body.code)
                    // Same code routing as realCallProps, applied to a String payload.
                    when (body.code) {
                        12000 -> {
                            ApiResult.Success(body.data, body.message)
                        }

                        15001, 15004 -> {
                            LoginExpireDialogHelper.instance.show(body.message)
                            ApiResult.Failure(ServerException(body.code, body.message))
                        }

                        14003 -> {
                            errorResult(body.code, body.message)
                        }

                        else -> {
                            ApiResult.Failure(ServerException(body.code, body.message))
                        }
                    }
                } ?: run {
                    // Deletes the record under the caller's networkDescribe, since this method
                    // never opened one itself.
                    NetCostCollectHelper.deleteNetRecord(networkDescribe)
                    LogHelper.instance.logError(
                        "NetData",
                        "safeCall GsonHelper.fromJson failure requestId $networkDescribe result: $json"
                    )
                    ApiResult.Failure(ServerException(-9999, "data error"))
                }
            } ?: run {
                // The empty-body case is logged at warning level here, while most sibling calls
                // log it as an error.
                LogHelper.instance.logWarn("NetData", "result isNullOrEmpty")
                ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            result
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // The log has only the id and the exception text, because this method has no service
            // or interface name to print.
            LogHelper.instance.logError(
                "NetData", "Call failure requestId: $networkDescribe error: ${e.message}"
            )
            ApiResult.Failure(
                ApiException(
                    e.takeIf { it !is CancellationException }?.run {
                        // NoRouteToHostException is not in this list, so it falls to the else
                        // branch and surfaces its own message instead of loading_network_error.
                        when (this) {
                            is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException, is SocketTimeoutException, is ConnectException -> getString(
                                R.string.loading_network_error
                            )

                            else -> this.message.orEmpty()
                        }
                    }.orEmpty())
            )
        }
    }

    /**
     * Same inline steps as realCallProps with UserRankingEntranceData as the payload. Each inline
     * copy stands alone, so a change to one does not reach the others.
     */
    suspend inline fun realCallUserRanking(
        serviceName: String, interfaceName: String, params: Map<String, Any?>
    ): ApiResult<UserRankingEntranceData> {
        // Taken outside the try so the id appears in the catch log as well.
        val requestId = describe()
        return try {
            // Must run before sendServiceRequest, because the later tagging and deleting expect
            // the record to exist under requestId.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                serviceName,
                interfaceName
            )
            // The request and the cost record share requestId, so the repository receives the same
            // id that NetCostCollectHelper uses.
            val result = (getRepository().sendServiceRequest(
                RpcRequestBody(serviceName, interfaceName, params), requestId
            )).takeUnless { it.isNullOrEmpty() }?.let { json ->
                JsonHelper.fromJson<ApiResponse<UserRankingEntranceData>>(
                    json, ParameterizedTypeImpl(ApiResponse::class.java, UserRankingEntranceData::class.java)
                )?.let { body ->
                    NetCostCollectHelper.setNetBusCode(requestId, body.code)
                    // Only 12000 yields Success. Every other branch returns a Failure, and the
                    // login codes also open the dialog.
                    when (body.code) {
                        12000 -> {
                            ApiResult.Success(body.data, body.message)
                        }

                        15001, 15004 -> {
                            // The message shown in the dialog is the server's own message for this
                            // reply.
                            LoginExpireDialogHelper.instance.show(body.message)
                            ApiResult.Failure(ServerException(body.code, body.message))
                        }

                        14003 -> {
                            errorResult(body.code, body.message)
                        }

                        else -> {
                            ApiResult.Failure(ServerException(body.code, body.message))
                        }
                    }
                } ?: run {
                    // Dropped because a record for a reply that could not be read has no business
                    // code to carry.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError(
                        "NetData",
                        "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${buildQuery(params)} result: $json"
                    )
                    ApiResult.Failure(ServerException(-9999, "data error"))
                }
            } ?: run {
                // The reply may be null or empty, and both cases take this branch through
                // isNullOrEmpty.
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            result
        } catch (e: Exception) {
            // Cancellation is rethrown before any logging, which keeps cancelled calls out of the
            // error log.
            if (e is CancellationException) throw e
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}"
            )
            // The takeIf never filters anything out here, because cancellation has already been
            // rethrown. Every non-cancellation exception reaches the when with its own type.
            ApiResult.Failure(
                ApiException(
                    e.takeIf { it !is CancellationException }?.run {
                        when (this) {
                            is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException, is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> getString(
                                R.string.loading_network_error
                            )

                            else -> this.message.orEmpty()
                        }
                    }.orEmpty())
            )
        }
    }

    /**
     * Same inline steps with OnlineStatusResponse as the payload. The params map may hold null
     * values, which pass into RpcRequestBody and buildQuery unchanged.
     */
    suspend inline fun realCallOnlineStatus(
        serviceName: String, interfaceName: String, params: Map<String, Any?>
    ): ApiResult<OnlineStatusResponse> {
        // The request id for this call, shared by the cost record, the request and the logs.
        val requestId = describe()
        return try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                serviceName,
                interfaceName
            )
            // The reply JSON comes back as a nullable String, which the takeUnless check handles
            // for both null and empty.
            val result = (getRepository().sendServiceRequest(
                RpcRequestBody(serviceName, interfaceName, params), requestId
            )).takeUnless { it.isNullOrEmpty() }?.let { json ->
                JsonHelper.fromJson<ApiResponse<OnlineStatusResponse>>(
                    json, ParameterizedTypeImpl(ApiResponse::class.java, OnlineStatusResponse::class.java)
                )?.let { body ->
                    NetCostCollectHelper.setNetBusCode(requestId, body.code)
                    // Routing on the business code. Example: code 14003 goes to errorResult, and
                    // code 500 becomes Failure(ServerException(500, message)).
                    when (body.code) {
                        12000 -> {
                            ApiResult.Success(body.data, body.message)
                        }

                        15001, 15004 -> {
                            LoginExpireDialogHelper.instance.show(body.message)
                            ApiResult.Failure(ServerException(body.code, body.message))
                        }

                        14003 -> {
                            errorResult(body.code, body.message)
                        }

                        else -> {
                            ApiResult.Failure(ServerException(body.code, body.message))
                        }
                    }
                } ?: run {
                    // Removes the cost record for a reply that could not be parsed.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError(
                        "NetData",
                        "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${buildQuery(params)} result: $json"
                    )
                    ApiResult.Failure(ServerException(-9999, "data error"))
                }
            } ?: run {
                // Response is null covers an empty string as well as a real null.
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            result
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // The log includes buildQuery(params), so every parameter value of the call appears in
            // the error log.
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}"
            )
            ApiResult.Failure(
                ApiException(
                    e.takeIf { it !is CancellationException }?.run {
                        // Network-layer failure types share one localized string, and everything
                        // else passes its message through.
                        when (this) {
                            is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException, is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> getString(
                                R.string.loading_network_error
                            )

                            else -> this.message.orEmpty()
                        }
                    }.orEmpty())
            )
        }
    }

    /**
     * @Description: Net requests for data processing
     */

    private val apiService by lazy {
        // Built on first use and then reused. realCallMatchResult, realCallRawResult,
        // realCallAnyResult and realCallMatchDataResult send through it, while the other methods
        // go through getRepository().
        ApiService.Builder.instance
    }


    /**
     * Sends one RPC and parses the body as ApiResponse<CallMatchInfo>; any Exception subclass
     * other than cancellation is caught and returned as Failure, and params may be null.
     */
    suspend fun realCallMatchResult(
        service: String,
        methodName: String,
        params: Map<String, Any?>?,
    ): ApiResult<CallMatchInfo> {
        // params may be null here, and it is passed to RpcRequestBody and buildQuery as it is.
        val requestId = describe()
        try {
            // Runtime state and start time are read into locals first, and then recorded together.
            val runTimeState = AppConfig.getRuntimeState()
            val startTime = System.currentTimeMillis()
            NetCostCollectHelper.addNetRecord(requestId, runTimeState, startTime, service, methodName)
            // Goes through apiService rather than getRepository(), so this call uses whatever
            // ApiService.Builder.instance provides.
            val result = apiService.sendServiceRequest(RpcRequestBody(service, methodName, params), requestId)
            // An early return keeps the parsing in the else branch away from a null or empty body.
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(
                        -9999, "Response is null"))
            } else {
                val type = ParameterizedTypeImpl(ApiResponse::class.java, CallMatchInfo::class.java)
                // Parsed with fromJsonType against the ApiResponse of CallMatchInfo type built on
                // the line above.
                val value = JsonHelper.fromJsonType<ApiResponse<CallMatchInfo>>(result, type)
                // A null parse drops the cost record before the failure is returned.
                if (value == null) {
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.logError(
                        "NetData",

                        "GsonHelper.fromJson failure service $service interfaceName $methodName params ${buildQuery(params)} result: $result")
                    return ApiResult.Failure(ServerException(
                            -9999, "data error"))
                }

                // The code is recorded before routing, so every parsed reply, failed or not,
                // leaves its code on the cost record.
                NetCostCollectHelper.setNetBusCode(requestId, value.code)
                // The when is the returned value. 12000 is Success, 14003 goes to errorResult,
                // 15001 and 15004 open the dialog and fail, and the rest fail with the server
                // code.
                return when (value.code) {
                    // success
                    12000 -> {
                        ApiResult.Success(value.data, value.message)
                    }

                    14003 -> {
                        errorResult(value.code, value.message)
                    }

                    15001, 15004 -> {
                        // The dialog helper is called on the object itself here, without the
                        // instance accessor that other methods use.
                        LoginExpireDialogHelper.show(value.message)
                        ApiResult.Failure(ServerException(value.code, value.message))
                    }

                    else -> {
                        ApiResult.Failure(ServerException(value.code, value.message))
                    }
                }
            }
        } catch (e: Exception) {
            // The log runs before the cancellation check, so a cancelled call is logged as a
            // failure and then rethrown.
            LogHelper.logError("NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$methodName  params: ${buildQuery(params)} error: ${e.message}")
            // java.util.concurrent.CancellationException is the JVM supertype of coroutine
            // cancellation, so a cancelled call lands here and is rethrown so that it propagates.
            val displayMessage = if (e is java.util.concurrent.CancellationException) {
                throw e
            } else if (e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException || e is NoRouteToHostException
                || e is SocketTimeoutException || e is ConnectException) {
                // Network-layer errors here use net_error_tip, a different string resource from
                // the loading_network_error used by the inline calls above.
                getString(R.string.net_error_tip)
            } else {
                // Any other exception keeps its message, with null turned into an empty string.
                e.message ?: ""
            }
            // ApiException carries only the display text, with no server code.
            val exception = ApiException(displayMessage)
            return ApiResult.Failure(exception)
        }
    }

    /**
     * Reads the reply's data as Any, so callers get whatever the JSON library builds for an
     * untyped value and must check its type themselves. realCallAnyResult below runs the same
     * steps on the same kind of input.
     */
    suspend fun realCallRawResult(
        service: String,
        methodName: String,
        params: Map<String, Any?>,
    ): ApiResult<Any?> {
        // Request id for the cost record, the request and the log lines.
        val requestId = describe()
        try {
            val runTimeState = AppConfig.getRuntimeState()
            val startTime = System.currentTimeMillis()
            NetCostCollectHelper.addNetRecord(requestId, runTimeState, startTime, service, methodName)
            // Sent through the lazily built apiService, like realCallMatchResult.
            val result = apiService.sendServiceRequest(RpcRequestBody(service, methodName, params), requestId)
            // A null or empty reply returns at once with local code -9999, and no parsing is
            // tried.
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(
                        -9999, "Response is null"))
            }
            // Payload type Any, so parsing succeeds for any data shape that fits the envelope.
            val type = ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
            val value = JsonHelper.fromJsonType<ApiResponse<Any?>>(result, type)
            // A null parse result ends the call with -9999 "data error" after the cost record is
            // removed.
            if (value == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $methodName params ${buildQuery(params)} result: $result")
                return ApiResult.Failure(ServerException(
                        -9999, "data error"))
            }
            NetCostCollectHelper.setNetBusCode(requestId, value.code)
            // Codes are routed in the order 12000, 14003, then 15001 and 15004; none of them
            // overlap, so the order does not change the outcome.
            return when (value.code) {
                // success
                12000 -> {
                    ApiResult.Success(value.data, value.message)
                }

                14003 -> {
                    errorResult(value.code, value.message)
                }

                15001, 15004 -> {
                    // The login-expiry codes open the dialog with the server's message and still
                    // fail.
                    LoginExpireDialogHelper.show(value.message)
                    ApiResult.Failure(ServerException(value.code, value.message))
                }

                else -> {
                    ApiResult.Failure(ServerException(value.code, value.message))
                }
            }
        } catch (e: Exception) {
            // Logged before the type check, so cancellation is logged too before it is rethrown.
            LogHelper.logError("NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$methodName  params: ${buildQuery(params)} error: ${e.message}")
            val displayMessage = if (e is java.util.concurrent.CancellationException) {
                throw e
            } else if (e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException || e is NoRouteToHostException
                || e is SocketTimeoutException || e is ConnectException) {
                // The listed transport failures share the net_error_tip text.
                getString(R.string.net_error_tip)
            } else {
                e.message ?: ""
            }
            val exception = ApiException(displayMessage)
            return ApiResult.Failure(exception)
        }
    }

    /**
     * Same steps as realCallRawResult, reading data as Any and sending through apiService.
     */
    suspend fun realCallAnyResult(
        service: String,
        methodName: String,
        params: Map<String, Any?>,
    ): ApiResult<Any?> {
        // The id that keys this call's cost record.
        val requestId = describe()
        try {
            val runTimeState = AppConfig.getRuntimeState()
            val startTime = System.currentTimeMillis()
            NetCostCollectHelper.addNetRecord(requestId, runTimeState, startTime, service, methodName)
            // params must be non-null here, unlike realCallMatchResult and
            // realCallMatchDataResult.
            val result = apiService.sendServiceRequest(RpcRequestBody(service, methodName, params), requestId)
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(
                        -9999, "Response is null"))
            }
            // Data is typed as Any, so only the envelope's shape can make the parse fail.
            val type = ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
            val value = JsonHelper.fromJsonType<ApiResponse<Any?>>(result, type)
            // A null parse removes the record and fails with -9999 "data error".
            if (value == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",

                    "GsonHelper.fromJson failure service $service interfaceName $methodName params ${buildQuery(params)} result: $result")
                return ApiResult.Failure(ServerException(
                        -9999, "data error"))
            }
            // Tags the cost record with the server's code before the result is chosen.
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
                    // The dialog shows the server's message, and the caller still receives the
                    // failure.
                    LoginExpireDialogHelper.show(value.message)
                    ApiResult.Failure(ServerException(value.code, value.message))
                }

                else -> {
                    ApiResult.Failure(ServerException(value.code, value.message))
                }
            }
        } catch (e: Exception) {
            // Every failure, cancellation included, is logged with the full params.
            LogHelper.logError("NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$methodName  params: ${buildQuery(params)} error: ${e.message}")
            val displayMessage = if (e is java.util.concurrent.CancellationException) {
                throw e
            } else if (e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException || e is NoRouteToHostException
                || e is SocketTimeoutException || e is ConnectException) {
                // The network failure types map to net_error_tip.
                getString(R.string.net_error_tip)
            } else {
                e.message ?: ""
            }
            val exception = ApiException(displayMessage)
            return ApiResult.Failure(exception)
        }
    }

    /**
     * Same steps with CallMatchData as the payload. params may be null, as in realCallMatchResult.
     */
    suspend fun realCallMatchDataResult(
        service: String,
        methodName: String,
        params: Map<String, Any?>?,
    ): ApiResult<CallMatchData> {
        // Request id shared by the cost record and the request.
        val requestId = describe()
        try {
            val runTimeState = AppConfig.getRuntimeState()
            val startTime = System.currentTimeMillis()
            NetCostCollectHelper.addNetRecord(requestId, runTimeState, startTime, service, methodName)
            // Sent through apiService, not getRepository().
            val result = apiService.sendServiceRequest(RpcRequestBody(service, methodName, params), requestId)
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(
                        -9999, "Response is null"))
            }
            // The payload type given to the parser is CallMatchData.
            val type = ParameterizedTypeImpl(ApiResponse::class.java, CallMatchData::class.java)
            val value = JsonHelper.fromJsonType<ApiResponse<CallMatchData>>(result, type)
            // A reply that cannot be parsed drops the cost record before failing.
            if (value == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $methodName params ${buildQuery(params)} result: $result")
                return ApiResult.Failure(ServerException(
                        -9999, "data error"))
            }
            NetCostCollectHelper.setNetBusCode(requestId, value.code)

            // Example: code 15001 opens the dialog and returns Failure(ServerException(15001,
            // message)), and any unlisted code returns its own ServerException.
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
            // Logged first, then classified. Cancellation leaves through the throw below.
            LogHelper.logError("NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$methodName  params: ${buildQuery(params)} error: ${e.message}")
            val displayMessage = if (e is java.util.concurrent.CancellationException) {
                throw e
            } else if (e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException || e is NoRouteToHostException
                || e is SocketTimeoutException || e is ConnectException) {
                // The network failures listed share the net_error_tip text.
                getString(R.string.net_error_tip)
            } else {
                e.message ?: ""
            }

            val exception = ApiException(displayMessage)
            return ApiResult.Failure(exception)
        }
    }


    /**
     * Sends one RPC and maps its reply to an ApiResult. Every path returns a result, because the
     * catch covers Exception and so no exception but cancellation leaves this function.
     */
    private suspend fun realCallBase(
        service: String,
        interfaceName: String,
        params: Map<*, *>
    ): ApiResult<ClientConfigData?> {
        // The request id, used by every cost-record call in this method.
        val requestId = describe()
        try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            // Sent through getRepository(), and the raw JSON is kept in json for the log below.
            val json = getRepository().sendServiceRequest(
                RpcRequestBody(
                    service,
                    interfaceName,
                    params
                ),
                requestId
            )
            // Declared before the branch. Either the parse succeeds and result is assigned, or one
            // of the branches returns, so result is always set after the if.
            var result: ApiResponse<ClientConfigData>
            if (json.isNullOrEmpty().not()) {
                val type = ParameterizedTypeImpl(ApiResponse::class.java, ClientConfigData::class.java)
                // The cast checks only that the value is an ApiResponse or null; the
                // ClientConfigData argument is erased on the JVM and is not checked at run time.
                val apiResp = JsonHelper.fromJson(json!!, type) as ApiResponse<ClientConfigData>?
                if (apiResp != null) {
                    result = apiResp
                } else {
                    // Parse failure: the cost record is removed and the call fails with -9999.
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
                // Null or empty reply. No parsing is tried, and the cost record stays without a
                // code.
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
            // Sets the business code on the cost record before routing.
            NetCostCollectHelper.setNetBusCode(
                requestId,
                result.code
            )
            // The when has no else branch. Codes it does not list fall out of it to the Failure at
            // the end of the try.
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
                    // The dialog opens with the server's message before the failure is returned.
                    LoginExpireDialogHelper.instance.show(result.message)
                    return ApiResult.Failure(
                        ServerException(
                            result.code, result.message
                        )
                    )
                }
            }
            // Reached for every code that the when above does not list.
            return ApiResult.Failure(
                ServerException(
                    result.code, result.message
                )
            )
        } catch (e: Exception) {
            // Logged before classification, so a cancelled call is logged once and then rethrown.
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
            // exception text. Cancellation is rethrown.
            val msg = when (e) {
                is CancellationException -> {
                    // Rethrowing keeps coroutine cancellation from turning into a Failure result.
                    throw e
                }

                is StreamResetException, is UnknownHostException, is TimeoutException, is javax.net.ssl.SSLException, is NoRouteToHostException
                , is SocketTimeoutException, is java.net.ConnectException -> {
                    // R.string.please_try_later
                    getString(2131887309)
                }

                else -> {
                    // A null message becomes an empty string.
                    e.message ?: ""
                }
            }
            return ApiResult.Failure(
                ApiException(
                    msg
                )
            )
        }
    }


    /**
     * The payload is app.model.AppConfig, written with its full package name because the imported
     * AppConfig is app.api.AppConfig, which supplies getRuntimeState. An unqualified name here
     * would refer to the wrong class.
     */
    private suspend fun realCallList(
        service: String,
        interfaceName: String,
        params: Map<*, *>
    ): ApiResult<app.model.AppConfig?> {
        // Request id for this call's cost record and request.
        val requestId = describe()
        try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            // Raw JSON from the repository, which may be null or empty.
            val json = getRepository().sendServiceRequest(
                RpcRequestBody(
                    service,
                    interfaceName,
                    params
                ),
                requestId
            )
            // Assigned only on a successful parse, because every other branch returns first.
            var result: ApiResponse<app.model.AppConfig>
            if (json.isNullOrEmpty().not()) {
                // The fully qualified model type is also what the parser receives as the data
                // type.
                val type = ParameterizedTypeImpl(ApiResponse::class.java, app.model.AppConfig::class.java)
                // Unchecked cast; only the outer ApiResponse class is checked at run time.
                val apiResp = JsonHelper.fromJson(json!!, type) as ApiResponse<app.model.AppConfig>?
                if (apiResp != null) {
                    result = apiResp
                } else {
                    // Removes the cost record when the reply cannot be parsed.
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
                // An empty reply is logged, and the call fails with -9999 "Response is null".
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
            // Tags the cost record with the parsed code.
            NetCostCollectHelper.setNetBusCode(
                requestId,
                result.code
            )
            // Only the listed codes return inside the when; the rest fall through to the final
            // Failure.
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
                    // The login-expiry dialog opens, and the caller still gets a Failure.
                    LoginExpireDialogHelper.instance.show(result.message)
                    return ApiResult.Failure(
                        ServerException(
                            result.code, result.message
                        )
                    )
                }
            }
            // Failure for any code the when does not list.
            return ApiResult.Failure(
                ServerException(
                    result.code, result.message
                )
            )
        } catch (e: Exception) {
            // The failure log keeps the raw exception message and the params.
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                    buildQuery(
                        params
                    )
                } error: ${e.message}"
            )
            // Maps the exception to the text given to the caller. Network errors read a resource
            // id written as a number literal, so that id must match the generated resource table.
            val msg = when (e) {
                is CancellationException -> {
                    throw e
                }

                is StreamResetException, is UnknownHostException, is TimeoutException, is javax.net.ssl.SSLException, is NoRouteToHostException
                , is SocketTimeoutException, is java.net.ConnectException -> {
                    // R.string.please_try_later
                    getString(2131887309)
                }

                else -> {
                    // Exceptions not listed pass their message through, or an empty string.
                    e.message ?: ""
                }
            }
            return ApiResult.Failure(
                ApiException(
                    msg
                )
            )
        }
    }

    /**
     * Same steps with AppVersionInfo from the commonbase module as the payload.
     */
    private suspend fun realCallAppVersion(
        service: String,
        interfaceName: String,
        params: Map<*, *>
    ): ApiResult<AppVersionInfo?> {
        // The id that keys the cost record.
        val requestId = describe()
        try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            // Sent through the repository, with requestId passed along.
            val json = getRepository().sendServiceRequest(
                RpcRequestBody(
                    service,
                    interfaceName,
                    params
                ),
                requestId
            )
            // Set only when parsing succeeds; every other path returns before it is read.
            var result: ApiResponse<AppVersionInfo>
            if (json.isNullOrEmpty().not()) {
                val type = ParameterizedTypeImpl(ApiResponse::class.java, AppVersionInfo::class.java)
                // The cast does not check the AppVersionInfo type argument at run time.
                val apiResp = JsonHelper.fromJson(json!!, type) as ApiResponse<AppVersionInfo>?
                if (apiResp != null) {
                    result = apiResp
                } else {
                    // A parse failure drops the cost record.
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
                // A null or empty reply ends the call here.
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
            // Records the business code on the cost record.
            NetCostCollectHelper.setNetBusCode(
                requestId,
                result.code
            )
            // No else branch: unlisted codes reach the Failure after the when.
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
                    // The dialog opens with the server's message.
                    LoginExpireDialogHelper.instance.show(result.message)
                    return ApiResult.Failure(
                        ServerException(
                            result.code, result.message
                        )
                    )
                }
            }
            // Failure carrying the server's code and message.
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
            // Cancellation is rethrown, network errors use the numeric resource id, and anything
            // else keeps its message.
            val msg = when (e) {
                is CancellationException -> {
                    throw e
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
                    msg
                )
            )
        }
    }

    /**
     * Same steps with AliTokenConfigInfo as the payload.
     */
    private suspend fun realCallAliToken(
        service: String,
        interfaceName: String,
        params: Map<*, *>
    ): ApiResult<AliTokenConfigInfo?> {
        // Request id shared by the record, the request and the logs.
        val requestId = describe()
        try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            // The request carries the service, the interface and params unchanged.
            val json = getRepository().sendServiceRequest(
                RpcRequestBody(
                    service,
                    interfaceName,
                    params
                ),
                requestId
            )
            // Assigned only from a parse that did not return null.
            var result: ApiResponse<AliTokenConfigInfo>
            if (json.isNullOrEmpty().not()) {
                val type = ParameterizedTypeImpl(ApiResponse::class.java, AliTokenConfigInfo::class.java)
                // Only the ApiResponse class is checked by this cast.
                val apiResp = JsonHelper.fromJson(json!!, type) as ApiResponse<AliTokenConfigInfo>?
                if (apiResp != null) {
                    result = apiResp
                } else {
                    // An unreadable reply drops its cost record.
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
                // An empty reply fails with -9999 and no parse attempt.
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
            // The code goes onto the cost record before routing.
            NetCostCollectHelper.setNetBusCode(
                requestId,
                result.code
            )
            // Unlisted codes fall out of this when to the Failure below.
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
                    // The login-expiry dialog opens with the server's text before the failure is
                    // returned.
                    LoginExpireDialogHelper.instance.show(result.message)
                    return ApiResult.Failure(
                        ServerException(
                            result.code, result.message
                        )
                    )
                }
            }
            // Failure for the remaining codes.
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
            // Same exception mapping as realCallBase, using the numeric resource id.
            val msg = when (e) {
                is CancellationException -> {
                    throw e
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
                    msg
                )
            )
        }
    }



    /**
     * D must be reified so that the TypeToken below can capture its full type. That is why this
     * function is inline, and why everything it calls must be reachable from callers' code.
     */
    suspend inline fun <reified D> realCallData(
        service: String,
        interfaceName: String,
        params: Map<*, *>
    ): ApiResult<D?> {
        // The id for the cost record, the request and both log lines.
        val requestId = describe()
        try {
            // 비용 수집
            NetCostCollectHelper.addNetRecord(
            requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )

            // The body built for this call; params is a star-projected Map, so any key and value
            // types are accepted.
            val rpcRequestBody = RpcRequestBody(service, interfaceName, params)
            // Raw reply JSON, possibly null or empty.
            val result = getRepository().sendServiceRequest(rpcRequestBody, requestId)
            if (!result.isNullOrEmpty()) {
                // The typed parse runs first. If it yields null, the reply is parsed again with
                // data as Any, and that result is kept only when its code is not 12000. Example: a
                // reply with code 15300 and text data, where D is an object type, is picked up by
                // the second parse. A code-12000 reply whose data does not fit D still lands in
                // the null branch.
                when (val apiResponse = JsonHelper.fromJsonType<ApiResponse<D>>(
                    result,
                    // The TypeToken keeps D's own type arguments (a List<X> stays a list of X).
                    ParameterizedTypeImpl(
                        ApiResponse::class.java,
                        object : com.google.gson.reflect.TypeToken<D>() {}.type
                    )
                )
                    // A refusal's data need not have D's shape (code 15300's is text): it is read untyped.
                    ?: JsonHelper.fromJsonType<ApiResponse<D>>(result, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java))?.takeIf { it.code != 12000 }) {
                    // Reached when the typed parse failed and the untyped parse either failed or
                    // reported code 12000.
                    null -> {
                        // 잘못된 net record삭제
                        NetCostCollectHelper.deleteNetRecord(requestId)
                        LogHelper.instance.logError(
                            "NetData", "GsonHelper.fromJson failure service " + service +
                                    " interfaceName " + interfaceName + " params " + buildQuery(
                                params
                            ) + " result: " + result
                        )
                        // A local code of -9999 marks the parse failure.
                        return ApiResult.Failure(ServerException(-9999, "data error"))

                    }

                    else -> {
                        // The code comes from whichever parse succeeded.
                        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)

                        return when (apiResponse.code) {
                            // Reached only through the typed parse, because the fallback parse
                            // drops code 12000, so the data here has D's shape.
                            12000 -> ApiResult.Success(
                                apiResponse.data,
                                apiResponse.message
                            )

                            15001,
                            15004 -> {
                                // The login-expiry dialog opens, and the failure is still
                                // returned.
                                LoginExpireDialogHelper.instance.show(apiResponse.message)
                                ApiResult.Failure(
                                    ServerException(
                                        apiResponse.code,
                                        apiResponse.message
                                    )
                                )
                            }
                            14003->{
                                // 14003 is handed to errorResult.
                                errorResult(apiResponse.code,apiResponse.message)
                            }
                            // The reply's data goes with the error as text (e.g. code 15300's
                            // limit text of a restricted account).
                            else -> ApiResult.Failure(
                                ServerException(
                                    apiResponse.code,
                                    apiResponse.message
                                ).apply { data = apiResponse.data?.let { it as? String ?: JsonHelper.toJson(it) } }
                            )
                        }
                    }
                }
            } else {
                // A null or empty reply fails without a parse, and the cost record keeps no code.
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (e: Exception) {
            // Logged before classification, so cancellation is logged too.
            LogHelper.instance.logError(
                "NetData", "Call failure requestId:" + requestId +
                        " service: " + service + " interfaceName:" +
                        interfaceName + "  params: " + buildQuery(params) + " error: " + e.message
            )

            // Coroutine cancellation is caught with Exception and rethrown. Connection, DNS, TLS
            // and timeout errors, plus StreamResetException and TimeoutException, share one localized message. Any other
            // exception passes its own message, or "" when it has none.
            val errorMessage = when (e) {
                is CancellationException -> throw e
                is StreamResetException, is UnknownHostException,
                is TimeoutException, is SSLException,
                is NoRouteToHostException, is SocketTimeoutException,
                is ConnectException ->   getString(R.string.D_0011)
                else -> e.message ?: ""
            }

            // 발생된 모든 에외를 처리한다
            return ApiResult.Failure(ApiException(errorMessage))
        }
    }

    /**
     * Same inline steps as realCallData, with data fixed to Any, so there is no fallback parse and
     * no data copied onto the error.
     */
    suspend inline fun realCallAny(
          service: String,
        interfaceName: String,
        params: Map<*, *>
    ): ApiResult<Any?> {
        // The id that keys this call.
        val requestId = describe()

        try {
            // Opens the cost record before the request.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val rpcRequestBody = RpcRequestBody(service, interfaceName, params)
            // The reply JSON, checked for null or empty below.
            val result = getRepository().sendServiceRequest(rpcRequestBody, requestId)
            if (!result.isNullOrEmpty()) {
                // A single untyped parse; null means the envelope itself could not be read.
                when (val apiResponse =
                    JsonHelper.fromJsonType<ApiResponse<Any?>>(
                        result,
                        ParameterizedTypeImpl(
                            ApiResponse::class.java,
                            Any::class.java
                        )
                    )) {
                    // An unparsable reply drops the cost record.
                    null -> {
                        // 잘못된 net record삭제
                        NetCostCollectHelper.deleteNetRecord(requestId)
                        LogHelper.instance.logError(
                            "NetData", "GsonHelper.fromJson failure service " + service +
                                    " interfaceName " + interfaceName + " params " + buildQuery(
                                params
                            ) + " result: " + result
                        )
                        // Local failure code for an unreadable reply.
                        return ApiResult.Failure(ServerException(-9999, "data error"))
                    }

                    else -> {
                        // Records the server's code on the cost record.
                        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)

                        // 12000 is Success, the login codes open the dialog, 14003 goes to
                        // errorResult, and the rest fail with the server code.
                        return when (apiResponse.code) {
                            12000 -> ApiResult.Success(
                                apiResponse.data,
                                apiResponse.message
                            )

                            15001,
                            15004 -> {
                                // The dialog shows the server's message.
                                LoginExpireDialogHelper.instance.show(apiResponse.message)
                                ApiResult.Failure(
                                    ServerException(
                                        apiResponse.code,
                                        apiResponse.message
                                    )
                                )
                            }
                            14003->{
                                errorResult(apiResponse.code,apiResponse.message)
                            }
                            else -> ApiResult.Failure(
                                ServerException(
                                    apiResponse.code,
                                    apiResponse.message
                                )
                            )
                        }
                    }
                }
            } else {
                // Empty reply path.
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (e: Exception) {
            // The raw failure is logged with the params before mapping.
            LogHelper.instance.logError(
                "NetData", "Call failure requestId:" + requestId +
                        " service: " + service + " interfaceName:" +
                        interfaceName + "  params: " + buildQuery(params) + " error: " + e.message
            )

            // Cancellation is rethrown, the network errors use D_0011, and the rest keep their
            // message.
            val errorMessage = when (e) {
                is CancellationException -> throw e
                is StreamResetException, is UnknownHostException,
                is TimeoutException, is SSLException,
                is NoRouteToHostException, is SocketTimeoutException,
                is ConnectException ->   getString(R.string.D_0011)
                else -> e.message ?: ""
            }

            // 발생된 모든 에외를 처리한다
            return ApiResult.Failure(ApiException(errorMessage))
        }
    }

    /**
     * Same inline steps with UserResponse as the payload, declared nullable in the envelope.
     */
    suspend inline fun realCallEntity(
        service: String,
        interfaceName: String,
        params: Map<*, *>
    ): ApiResult<UserResponse?> {
        // Request id for the record and the request.
        val requestId = describe()

        try {
            // The cost record must exist before the request so it can be tagged later.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val rpcRequestBody = RpcRequestBody(service, interfaceName, params)
            // Sent through the repository with the same request id.
            val result = getRepository().sendServiceRequest(rpcRequestBody, requestId)
            if (!result.isNullOrEmpty()) {
                // One typed parse; there is no fallback parse as in realCallData.
                when (val apiResponse =
                    JsonHelper.fromJsonType<ApiResponse<UserResponse?>>(
                        result,
                        ParameterizedTypeImpl(
                            ApiResponse::class.java,
                            UserResponse::class.java
                        )
                    )) {
                    // A null parse result removes the cost record.
                    null -> {
                        // 잘못된 net record삭제
                        NetCostCollectHelper.deleteNetRecord(requestId)
                        LogHelper.instance.logError(
                            "NetData", "GsonHelper.fromJson failure service " + service +
                                    " interfaceName " + interfaceName + " params " + buildQuery(
                                params
                            ) + " result: " + result
                        )
                        return ApiResult.Failure(ServerException(-9999, "data error"))

                    }

                    else -> {
                        // Tags the cost record with the code.
                        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)

                        return when (apiResponse.code) {
                            // Success may carry null data, as the nullable envelope type allows.
                            12000 -> ApiResult.Success(
                                apiResponse.data,
                                apiResponse.message
                            )

                            15001,
                            15004 -> {
                                // The login-expiry dialog opens before the failure.
                                LoginExpireDialogHelper.instance.show(apiResponse.message)
                                ApiResult.Failure(
                                    ServerException(
                                        apiResponse.code,
                                        apiResponse.message
                                    )
                                )
                            }
                            14003->{
                                // errorResult handles 14003.
                                errorResult(apiResponse.code,apiResponse.message)
                            }
                            else -> ApiResult.Failure(
                                ServerException(
                                    apiResponse.code,
                                    apiResponse.message
                                )
                            )
                        }
                    }
                }
            } else {
                // Empty or null reply.
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (e: Exception) {
            // The log shows the params and the exception message.
            LogHelper.instance.logError(
                "NetData", "Call failure requestId:" + requestId +
                        " service: " + service + " interfaceName:" +
                        interfaceName + "  params: " + buildQuery(params) + " error: " + e.message
            )
            // Exceptions map to the text returned to the caller.
            val errorMessage = when (e) {
                is CancellationException -> throw e
                is StreamResetException, is UnknownHostException,
                is TimeoutException, is SSLException,
                is NoRouteToHostException, is SocketTimeoutException,
                is ConnectException ->   getString(R.string.D_0011)
                else -> e.message ?: ""
            }

            // 발생된 모든 에외를 처리한다
            return ApiResult.Failure(ApiException(errorMessage))
        }
    }

    /**
     * Same inline steps with LotteryStatusData as the payload.
     */
    suspend inline fun realCallHandle(
        service: String,
        interfaceName: String,
        params: Map<*, *>
    ): ApiResult<LotteryStatusData> {
        // The id for this call's cost record.
        val requestId = describe()
        try {
            // 비용 수집
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )

            val rpcRequestBody = RpcRequestBody(service, interfaceName, params)
            // The reply JSON for this request id.
            val result = getRepository().sendServiceRequest(rpcRequestBody, requestId)
            if (!result.isNullOrEmpty()) {
                // A typed parse with LotteryStatusData as the data type.
                when (val apiResponse =
                    JsonHelper.fromJsonType<ApiResponse<LotteryStatusData>>(
                        result,
                        ParameterizedTypeImpl(
                            ApiResponse::class.java,
                            LotteryStatusData::class.java
                        )
                    )) {
                    // Parse failure: the record is dropped.
                    null -> {
                        // 잘못된 net record삭제
                        NetCostCollectHelper.deleteNetRecord(requestId)
                        LogHelper.instance.logError(
                            "NetData", "GsonHelper.fromJson failure service " + service +
                                    " interfaceName " + interfaceName + " params " + buildQuery(
                                params
                            ) + " result: " + result
                        )
                        return ApiResult.Failure(ServerException(-9999, "data error"))

                    }

                    else -> {
                        // Records the code before routing.
                        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)

                        return when (apiResponse.code) {
                            // Code 12000 gives Success with the server's data and message.
                            12000 -> ApiResult.Success(
                                apiResponse.data,
                                apiResponse.message
                            )

                            15001,
                            15004 -> {
                                // The dialog opens on 15001 or 15004.
                                LoginExpireDialogHelper.instance.show(apiResponse.message)
                                ApiResult.Failure(
                                    ServerException(
                                        apiResponse.code,
                                        apiResponse.message
                                    )
                                )
                            }
                            14003->{
                                // 14003 is delegated to errorResult.
                                errorResult(apiResponse.code,apiResponse.message)
                            }
                            else -> ApiResult.Failure(
                                ServerException(
                                    apiResponse.code,
                                    apiResponse.message
                                )
                            )
                        }
                    }
                }
            } else {
                // Empty reply: the call fails with -9999.
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData", "Call failure requestId:" + requestId +
                        " service: " + service + " interfaceName:" +
                        interfaceName + "  params: " + buildQuery(params) + " error: " + e.message
            )

            // Cancellation is rethrown, and the listed network errors share D_0011.
            val errorMessage = when (e) {
                is CancellationException -> throw e
                is StreamResetException, is UnknownHostException,
                is TimeoutException, is SSLException,
                is NoRouteToHostException, is SocketTimeoutException,
                is ConnectException ->   getString(R.string.D_0011)
                else -> e.message ?: ""
            }

            // 발생된 모든 에외를 처리한다
            return ApiResult.Failure(ApiException(errorMessage))
        }
    }

    /**
     * Each call wraps the response in ApiResponse and turns it into an ApiResult. The four functions
     * differ only in the payload type given to Gson. Exceptions other than cancellation are caught
     * and returned as failures, so callers see a throw only on cancellation.
     */


    suspend fun realCallCountInfo(
        serviceName: String,
        interfaceName: String,
        params: MutableMap<String?, Any?>
    ): ApiResult<CountInfo?> {
        
        // params is a MutableMap that allows null keys, and it reaches RpcRequestBody and
        // buildQuery as given.
        val requestId = describe()
        try {
            // Opens the cost record before the request.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                serviceName,
                interfaceName
            )
            // The repository is fetched once into a local before the request.
            val api = getRepository()
            val rpcRequest = RpcRequestBody(serviceName, interfaceName, params)
            
            // Raw JSON for this request.
            val result = api.sendServiceRequest(rpcRequest, requestId)
            
            // Returns early on a null or empty reply, so result is non-null below.
            if (result.isNullOrEmpty()) {
                LogHelper
                    .logError(tag = "NetData", msg = "result isNullOrEmpty")
                // -9999 with "Response is null" marks an empty reply.
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            
            
            // CountInfo is the data type for the parse.
            val type = ParameterizedTypeImpl(ApiResponse::class.java, CountInfo::class.java)
            
            // GsonHelper is used here rather than JsonHelper, and the declared variable type fixes
            // the generic type of the result.
            val response: ApiResponse<CountInfo?>? = GsonHelper.fromJson(result, type)
            
            
            // Null means the reply could not be read into the envelope.
            if (response == null) {
                // Removes the cost record for the unreadable reply.
                NetCostCollectHelper.deleteNetRecord(requestId)
                val sb = "service $serviceName interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                LogHelper
                    .logError(tag = "NetData", msg = "GsonHelper.fromJson failure $sb")
                // Fails with local code -9999.
                return ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                // Tags the record with the server's code.
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                // Example: code 15004 opens the dialog, and code 14003 returns whatever
                // errorResult gives.
                return when (response.code) {
                    12000 -> {
                        // Success with the server's data, which may be null.
                        ApiResult.Success(response.data, response.message)
                    }
                    
                    15001, 15004 -> {
                        // The login-expiry dialog opens with the server's message.
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                    
                    14003 -> {
                        errorResult(response.code, response.message)
                    }
                    
                    else -> {
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }
            }
            
        } catch (e: Exception) {
            // Logged before cancellation is checked.
            LogHelper.logError(
                tag = "NetData",
                msg = "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${
                    buildQuery(
                        params
                    )
                } error: ${e.message}"
            )
            // network-layer failures get a generic localized message
            val msg = if (e is CancellationException) {
                throw e
            } else if (e is StreamResetException || e is TimeoutException || e is UnknownHostException || e is SocketTimeoutException || e is SSLException
                || e is NoRouteToHostException   || e is ConnectException) {
                // StreamResetException and TimeoutException get the same generic text as the java.net and SSL errors listed with
                // them.
                getString(R.string.m14577)
            } else {
                // Other exceptions keep their message, with null made empty.
                e.message ?: ""
            }
            // Every other caught exception ends as ApiException. Only the message tells which
            // branch produced it.
            return ApiResult.Failure(ApiException(msg))
        }
    }
    
     /**
      * Same steps as realCallCountInfo with UserListHolder as the payload.
      */
     suspend fun realCallUserListHolder(
        serviceName: String,
        interfaceName: String,
        params: MutableMap<String?, Any?>
    ): ApiResult<UserListHolder?> {
         
         // The id that keys this call.
         val requestId = describe()
         try {
             NetCostCollectHelper.addNetRecord(
                 requestId,
                 AppConfig.getRuntimeState(),
                 System.currentTimeMillis(),
                 serviceName,
                 interfaceName
             )
             // The repository, used once for the request.
             val api = getRepository()
             val rpcRequest = RpcRequestBody(serviceName, interfaceName, params)
             
             // Raw reply JSON.
             val result = api.sendServiceRequest(rpcRequest, requestId)
             
             // A null or empty reply fails at once.
             if (result.isNullOrEmpty()) {
                 LogHelper
                     .logError(tag = "NetData", msg = "result isNullOrEmpty")
                 return ApiResult.Failure(ServerException(-9999, "Response is null"))
             }
             // UserListHolder is the data type given to the parser.
             val type = ParameterizedTypeImpl(ApiResponse::class.java, UserListHolder::class.java)
             
             // Parsed with GsonHelper; null means the envelope could not be read.
             val response: ApiResponse<UserListHolder?>? = GsonHelper.fromJson(result, type)
             
             
             if (response == null) {
                 // Drops the cost record for the unreadable reply.
                 NetCostCollectHelper.deleteNetRecord(requestId)
                 val sb = "service $serviceName interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                 LogHelper
                     .logError(tag = "NetData", msg = "GsonHelper.fromJson failure $sb")
                 return ApiResult.Failure(ServerException(-9999, "data error"))
             } else {
                 // Records the code before routing.
                 NetCostCollectHelper.setNetBusCode(requestId, response.code)
                 // Only 12000 succeeds; the other codes fail, and the login codes also open the
                 // dialog.
                 return when (response.code) {
                     12000 -> {
                         ApiResult.Success(response.data, response.message)
                     }
                     
                     15001, 15004 -> {
                         // The dialog shows the server's message.
                         LoginExpireDialogHelper.show(response.message)
                         ApiResult.Failure(ServerException(response.code, response.message))
                     }
                     
                     14003 -> {
                         errorResult(response.code, response.message)
                     }
                     
                     else -> {
                         ApiResult.Failure(ServerException(response.code, response.message))
                     }
                 }
             }
             
         } catch (e: Exception) {
             // The failure log keeps the raw message and the params.
             LogHelper.logError(
                 tag = "NetData",
                 msg = "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${
                     buildQuery(
                         params
                     )
                 } error: ${e.message}"
             )
             // network-layer failures get a generic localized message
             val msg = if (e is CancellationException) {
                 throw e
             } else if (e is StreamResetException || e is TimeoutException || e is UnknownHostException || e is SocketTimeoutException || e is SSLException
                 || e is NoRouteToHostException   || e is ConnectException) {
                 // The listed network errors map to m14577.
                 getString(R.string.m14577)
             } else {
                 e.message ?: ""
             }
             // The caller gets an ApiException with that text.
             return ApiResult.Failure(ApiException(msg))
         }
    }
     
     /**
      * Same steps with MomentPage as the payload.
      */
     suspend fun realCallMomentPage(
        serviceName: String,
        interfaceName: String,
        params: MutableMap<String?, Any?>
    ): ApiResult<MomentPage?> {
         
         // Request id for this call.
         val requestId = describe()
         try {
             NetCostCollectHelper.addNetRecord(
                 requestId,
                 AppConfig.getRuntimeState(),
                 System.currentTimeMillis(),
                 serviceName,
                 interfaceName
             )
             // The repository fetched for the request.
             val api = getRepository()
             val rpcRequest = RpcRequestBody(serviceName, interfaceName, params)
             
             // Reply JSON for this request id.
             val result = api.sendServiceRequest(rpcRequest, requestId)
             
             // An empty or null reply returns a -9999 failure.
             if (result.isNullOrEmpty()) {
                 LogHelper
                     .logError(tag = "NetData", msg = "result isNullOrEmpty")
                 return ApiResult.Failure(ServerException(-9999, "Response is null"))
             }
             // MomentPage is the data type for the parse.
             val type = ParameterizedTypeImpl(ApiResponse::class.java, MomentPage::class.java)
             
             // A null result means the reply's envelope could not be read.
             val response: ApiResponse<MomentPage?>? = GsonHelper.fromJson(result, type)
             
             
             if (response == null) {
                 // Drops the cost record when parsing fails.
                 NetCostCollectHelper.deleteNetRecord(requestId)
                 val sb = "service $serviceName interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                 LogHelper
                     .logError(tag = "NetData", msg = "GsonHelper.fromJson failure $sb")
                 return ApiResult.Failure(ServerException(-9999, "data error"))
             } else {
                 // Tags the record with the server's code.
                 NetCostCollectHelper.setNetBusCode(requestId, response.code)
                 // Example: code 12000 returns Success(data, message), and code 777 returns
                 // Failure(ServerException(777, message)).
                 return when (response.code) {
                     12000 -> {
                         ApiResult.Success(response.data, response.message)
                     }
                     
                     15001, 15004 -> {
                         // The login-expiry dialog opens with the server's message.
                         LoginExpireDialogHelper.show(response.message)
                         ApiResult.Failure(ServerException(response.code, response.message))
                     }
                     
                     14003 -> {
                         errorResult(response.code, response.message)
                     }
                     
                     else -> {
                         ApiResult.Failure(ServerException(response.code, response.message))
                     }
                 }
             }
             
         } catch (e: Exception) {
             // Logged with the params before mapping.
             LogHelper.logError(
                 tag = "NetData",
                 msg = "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${
                     buildQuery(
                         params
                     )
                 } error: ${e.message}"
             )
             // network-layer failures get a generic localized message
             val msg = if (e is CancellationException) {
                 throw e
             } else if (e is StreamResetException || e is TimeoutException || e is UnknownHostException || e is SocketTimeoutException || e is SSLException
                 || e is NoRouteToHostException   || e is ConnectException) {
                 // Network errors use the m14577 string.
                 getString(R.string.m14577)
             } else {
                 e.message ?: ""
             }
             // Returns the mapped text in an ApiException.
             return ApiResult.Failure(ApiException(msg))
         }
    }
     
     /**
      * Same steps with InteractPage as the payload.
      */
     suspend fun realCallInteractPage(
        serviceName: String,
        interfaceName: String,
        params: MutableMap<String?, Any?>
    ): ApiResult<InteractPage?> {
         
         // The id that keys the cost record.
         val requestId = describe()
         try {
             NetCostCollectHelper.addNetRecord(
                 requestId,
                 AppConfig.getRuntimeState(),
                 System.currentTimeMillis(),
                 serviceName,
                 interfaceName
             )
             // The repository for this request.
             val api = getRepository()
             val rpcRequest = RpcRequestBody(serviceName, interfaceName, params)
             
             // Raw reply JSON.
             val result = api.sendServiceRequest(rpcRequest, requestId)
             
             // Null or empty reply check.
             if (result.isNullOrEmpty()) {
                 LogHelper
                     .logError(tag = "NetData", msg = "result isNullOrEmpty")
                 return ApiResult.Failure(ServerException(-9999, "Response is null"))
             }
             // InteractPage is the data type for the parse.
             val type = ParameterizedTypeImpl(ApiResponse::class.java, InteractPage::class.java)
             
             // GsonHelper parse into the envelope.
             val response: ApiResponse<InteractPage?>? = GsonHelper.fromJson(result, type)
             
             
             if (response == null) {
                 // Removes the cost record for an unreadable reply.
                 NetCostCollectHelper.deleteNetRecord(requestId)
                 val sb = "service $serviceName interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                 LogHelper
                     .logError(tag = "NetData", msg = "GsonHelper.fromJson failure $sb")
                 return ApiResult.Failure(ServerException(-9999, "data error"))
             } else {
                 // Records the code before routing.
                 NetCostCollectHelper.setNetBusCode(requestId, response.code)
                 // Routes 12000, the login codes, 14003 and everything else.
                 return when (response.code) {
                     12000 -> {
                         ApiResult.Success(response.data, response.message)
                     }
                     
                     15001, 15004 -> {
                         // The dialog opens with the server's message.
                         LoginExpireDialogHelper.show(response.message)
                         ApiResult.Failure(ServerException(response.code, response.message))
                     }
                     
                     14003 -> {
                         errorResult(response.code, response.message)
                     }
                     
                     else -> {
                         ApiResult.Failure(ServerException(response.code, response.message))
                     }
                 }
             }
             
         } catch (e: Exception) {
             // Logged before classification.
             LogHelper.logError(
                 tag = "NetData",
                 msg = "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${
                     buildQuery(
                         params
                     )
                 } error: ${e.message}"
             )
             // network-layer failures get a generic localized message
             val msg = if (e is CancellationException) {
                 throw e
             } else if (e is StreamResetException || e is TimeoutException || e is UnknownHostException || e is SocketTimeoutException || e is SSLException
                 || e is NoRouteToHostException   || e is ConnectException) {
                 // The listed network errors share m14577.
                 getString(R.string.m14577)
             } else {
                 e.message ?: ""
             }
             // An ApiException with the mapped text.
             return ApiResult.Failure(ApiException(msg))
         }
    }


    /**
     * Sends one RPC and maps the reply to ApiResult.Success only for business code 12000. Every
     * other outcome, including thrown exceptions, comes back as ApiResult.Failure, so callers
     * never see an exception from this method, except cancellation, which is rethrown.
     */
    suspend fun realCallSuspendAliPay(
        service: String,
        interfaceName: String,
        params: Map<String, Any>,
    ): ApiResult<AliPayOrderData> {

        // The id for this payment call's cost record.
        val requestId = describe()
        try {
            // The request body is built before the record is opened, so the recorded start time
            // comes after this step.
            val rpcRequestBody = RpcRequestBody(service, interfaceName, params)

            // Opens the cost record just before the request.
            NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
            // Raw JSON for this request.
            val result = getRepository().sendServiceRequest(rpcRequestBody, requestId)
            // A null or empty reply fails with -9999.
            if (result.isNullOrEmpty()) {
                LogHelper.e("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            } else {
                // AliPayOrderData is the data type for the parse.
                val type = ParameterizedTypeImpl(ApiResponse::class.java, AliPayOrderData::class.java)
                // run is inline, so the return inside it leaves realCallSuspendAliPay itself, and
                // response is non-null after this line.
                val response = JsonHelper.fromJson<ApiResponse<AliPayOrderData>>(result, type)  ?: run {
                    // Drops the record before failing.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.e("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result")
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                }
                // Tags the record with the code.
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                // Only 12000 yields Success.
                return when (response.code) {
                    12000 -> ApiResult.Success(response.data, response.message)
                    15001, 15004 -> {
                        // The login-expiry dialog opens, and the call still fails.
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                    14003 -> {
                        // errorResult produces the result for 14003.
                        errorResult(response.code, response.message)
                    }
                    else -> {
                        // 其他业务错误
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }
            }
        } catch (e: Exception) {
            // Logged first; cancellation is rethrown right after.
            LogHelper.e("NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}")
            // Cancellation is caught here like any other Exception and rethrown, not returned as a
            // failure.
            return when (e) {
                is java.util.concurrent.CancellationException -> throw e
                is java.net.UnknownHostException, is TimeoutException, is SSLException, is SocketTimeoutException, is NoRouteToHostException, is StreamResetException, is ConnectException -> {
                    // Network errors use net_error_please_try_again.
                    ApiResult.Failure(ApiException(getString(R.string.net_error_please_try_again)))
                }

                else -> {
                    // Other exceptions keep their message, or an empty string.
                    ApiResult.Failure(ApiException(e.message ?: ""))
                }
            }

        }

    }

    /**
     * Same steps as realCallSuspendAliPay with WxPayParams as the payload.
     */
    suspend fun realCallSuspendWxPay(
        service: String,
        interfaceName: String,
        params: Map<String, Any>,
    ): ApiResult<WxPayParams> {

        // The id for this call's cost record.
        val requestId = describe()
        try {
            // The body is built before the record is opened.
            val rpcRequestBody = RpcRequestBody(service, interfaceName, params)

            // Opens the cost record with the start time.
            NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
            // Raw reply JSON.
            val result = getRepository().sendServiceRequest(rpcRequestBody, requestId)
            // An empty reply fails at once.
            if (result.isNullOrEmpty()) {
                LogHelper.e("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            } else {
                // WxPayParams is the data type for the parse.
                val type = ParameterizedTypeImpl(ApiResponse::class.java, WxPayParams::class.java)
                // A non-local return from run leaves the function on a parse failure.
                val response = JsonHelper.fromJson<ApiResponse<WxPayParams>>(result, type)  ?: run {
                    // Removes the cost record.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.e("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result")
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                }
                // Records the code.
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                // Code routing for the WeChat payment reply.
                return when (response.code) {
                    12000 -> ApiResult.Success(response.data, response.message)
                    15001, 15004 -> {
                        // The login-expiry dialog opens with the server's message.
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                    14003 -> {
                        errorResult(response.code, response.message)
                    }
                    else -> {
                        // 其他业务错误
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }
            }
        } catch (e: Exception) {
            // Logged before classification.
            LogHelper.e("NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}")
            // The when is the returned value, and its cancellation branch throws instead.
            return when (e) {
                is java.util.concurrent.CancellationException -> throw e
                is java.net.UnknownHostException, is TimeoutException, is SSLException, is SocketTimeoutException, is NoRouteToHostException, is StreamResetException, is ConnectException -> {
                    // Network errors share net_error_please_try_again.
                    ApiResult.Failure(ApiException(getString(R.string.net_error_please_try_again)))
                }

                else -> {
                    ApiResult.Failure(ApiException(e.message ?: ""))
                }
            }

        }

    }

    /**
     * 返回 VipChargeInfo
     */
    suspend fun realCallSuspendVipCharge(
        service: String,
        interfaceName: String,
        params: Map<String, Any>,
    ): ApiResult<VipChargeInfo> {

        // Same steps with VipChargeInfo as the payload. realCallSuspendVipChargeAlt calls straight
        // into this method, so changes here reach both.
        val requestId = describe()
        try {
            // The body is created before the record opens.
            val rpcRequestBody = RpcRequestBody(service, interfaceName, params)

            // Opens the cost record.
            NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
            // Raw JSON for this request.
            val result = getRepository().sendServiceRequest(rpcRequestBody, requestId)
            // An empty reply fails.
            if (result.isNullOrEmpty()) {
                LogHelper.e("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            } else {
                // VipChargeInfo is the data type for the parse.
                val type = ParameterizedTypeImpl(ApiResponse::class.java, VipChargeInfo::class.java)
                // The elvis run returns from the whole function on null.
                val response = JsonHelper.fromJson<ApiResponse<VipChargeInfo>>(result, type) ?: run {
                    // Drops the record for an unreadable reply.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.e("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result")
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                }
                // Tags the record with the server's code.
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                // Routes by code, with Success only for 12000.
                return when (response.code) {
                    12000 -> ApiResult.Success(response.data, response.message)
                    15001, 15004 -> {
                        // The dialog opens on 15001 or 15004.
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                    14003 -> {
                        errorResult(response.code, response.message)
                    }
                    else -> {
                        // 其他业务错误
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }
            }
        } catch (e: Exception) {
            // Failure log with the params.
            LogHelper.e("NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}")
            return when (e) {
                is java.util.concurrent.CancellationException -> throw e
                is java.net.UnknownHostException, is TimeoutException, is SSLException, is SocketTimeoutException, is NoRouteToHostException, is StreamResetException, is ConnectException -> {
                    // The listed network errors share one string.
                    ApiResult.Failure(ApiException(getString(R.string.net_error_please_try_again)))
                }

                else -> {
                    // Other exceptions pass their message through.
                    ApiResult.Failure(ApiException(e.message ?: ""))
                }
            }

        }

    }

    /**
     * 与 realCallSuspendVipCharge 功能相同
     */
    suspend fun realCallSuspendVipChargeAlt(
        service: String,
        interfaceName: String,
        params: Map<String, Any>,
    ): ApiResult<VipChargeInfo> {
        // 直接复用核心实现，日志/错误处理保持一致
        return realCallSuspendVipCharge(service, interfaceName, params)
    }


    /**
     * Sends one RPC and maps it to an ApiResult. Failures never throw: a null or empty body,
     * unparsable JSON, any non-12000 code and any caught exception other than cancellation all
     * come back as ApiResult.Failure; cancellation is rethrown.
     */
    suspend fun realCallFirstChargeRecord(
        service: String,
        interfaceName: String,
        params: Map<String, Any>
    ): ApiResult<FirstChargeRecordInfo> {
        // The id for the cost record and the request.
        val requestId = describe()
        try {
            // The record must exist before it can be tagged or deleted.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            // this@NetData names the same object that a bare getRepository() call would use.
            val result = this@NetData.getRepository().sendServiceRequest(
                RpcRequestBody(service, interfaceName, params),
                requestId
            )
            // A null or empty reply fails with -9999.
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            // FirstChargeRecordInfo is the data type for the parse.
            val apiResponse = JsonHelper.fromJson<ApiResponse<FirstChargeRecordInfo>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, FirstChargeRecordInfo::class.java)
            )
            // Null means the envelope could not be read.
            if (apiResponse == null) {
                // Removes the cost record.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service " + service + " interfaceName " + interfaceName + " params " + this.buildQuery(
                        params
                    ) + " result: " + result
                )
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
            // Records the code before routing.
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            // Example: code 15001 opens the dialog and fails, and code 12000 returns Success with
            // the server's data.
            return when (apiResponse.code) {
                12000 -> {
                    ApiResult.Success(apiResponse.data, apiResponse.message)
                }
                15001, 15004 -> {
                    // The dialog shows the server's message.
                    LoginExpireDialogHelper.show(apiResponse.message)
                    ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                }
                // errorResult supplies the result for 14003.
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
            // Logged before the exception is classified.
            LogHelper.logError(
                "NetData",
                "Call failure requestId:" + requestId +
                        " service: " + service +
                        " interfaceName:" + interfaceName +
                        "  params: " + this.buildQuery(params) +
                        " error: " + e.message
            )
            // The when inside the ApiException builds the message. Its cancellation branch throws,
            // so no Failure is built for a cancelled call.
            return ApiResult.Failure(ApiException(
                when {
                    // java.util.concurrent.CancellationException is also what coroutine
                    // cancellation throws, so catching Exception catches it too. It is rethrown.
                    e is CancellationException -> throw e
                    // Host lookup, routing, connect, timeout and TLS failures, plus StreamResetException and TimeoutException,
                    // all share one localized message. Every other exception carries its own
                    // message, or "" when that is null.
                    e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException ||
                            e is NoRouteToHostException || e is SocketTimeoutException ||
                            e is ConnectException -> getString(2131887309) // network error tip
                    else -> e.message.orEmpty()
                }
            ))
        }
    }

    /**
     * Same steps as realCallFirstChargeRecord with NobleHonorIncreaseData as the payload.
     */
    suspend fun realCallNobleHonorIncrease(
        service: String,
        interfaceName: String,
        params: Map<String, Any>
    ): ApiResult<NobleHonorIncreaseData> {
        // The id for this call.
        val requestId = describe()
        try {
            // Opens the cost record.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            // Raw JSON from the repository.
            val result = this.getRepository().sendServiceRequest(
                RpcRequestBody(service, interfaceName, params),
                requestId
            )
            // Null or empty reply check.
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            // NobleHonorIncreaseData is the data type for the parse.
            val apiResponse = JsonHelper.fromJson<ApiResponse<NobleHonorIncreaseData>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, NobleHonorIncreaseData::class.java)
            )
            // An unreadable reply drops the record and fails.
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
            // Tags the cost record with the server's code.
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            // Code routing, with Success only for 12000.
            return when (apiResponse.code) {
                12000 -> {
                    ApiResult.Success(apiResponse.data, apiResponse.message)
                }
                15001, 15004 -> {
                    // The login-expiry dialog opens with the server's text.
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
            // Failure log with the params.
            LogHelper.logError(
                "NetData",
                "Call failure requestId:" + requestId +
                        " service: " + service +
                        " interfaceName:" + interfaceName +
                        "  params: " + this.buildQuery(params) +
                        " error: " + e.message
            )
            return ApiResult.Failure(ApiException(
                when {
                    // Cancellation is rethrown here too.
                    e is CancellationException -> throw e
                    // The network errors read their text from a numeric resource id, which must
                    // match the generated resource table.
                    e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException ||
                            e is NoRouteToHostException || e is SocketTimeoutException ||
                            e is ConnectException -> getString(2131887309) // network error tip
                    else -> e.message.orEmpty()
                }
            ))
        }
    }

    /**
     * Same steps with PropResData as the payload. realCallPropResAlternate below runs the same
     * body, so each copy has to be edited separately.
     */
    suspend fun realCallPropRes(
        service: String,
        interfaceName: String,
        params: Map<String, Any>
    ): ApiResult<PropResData> {
        // The id for the cost record.
        val requestId = describe()
        try {
            // Opens the record before the request.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            // The reply JSON for this request.
            val result = this.getRepository().sendServiceRequest(
                RpcRequestBody(service, interfaceName, params),
                requestId
            )
            // An empty reply fails with -9999.
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            // PropResData is the data type for the parse.
            val apiResponse = JsonHelper.fromJson<ApiResponse<PropResData>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, PropResData::class.java)
            )
            // A parse failure removes the record.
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
            // Records the server's code.
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            // Routes 12000, the login codes, 14003 and the rest.
            return when (apiResponse.code) {
                12000 -> {
                    ApiResult.Success(apiResponse.data, apiResponse.message)
                }
                15001, 15004 -> {
                    // The dialog opens with the server's message.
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
            // Logged before the mapping.
            LogHelper.logError(
                "NetData",
                "Call failure requestId:" + requestId +
                        " service: " + service +
                        " interfaceName:" + interfaceName +
                        "  params: " + this.buildQuery(params) +
                        " error: " + e.message
            )
            return ApiResult.Failure(ApiException(
                when {
                    // Cancellation is rethrown here too.
                    e is CancellationException -> throw e
                    // Network failures share the numeric string resource.
                    e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException ||
                            e is NoRouteToHostException || e is SocketTimeoutException ||
                            e is ConnectException -> getString(2131887309) // network error tip
                    else -> e.message.orEmpty()
                }
            ))
        }
    }

    /**
     * Same body as realCallPropRes, also reading PropResData.
     */
    suspend fun realCallPropResAlternate(
        service: String,
        interfaceName: String,
        params: Map<String, Any>
    ): ApiResult<PropResData> {
        // The id for this call's record.
        val requestId = describe()
        try {
            // Opens the cost record.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            // Reply JSON for the request.
            val result = this.getRepository().sendServiceRequest(
                RpcRequestBody(service, interfaceName, params),
                requestId
            )
            // A null or empty reply fails at once.
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            // A typed parse into the PropResData envelope.
            val apiResponse = JsonHelper.fromJson<ApiResponse<PropResData>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, PropResData::class.java)
            )
            // Drops the record for an unreadable reply.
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
            // Tags the record with the code.
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            // Only 12000 yields Success.
            return when (apiResponse.code) {
                12000 -> {
                    ApiResult.Success(apiResponse.data, apiResponse.message)
                }
                15001, 15004 -> {
                    // The login-expiry dialog opens.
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
            // Failure log with the params.
            LogHelper.logError(
                "NetData",
                "Call failure requestId:" + requestId +
                        " service: " + service +
                        " interfaceName:" + interfaceName +
                        "  params: " + this.buildQuery(params) +
                        " error: " + e.message
            )
            return ApiResult.Failure(ApiException(
                when {
                    // Cancellation is rethrown here too.
                    e is CancellationException -> throw e
                    // The listed network errors use the numeric string id.
                    e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException ||
                            e is NoRouteToHostException || e is SocketTimeoutException ||
                            e is ConnectException -> getString(2131887309) // network error tip
                    else -> e.message.orEmpty()
                }
            ))
        }
    }

    /**
     * Turns RPC responses into ApiResult. The three realCall methods differ only in the type that data
     * is parsed as, and safeCallString posts a behaviour report under a request id given by the
     * caller. Every Exception raised inside, except cancellation, ends as a returned Failure, never
     * as a throw.
     */


    /**
     * 普通的复杂数据结构
     */
    suspend fun realCallGiftSendResult(
        service: String, interfaceName:
        String, params: Map<String, Any>
    ): ApiResult<RoomGiftSendResult> {
        // The id for this gift-send call.
        val requestId = describe()
        try {
            // Opens the cost record before the request.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(), service, interfaceName
            )
            // Starts as null and is set only by the parse below.
            var response: ApiResponse<RoomGiftSendResult>? = null
            // The body for the request.
            val requestBody = RpcRequestBody(service, interfaceName, params)
            // Raw reply JSON.
            val result = getRepository().sendServiceRequest(requestBody, requestId)
            // Parsing happens only for a non-empty reply; otherwise the else at the end fails with
            // -9999.
            if (!result.isNullOrEmpty()) {

                //标准数据格式
                response = JsonHelper.fromJsonType(
                    result,
                    ParameterizedTypeImpl(
                        ApiResponse::class.java,
                        RoomGiftSendResult::class.java
                    )
                ) as ApiResponse<RoomGiftSendResult>?

                if (response == null) {
                    //返回的数据错误，需要单独处理
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    // Logs the raw reply next to the params for an unreadable reply.
                    LogHelper.instance.logError(
                        "NetData", "GsonHelper.fromJson failure service $service " +
                                "interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                    )
                    // Local code -9999 with "data error".
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                } else {
                    //设置业务需要使用的code
                    NetCostCollectHelper.setNetBusCode(requestId, response.code)

                    //业务处理
                    when (response.code) {
                        // Each branch returns, so the code after this when is never reached.
                        12000 -> {
                            // Success carries the gift-send result and the server's message.
                            return ApiResult.Success(response.data, response.message)
                        }

                        14003 -> {
                            // 14003 goes to errorResult.
                            return errorResult(
                                response.code, response.message
                            )
                        }

                        15001, 15004 -> {
                            //Token 已失效
                            LoginExpireDialogHelper.instance.show(response.message)
                            // The dialog has already opened; the failure keeps the server's code.
                            return ApiResult.Failure(ServerException(response.code, response.message))
                        }

                        else -> {
                            // Any other code fails with the server's code and message.
                            return ApiResult.Failure(ServerException(response.code, response.message))
                        }
                    }

                }
            } else {
                // Empty or null reply path.
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (
            e: Exception
        ) {

            //网络请求出错
            LogHelper.instance.logError(
                "NetData", "Call failure requestId:${requestId} service: $service " +
                        "interfaceName:$interfaceName  params: ${buildQuery(params)} " +
                        "error: ${e.message}"
            )
            // The log above keeps the raw exception message. Only the message handed back to the
            // caller is mapped here. CancellationException is rethrown, transport
            // errors give the shared network_error text, and anything else keeps e.message with
            // null turned into "".
            val message = when (e) {

                is CancellationException -> throw e
                is StreamResetException,
                is UnknownHostException,
                is TimeoutException,
                is java.net.NoRouteToHostException,
                is SSLException, -> {
                    // Stream reset, DNS, timeout, no-route and TLS errors read network_error.
                    getString(R.string.network_error)
                }

                is SocketTimeoutException, is ConnectException -> {
                    // Socket timeout and connect errors read the same network_error text in a
                    // separate branch.
                    getString(R.string.network_error)
                }

                else -> {
                    // Everything else keeps its message, with null made empty.
                    e.message.orEmpty()
                }
            }

            // Returns the mapped text in an ApiException.
            return ApiResult.Failure(ApiException(message))
        }


    }

    /**
     * 普通的复杂数据结构
     */
    suspend fun realCallModel(
        service: String,
        interfaceName:
        String, params: Map<String, Any>
    ): ApiResult<StatusHolder> {
        // Same steps as realCallGiftSendResult with StatusHolder as the payload.
        val requestId = describe()
        try {
            // Opens the cost record.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service, interfaceName
            )
            // Set only when parsing succeeds.
            var response: ApiResponse<StatusHolder>? = null
            val requestBody = RpcRequestBody(service, interfaceName, params)
            // Raw reply JSON.
            val result = getRepository().sendServiceRequest(requestBody, requestId)
            // Non-empty replies are parsed, and empty ones fall to the else at the end.
            if (!result.isNullOrEmpty()) {

                //标准数据格式
                response =
                    JsonHelper.fromJsonType(
                        result,
                        ParameterizedTypeImpl(
                            ApiResponse::class.java, StatusHolder::class.java
                        )
                    ) as ApiResponse<StatusHolder>?

                if (response == null) {
                    //返回的数据错误，需要单独处理
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    // The unreadable reply is logged with the params.
                    LogHelper.instance.logError(
                        "NetData", "GsonHelper.fromJson failure service $service " +
                                "interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                    )
                    // Fails with -9999 "data error".
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                } else {
                    //设置业务需要使用的code
                    NetCostCollectHelper.setNetBusCode(requestId, response.code)

                    //业务处理
                    when (response.code) {
                        // Every branch returns a result, so control never leaves the when
                        // normally.
                        12000 -> {
                            // Success with the StatusHolder data.
                            return ApiResult.Success(response.data, response.message)
                        }

                        14003 -> {
                            // errorResult decides the result for 14003.
                            return errorResult(
                                response.code, response.message
                            )
                        }

                        15001, 15004 -> {
                            //Token 已失效
                            LoginExpireDialogHelper.instance.show(response.message)
                            // The login-expiry failure keeps the server's code.
                            return ApiResult.Failure(ServerException(response.code, response.message))
                        }

                        else -> {
                            // Failure for the remaining codes.
                            return ApiResult.Failure(ServerException(response.code, response.message))
                        }
                    }

                }
            } else {
                // Empty reply: -9999 "Response is null".
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (
            e: Exception
        ) {

            //网络请求出错
            LogHelper.instance.logError(
                "NetData", "Call failure requestId:${requestId} service: $service " +
                        "interfaceName:$interfaceName  params: ${buildQuery(params)} " +
                        "error: ${e.message}"
            )
            // Maps the exception to the text returned to the caller.
            val message = when (e) {

                is CancellationException -> throw e
                is StreamResetException,
                is UnknownHostException,
                is TimeoutException,
                is java.net.NoRouteToHostException,
                is SSLException, -> {
                    // The first group of network errors reads network_error.
                    getString(R.string.network_error)
                }

                is SocketTimeoutException, is ConnectException -> {
                    // Socket timeout and connect errors read the same text.
                    getString(R.string.network_error)
                }

                else -> {
                    // Other exceptions keep their message.
                    e.message.orEmpty()
                }
            }

            return ApiResult.Failure(ApiException(message))
        }


    }

    /**
     * 返回的数据不透明
     */
    suspend fun realCallAnyData(
        service: String,
        interfaceName:
        String, params: Map<String, Any>
    ): ApiResult<Any> {
        // Same steps with data as Any, so a Success holds whatever untyped value the parser built.
        val requestId = describe()
        try {
            // Opens the cost record.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )


            // The request body.
            val requestBody = RpcRequestBody(service, interfaceName, params)
            // Raw reply JSON.
            val result = getRepository().sendServiceRequest(requestBody, requestId)
            // Only a non-empty reply is parsed.
            if (!result.isNullOrEmpty()) {

                //标准数据格式
                var response = JsonHelper.fromJsonType(
                    result,

                    ParameterizedTypeImpl(
                        ApiResponse::class.java,
                        Any::class.java
                    )

                ) as ApiResponse<Any>?

                if (response == null) {
                    //返回的数据错误，需要单独处理
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    // Logs the unreadable reply with the params.
                    LogHelper.instance.logError(
                        "NetData", "GsonHelper.fromJson failure service $service " +
                                "interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                    )
                    // Fails with local code -9999.
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                } else {
                    //设置业务需要使用的code
                    NetCostCollectHelper.setNetBusCode(requestId, response.code)

                    //业务处理
                    when (response.code) {
                        // All branches return.
                        12000 -> {
                            // Success carries the untyped data.
                            return ApiResult.Success(response.data, response.message)
                        }

                        14003 -> {
                            // 14003 is delegated to errorResult.
                            return errorResult(
                                response.code, response.message
                            )
                        }

                        15001, 15004 -> {
                            //Token 已失效
                            LoginExpireDialogHelper.instance.show(response.message)
                            // The failure that follows the login-expiry dialog.
                            return ApiResult.Failure(
                                ServerException(
                                    response.code,
                                    response.message
                                )
                            )
                        }

                        else -> {
                            // Failure with the server's code for the other codes.
                            return ApiResult.Failure(
                                ServerException(
                                    response.code,
                                    response.message
                                )
                            )
                        }
                    }

                }
            } else {
                // Empty reply path.
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (
            e: Exception
        ) {

            //网络请求出错
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:${requestId} service: $service interfaceName:$interfaceName  params: ${
                    buildQuery(
                        params
                    )
                } error: ${e.message}"
            )
            // Cancellation is rethrown, and the listed network errors read network_error.
            val message = when (e) {

                is CancellationException -> throw e
                is StreamResetException,
                is UnknownHostException,
                is TimeoutException,
                is java.net.NoRouteToHostException,
                is SSLException, -> {
                    getString(R.string.network_error)
                }

                is SocketTimeoutException, is ConnectException -> {
                    getString(R.string.network_error)
                }

                else -> {
                    e.message.orEmpty()
                }
            }

            return ApiResult.Failure(ApiException(message))
        }


    }

    /**
     * Posts the list through postBehaviorReport under a request id supplied by the caller. No cost
     * record is opened here, so setNetBusCode and deleteNetRecord act only on a record the caller
     * opened under that id.
     */
    suspend fun safeCallString(requestId: String, list: List<Any>): ApiResult<String> {
        try {
            // Set only by the parse below.
            var response: ApiResponse<String>? = null
            // The whole list goes under the single key data; no service or interface name is
            // given.
            val requestBody =
                RpcRequestBody(params = mapOf<String, Any>("data" to list))
            // Raw reply JSON from the report endpoint.
            val result = getRepository().postBehaviorReport(requestBody)
            // Only a non-empty reply is parsed.
            if (!result.isNullOrEmpty()) {

                //标准数据格式
                response = JsonHelper.fromJsonType(
                    result,
                    ParameterizedTypeImpl(
                        ApiResponse::class.java, String::class.java
                    )
                ) as ApiResponse<String>?
                if (response == null) {
                    //返回的数据错误，需要单独处理
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    // The log carries only the id and the raw reply, because there are no params
                    // to print.
                    LogHelper.instance.logError(
                        "NetData",
                        "safeCall GsonHelper.fromJson failure requestId $requestId result: $result"
                    )
                    // Fails with -9999 "data error".
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                } else {
                    //设置业务需要使用的code
                    NetCostCollectHelper.setNetBusCode(requestId, response.code)

                    //业务处理
                    when (response.code) {
                        // Every branch returns.
                        12000 -> {
                            // Success carries the data as a String.
                            return ApiResult.Success(response.data, response.message)
                        }

                        14003 -> {
                            // errorResult handles 14003.
                            return errorResult(
                                response.code, response.message
                            )
                        }

                        15001, 15004 -> {
                            //Token 已失效
                            LoginExpireDialogHelper.instance.show(response.message)
                            // The dialog has opened, and the call fails with the server's code.
                            return ApiResult.Failure(ServerException(response.code, response.message))
                        }

                        else -> {
                            // Failure with the server's code for the other codes.
                            return ApiResult.Failure(ServerException(response.code, response.message))
                        }
                    }

                }
            } else {
                // The empty reply is logged at warning level.
                LogHelper.instance.logWarn("NetData", "result isNullOrEmpty")
                // Fails with -9999 "Response is null".
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (
            e: Exception
        ) {

            //网络请求出错
            LogHelper.instance.logError(
                "NetData", "Call failure requestId: $requestId error: ${e.message}"
            )
            // NoRouteToHostException is not listed here, so it reaches the else branch and keeps
            // its own message.
            val message = when (e) {

                is CancellationException -> throw e
                is StreamResetException,
                is UnknownHostException,
                is TimeoutException,
                is SSLException, -> {
                    // Stream reset, DNS, timeout and TLS errors read network_error.
                    getString(R.string.network_error)
                }

                is SocketTimeoutException, is ConnectException -> {
                    // Socket timeout and connect errors share the same text.
                    getString(R.string.network_error)
                }

                else -> {
                    // Other exceptions keep their message, or an empty string.
                    e.message.orEmpty()
                }
            }

            // Returns the mapped text in an ApiException.
            return ApiResult.Failure(ApiException(message))
        }
    }
}



    /**
     * Sends one RPC request and maps the backend response code to an [ApiResult].
     */
    private suspend fun NetData.getGiftListCallApi(
        service: String,
        interfaceName: String,
        params: Map<String, Any?>
    ): ApiResult<GiftListResult> {
        // A private top-level extension, callable only from this file. describe, getRepository,
        // buildQuery and errorResult resolve through the NetData receiver.
        val requestId = describe()
        // try is an expression here. The when at the end of the try becomes the returned value,
        // while the early returns inside leave the function directly.
        return try {
            // Opens the cost record before the request.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            // Raw reply JSON for this request.
            val result = getRepository().sendServiceRequest(
                RpcRequestBody(
                    service,
                    interfaceName,
                    params
                ),
                requestId
            )
            // A null or empty reply returns early with -9999.
            if (result.isNullOrEmpty()) {
                LogHelper.instance.logError(
                    "NetData",
                    "result isNullOrEmpty"
                )
                return (ApiResult.Failure(ServerException(-9999, "Response is null")))
            }
            // GiftListResult is the data type for the parse.
            val jsonParse = JsonHelper.fromJsonType<ApiResponse<GiftListResult>>(
                result,
                ParameterizedTypeImpl(
                    ApiResponse::class.java,
                    GiftListResult::class.java
                )
            )
            // Null means the envelope could not be read.
            if (jsonParse == null) {
                // Drops the cost record for the unreadable reply.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(
                        params
                    )} result: $result"
                )
                // Fails with local code -9999 "data error".
                return ApiResult.Failure(
                    ServerException(
                        -9999,
                        "data error"
                    )
                )
            }
            //赋值
            NetCostCollectHelper.setNetBusCode(requestId, jsonParse.code)
            // The value of this when is the value of the try, and so the function's result.
            when (jsonParse.code) {
                12000 -> {
                    // Success with the gift list and the server's message.
                    ApiResult.Success(jsonParse.data, jsonParse.message)
                }
                15001, 15004 -> {
                    // The dialog opens with the server's message, and the failure keeps its code.
                    LoginExpireDialogHelper.show(jsonParse.message)
                    ApiResult.Failure(
                        ServerException(
                            jsonParse.code,
                            jsonParse.message
                        )
                    )
                }
                14003 -> {
                    // 14003 goes to errorResult.
                    errorResult(jsonParse.code, jsonParse.message)
                }
                else -> {
                    // Any other code fails with the server's code.
                    ApiResult.Failure(
                        ServerException(
                            jsonParse.code,
                            jsonParse.message
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Logged before cancellation is checked.
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(
                    params
                )} error: ${e.message}"
            )
            // Coroutine cancellation arrives as a CancellationException and is rethrown.
            // The listed transport, DNS, TLS, timeout and connect errors all share the localized
            // network-error text. Any other exception passes its own message through, or an empty
            // string when that message is null.
            ApiResult.Failure(
                ApiException(
                    if (e is CancellationException) throw e
                    else if (e is StreamResetException
                        || e is UnknownHostException
                        || e is TimeoutException
                        || e is SSLException
                        || e is NoRouteToHostException
                        || e is SocketTimeoutException
                        || e is ConnectException
                    ) getString(R.string.ToastNetworkError)
                    else e.message ?: "")
            )
        }
    }

/**
 * Sends one RPC request and maps the backend response code to an [ApiResult].
 */
private suspend fun NetData.getGiftResource(
        service: String,
        interfaceName: String,
        params: Map<String, Any?>
): ApiResult<Any> {
    // Same steps as getGiftListCallApi with data as Any, so Success holds an untyped value.
    val requestId = describe()
    // The try expression's last value is the result, and the early returns bypass it.
    return try {
        // Opens the cost record.
        NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
        )
        // Raw reply JSON.
        val result = getRepository().sendServiceRequest(
                RpcRequestBody(
                        service,
                        interfaceName,
                        params
                ),
                requestId
        )
        // An empty reply fails with -9999.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError(
                    "NetData",
                    "result isNullOrEmpty"
            )
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // Parsed with Any as the data type.
        val jsonParse = JsonHelper.fromJsonType<ApiResponse<Any>>(
                result,
                ParameterizedTypeImpl(
                        ApiResponse::class.java,
                        Any::class.java
                )
        )
        // Drops the record when the envelope cannot be read.
        if (jsonParse == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(
                            params
                    )} result: $result"
            )
            return ApiResult.Failure(
                    ServerException(
                            -9999,
                            "data error"
                    )
            )
        }
        //赋值
        NetCostCollectHelper.setNetBusCode(requestId, jsonParse.code)
        // This when gives the function's result for every parsed reply.
        when (jsonParse.code) {
            // Success holds the untyped data.
            12000 ->
                ApiResult.Success(jsonParse.data, jsonParse.message)
            15001, 15004 -> {
                // The login-expiry dialog opens with the server's message.
                LoginExpireDialogHelper.show(jsonParse.message)
                ApiResult.Failure(
                        ServerException(
                                jsonParse.code,
                                jsonParse.message
                        )
                )
            }
            14003 -> {
                // errorResult handles 14003.
                errorResult(jsonParse.code, jsonParse.message)
            }
            else -> {
                // Failure with the server's code for the other codes.
                ApiResult.Failure(
                        ServerException(
                                jsonParse.code,
                                jsonParse.message
                        )
                )
            }
        }
    } catch (e: Exception) {
        // Logged before the exception is classified.
        LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                    buildQuery(
                            params
                    )
                } error: ${e.message}"
        )
        // Cancellation is rethrown, and the shared network-error string covers the
        // listed connection failures.
        ApiResult.Failure(
                ApiException(
                    if (e is CancellationException) throw e
                    else if (e is StreamResetException
                        || e is UnknownHostException
                        || e is TimeoutException
                        || e is SSLException
                        || e is NoRouteToHostException
                        || e is SocketTimeoutException
                        || e is ConnectException
                ) {
                        // The network errors read ToastNetworkError.
                        getString(R.string.ToastNetworkError)
                    } else e.message ?: "")
        )
    }
}

/**
 * Sends one RPC request and maps the backend response code to an [ApiResult].
 */
private suspend fun NetData.setGiftSelectNum(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any> {
    // Same steps as getGiftResource with data as Any. Its result is the try expression below.
    val requestId = describe()
    return try {
            // Opens the cost record before the request.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            // Raw reply JSON.
            val result = getRepository().sendServiceRequest(
                RpcRequestBody(
                    service,
                    interfaceName,
                    params
                ),
                requestId
            )
            // A null or empty reply fails at once.
            if (result.isNullOrEmpty()) {
                LogHelper.instance.logError(
                    "NetData",
                    "result isNullOrEmpty"
                )
                return (ApiResult.Failure(
                    ServerException(
                        -9999,
                        "Response is null"
                    )
                ))
            }
            // Parsed with Any as the data type.
            val jsonParse = JsonHelper.fromJsonType<ApiResponse<Any>>(
                result,
                ParameterizedTypeImpl(
                    ApiResponse::class.java,
                    Any::class.java
                )
            )
            // An unreadable reply drops its record.
            if (jsonParse == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(
                        params
                    )} result: $result"
                )
                return ApiResult.Failure(
                    ServerException(
                        -9999,
                        "data error"
                    )
                )
            }
            //赋值
            NetCostCollectHelper.setNetBusCode(requestId, jsonParse.code)
            // The value of this when becomes the return value through the try expression.
            when (jsonParse.code) {
                12000 -> {
                    // Success with the untyped data.
                    ApiResult.Success(jsonParse.data, jsonParse.message)
                }
                15001, 15004 -> {
                    // The dialog opens on 15001 or 15004.
                    LoginExpireDialogHelper.show(jsonParse.message)
                    ApiResult.Failure(
                        ServerException(
                            jsonParse.code,
                            jsonParse.message
                        )
                    )
                }
                14003 -> {
                    // 14003 is delegated to errorResult.
                    errorResult(jsonParse.code, jsonParse.message)
                }
                else -> {
                    // The server's code fails for the other codes.
                    ApiResult.Failure(
                        ServerException(
                            jsonParse.code,
                            jsonParse.message
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Failure log with the params.
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(
                    params
                )} error: ${e.message}"
            )
            // Cancellation is rethrown, and the listed transport errors yield the
            // localized network-error string.
            ApiResult.Failure(
                ApiException(
                    if (e is CancellationException) throw e
                    else if (e is StreamResetException
                        || e is UnknownHostException
                        || e is TimeoutException
                        || e is SSLException
                        || e is NoRouteToHostException
                        || e is SocketTimeoutException
                        || e is ConnectException
                    ) {
                        // The listed network errors share ToastNetworkError.
                        getString(R.string.ToastNetworkError)
                    } else e.message ?: ""
                )
            )
        }
}
