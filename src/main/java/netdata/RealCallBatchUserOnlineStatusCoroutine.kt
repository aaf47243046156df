/*
 * Performs one RPC round trip and turns its outcome into an
 * ApiResult<BatchUserOnlineStatusResult>. The id from describe() links the cost record opened by
 * NetCostCollectHelper, the repository send and the business code stored later. A non-empty reply
 * is decoded into ApiResponse and dispatched on its code. A null, empty or undecodable reply
 * becomes a ServerException with code -9999. Any other thrown Exception is logged and becomes an
 * ApiException, while cancellation is rethrown.
 */
package netdata

import java.util.concurrent.TimeoutException
import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.model2.BatchUserOnlineStatusResult
import app.net.ApiException
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import app.dialog.LoginExpireDialogHelper
import app.log.JsonHelper
import app.net.ParameterizedTypeImpl
import app.log.getString
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Sends one RPC call whose data decodes as BatchUserOnlineStatusResult. Every outcome, thrown
 * exceptions included, becomes an ApiResult, except cancellation, which is rethrown.
 */
suspend fun NetData.realCallBatchUserOnlineStatus(service: String, interfaceName: String, params: Map<String, Any?>)
        : ApiResult<BatchUserOnlineStatusResult> {
    val requestId = describe()
    return try {
        // The record is opened before sending, with the current time, and only the decode-failure
        // branch below deletes it.
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)

        val result = getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), requestId)
        if (!result.isNullOrEmpty()) {
            // ParameterizedTypeImpl passes the full generic type, so the data field is decoded as
            // BatchUserOnlineStatusResult.
            val resultObject: ApiResponse<BatchUserOnlineStatusResult>? = JsonHelper.fromJsonType(result, ParameterizedTypeImpl(ApiResponse::class.java, BatchUserOnlineStatusResult::class.java))
            when {
                resultObject == null -> {
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    AppLogger.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result")
                    ApiResult.Failure(ServerException( -9999, "data error"))
                }

                else -> {
                    // The code is stored before branching, so every decoded reply records its code
                    // whichever branch follows.
                    NetCostCollectHelper.setNetBusCode(requestId, (resultObject as ApiResponse<Any>).code)
                    // Example: code 12000 gives Success(data, message); 15004 with message m shows
                    // the dialog with m and gives Failure(ServerException(15004, m)); an unlisted
                    // code such as 20000 gives Failure(ServerException(20000, message)).
                    when (resultObject.code) {
                        12000 -> {
                            ApiResult.Success(resultObject.data, resultObject.message)
                        }

                        15001, 15004 -> {
                            LoginExpireDialogHelper.show(resultObject.message)
                            ApiResult.Failure(ServerException(resultObject.code, resultObject.message))
                        }

                        14003 -> {
                            // Only 14003 is handed to errorResult, and its result is returned
                            // unchanged.
                            errorResult(resultObject.code, resultObject.message)
                        }

                        else -> {
                            ApiResult.Failure(ServerException(resultObject.code, resultObject.message))
                        }
                    }
                }
            }
        } else {
            AppLogger.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException( -9999, "Response is null"))
        }
    } catch (e: Exception) {
        // This check comes first so that coroutine cancellation, which on the JVM is this
        // exception type, propagates without being logged or wrapped.
        if (e is CancellationException) throw e
        AppLogger.instance.logError("NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}")

        val message = when {
            e is CancellationException -> ""
            e is StreamResetException || e is UnknownHostException || e is ConnectException ||
                    e is TimeoutException || e is SocketTimeoutException ||
                    e is SSLException || e is NoRouteToHostException -> {
                // Transport failures (reset streams, unknown hosts, refused connections, timeouts,
                // TLS errors and missing routes) all share this one string resource instead of
                // their raw message.
                getString(2131887309)
            }
            // 其他异常可以给出简单提示
            else -> e.message ?: ""
        }
        ApiResult.Failure(ApiException(message))
    }
}
