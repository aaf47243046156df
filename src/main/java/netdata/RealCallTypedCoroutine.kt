/*
 * Holds three RPC wrappers that share one pipeline: open a cost record, send an RpcRequestBody
 * through the repository, parse the reply as ApiResponse of a fixed payload type, and map its
 * business code to an ApiResult. RealCallTypedCoroutine returns RelationCheckInviteResult, the
 * top-level realCallTyped returns VoteOptionsResponse, and the NetData extension realCallTyped
 * returns RoomMysticCuriousNumInfo. Each variant rethrows cancellation and turns other caught
 * exceptions into ApiException failures, substituting a string resource for network-level
 * failures. The two functions draw a fresh requestId per call, while the class fixes one per
 * instance.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.RelationCheckInviteResult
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
import app.log.AppLogger
import app.model.VoteOptionsResponse

/**
 * Runs one RPC and maps every outcome to an ApiResult; no Exception other than cancellation
 * escapes invoke.
 */
internal class RealCallTypedCoroutine(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>
) {

    /**
     * Created with the instance; every cost record, request and log line of this object uses it.
     */
    val requestId = NetData.describe()

    suspend fun invoke(): ApiResult<RelationCheckInviteResult?> {
        try {
            // Stamped with the current time before the request; later steps find the record again
            // only through requestId.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val result = NetData.getRepository() .sendServiceRequest(
                RpcRequestBody(service, interfaceName, params),
                requestId
            )
            // An empty or null reply skips parsing and cost tagging, returning
            // ServerException(-9999, "Response is null").
            if (!result.isNullOrEmpty()) {
                // Passes ApiResponse with RelationCheckInviteResult as its type argument so
                // parsing fills data with that class despite erasure.
                val typeRef = ParameterizedTypeImpl(ApiResponse::class.java, RelationCheckInviteResult::class.java)
                val any: ApiResponse<RelationCheckInviteResult?>? = JsonHelper.fromJsonType(result, typeRef)
                if (any == null) {
                    // Parse failure is the only path that drops the cost record before returning
                    // -9999 "data error".
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError(
                        "NetData",
                        "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result"
                    )
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                }
                // Tagged after a successful parse whichever code follows, so non-12000 replies are
                // still recorded with their code.
                NetCostCollectHelper.setNetBusCode(requestId, any.code)
                // Server business codes: 12000 is success, 15001/15004 show the login-expired dialog
                return when (any.code) {
                    12000 -> ApiResult.Success(any.data, any.message)
                    15001, 15004 -> {
                        LoginExpireDialogHelper.instance.show(any.message)
                        ApiResult.Failure(ServerException(any.code, any.message))
                    }
                    // The value for 14003 is whatever NetData.errorResult builds from the code and
                    // message.
                    14003 -> NetData.errorResult(
                        any.code,
                        any.message
                    )
                    else -> ApiResult.Failure(ServerException(any.code, any.message))
                }
            } else {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (exception: Exception) {
            // Runs before the type check, so cancelled calls are also logged.
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${exception.message}"
            )
            // Cancellation is rethrown; connection-level failures get the shared retry
            // text instead of the raw exception message.
            val errorMessage = when (exception) {
                is CancellationException -> throw exception
                is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException,
                is NoRouteToHostException, is SocketTimeoutException, is ConnectException ->
                    getString(R.string.network_error_please_try_again)
                else -> exception.message ?: ""
            }
            // For example an UnknownHostException gives an ApiException with the retry text, and
            // an IllegalStateException with a null message gives ApiException("").
            return ApiResult.Failure(
                ApiException(
                    errorMessage
                )
            )

        }
    }
}

/**
 * Suppresses the static-analysis warning about catching the broad Exception type, which the catch
 * below relies on to turn failures into results.
 */
@Suppress("TooGenericExceptionCaught")
internal suspend fun realCallTyped(
    service: String,
    interfaceName: String,
    params: Map<String, Any?> = HashMap()
): ApiResult<VoteOptionsResponse> {
    // A new id per call, unlike the class variants that fix one per instance.
    val requestId = describe()
    // The whole try/catch is the returned expression, so the last value of each branch is the
    // result.
    return try {
        // Opened before the request, so a throw during sending still leaves a started record
        // behind.
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
        val bodyOrigin = RpcRequestBody(service, interfaceName, params)
        val result = repository.sendServiceRequest(bodyOrigin, requestId)
        if (result.isNullOrEmpty()) {
            AppLogger.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {

            val type = ParameterizedTypeImpl(
                ApiResponse::class.java,
                VoteOptionsResponse::class.java
            )
            val response =
                JsonHelper.fromJsonType<ApiResponse<VoteOptionsResponse>>(result, type)
            if (response == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                AppLogger.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result")
                ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                // For example code 40000 with message m falls to else and returns
                // ServerException(40000, m); 14003 goes to errorResult instead.
                when (response.code) {
                    12000 -> ApiResult.Success(response.data, response.message)
                    15001, 15004 -> {
                        LoginExpireDialogHelper.instance.show(response.message)
                        val responseMsg = response.message
                        ApiResult.Failure(ServerException(response.code, responseMsg))
                    }
                    14003 -> errorResult(response.code, response.message)
                    else -> {
                        val responseMsg = response.message
                        ApiResult.Failure(ServerException(response.code, responseMsg))
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Rethrown before the log call, so unlike the class variants, a cancelled call writes no
        // failure log here.
        if (e is CancellationException) throw e
        AppLogger.instance.logError("NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}")
        // Cancellation is rethrown above. The listed network types share one string, and
        // anything else uses its own message or "".
        val msg: String = if (e !is CancellationException) {
            when (e) {
                is StreamResetException,
                is UnknownHostException,
                is TimeoutException,
                is SSLException,
                is NoRouteToHostException,
                is SocketTimeoutException,
                is ConnectException -> {
                    // common network error text
                    getString(2131887309)
                }

                else -> {
                    e.message ?: ""
                }
            }
        } else {
            ""
        }
        // Every non-cancellation exception ends here as a Failure, so callers only see a thrown
        // exception on cancellation.
        ApiResult.Failure(ApiException(msg))
    }
}

/**
 * Extension on NetData returning RoomMysticCuriousNumInfo. Because it is inline and suspend, its
 * body is copied into each suspending caller. It uses early returns instead of one expression, and
 * shows the login dialog from separate 15001 and 15004 branches with identical effects.
 */
suspend inline fun NetData.realCallTyped(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?> = emptyMap()
): ApiResult<app.model.RoomMysticCuriousNumInfo> {
    // Drawn fresh on each call.
    val requestId = describe()
    try {
        app.helper.NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName
        )
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(
                serviceName,
                interfaceName,
                params
            ), requestId
        )
        // An empty reply returns early, leaving the cost record without a business code.
        if (result.isNullOrEmpty()) {
            LogHelper.logError(
                "NetData",
                "result isNullOrEmpty"
            )
            return ApiResult.Failure(
                ServerException(
                    -9999,
                    "Response is null"
                )
            )
        }

        // The explicit type argument and the ParameterizedTypeImpl both name
        // ApiResponse<RoomMysticCuriousNumInfo>, which the parser needs at runtime.
        val data = JsonHelper.fromJsonType<ApiResponse<app.model.RoomMysticCuriousNumInfo>>(
            result,
            ParameterizedTypeImpl(
                ApiResponse::class.java,
                app.model.RoomMysticCuriousNumInfo::class.java
            )
        )
        return if (data == null) {
            // Deleted only on parse failure, as in the other variants.
            app.helper.NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.logError(
                "NetData",
                "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${buildQuery(params)} result: $result"
            )
            ApiResult.Failure(
                ServerException(
                    -9999,
                    "data error"
                )
            )
        } else {
            app.helper.NetCostCollectHelper.setNetBusCode(
                requestId,
                data.code
            )
            // For example data.code 15004 with message m shows m, then returns
            // ServerException(15004, m).
            when (data.code) {
                12000 -> {
                    ApiResult.Success(data.data, data.message)
                }
                15001 -> {
                    LoginExpireDialogHelper.show(data.message)
                    ApiResult.Failure(ServerException(data.code, data.message))
                }
                15004 -> {
                    LoginExpireDialogHelper.show(data.message)
                    ApiResult.Failure(ServerException(data.code, data.message))
                }
                // 14003 gets whatever errorResult returns for its code and message.
                14003 -> {
                    errorResult(
                        data.code,
                        data.message
                    )
                }
                else -> {
                    ApiResult.Failure(
                        ServerException(
                            data.code,
                            data.message
                        )
                    )
                }
            }
        }
    } catch (e: Exception) {
        // Logged before the cancellation check below, so cancelled calls are logged here too.
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: ${serviceName} interfaceName:${interfaceName}  params: ${
                buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        // Cancellation is rethrown. Every listed exception type gets the
        // network_unreachable string, and any other exception supplies its own message, or "" if
        // that is null.
        val msg = if (e is CancellationException) {
            throw e
        } else if ((e is StreamResetException
                || e is UnknownHostException
                || e is TimeoutException
                || e is SSLException
                || e is NoRouteToHostException
                || e is SocketTimeoutException
                || e is ConnectException)
        ) {
            // This variant uses network_unreachable, while the class variants use
            // network_error_please_try_again.
            app.log.getString(R.string.network_unreachable)
        } else {
            e.message?:""
        }
        // A null message makes an ApiException with empty text.
        return ApiResult.Failure(
            ApiException(
                msg
            )
        )
    }
}
