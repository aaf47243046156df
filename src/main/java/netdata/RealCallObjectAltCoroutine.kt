/*
 * Performs one RPC round trip whose payload stays untyped, returning ApiResult<Any?>. A request id
 * from describe() ties the cost record, the repository send and the stored business code together.
 * Decoded replies are dispatched on their code, and null, empty or undecodable replies fail with
 * code -9999. Thrown exceptions other than cancellation are logged and wrapped in an ApiException.
 */
package netdata

import java.util.concurrent.TimeoutException
import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.AppLogger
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
 * Sends one RPC call with an untyped payload and maps replies and exceptions to an ApiResult.
 * Cancellation is rethrown to the caller.
 */
suspend fun NetData.realCallObjectAlt(service: String, interfaceName: String, params: Map<String, Any?>)
        : ApiResult<Any?> {
    val requestId = describe()
    return try {
        // This starts the cost record with the send time, and it is deleted only if decoding
        // returns null.
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)

        val result = getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), requestId)
        if (!result.isNullOrEmpty()) {
            // The type argument is Any, so data keeps whatever generic form JsonHelper builds for
            // it and callers must inspect it themselves.
            val resultObject: ApiResponse<Any?>? = JsonHelper.fromJsonType(result, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java))
            when {
                resultObject == null -> {
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    AppLogger.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result")
                    ApiResult.Failure(ServerException( -9999, "data error"))
                }
                else -> {
                    // The business code is recorded before dispatch, so success and failure
                    // replies alike are tagged with it.
                    NetCostCollectHelper.setNetBusCode(requestId, (resultObject as ApiResponse<Any>).code)
                    // Example: code 14003 goes to errorResult; code 15004 with message m shows the
                    // dialog and fails with ServerException(15004, m); any other code except 12000
                    // fails with a ServerException holding that code and message.
                    when (resultObject.code) {
                        12000 -> {
                            ApiResult.Success(resultObject.data, resultObject.message)
                        }

                        15001, 15004 -> {
                            LoginExpireDialogHelper.show(resultObject.message)
                            ApiResult.Failure(ServerException(resultObject.code, resultObject.message))
                        }

                        14003 -> {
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
            // This branch is reached for a null or empty reply, and it logs only a fixed message
            // without the request details.
            ApiResult.Failure(ServerException( -9999, "Response is null"))
        }
    } catch (e: Exception) {
        // Rethrowing before logging means a cancelled call leaves no error entry and never becomes
        // a failure.
        if (e is CancellationException) throw e
        AppLogger.instance.logError("NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}")

        val message = when {
            // A cancelled call is rethrown above and never reaches this branch.
            e is CancellationException -> ""
            e is StreamResetException || e is UnknownHostException || e is ConnectException ||
                    e is TimeoutException || e is SocketTimeoutException ||
                    e is SSLException || e is NoRouteToHostException -> {
                // Transport errors such as timeouts, TLS failures or unreachable hosts all map to
                // this single string resource.
                getString(2131887309)
            }
            // 其他异常可以给出简单提示
            else -> e.message ?: ""
        }
        // Other exceptions carry their own message, or an empty string when that message is null.
        ApiResult.Failure(ApiException(message))
    }
}
