/*
 * Performs one RPC round trip and turns its outcome into an ApiResult<BindMobileResult>. One
 * request id from describe() is shared by the cost record, the repository send and the stored
 * business code. Replies are decoded into ApiResponse and dispatched on their code, and null,
 * empty or undecodable replies yield ServerException(-9999). Thrown exceptions are logged first;
 * then cancellation is rethrown and the rest become an ApiException.
 */
package netdata

import java.util.concurrent.TimeoutException
import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.model.BindMobileResult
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
 * Sends one RPC call whose data decodes as BindMobileResult. Every reply and every thrown
 * exception ends as an ApiResult, except cancellation, which is rethrown.
 */
suspend fun NetData.realCallBindMobile(service: String, interfaceName: String, params: Map<String, Any?>)
: ApiResult<BindMobileResult> {
    val requestId = describe()
    return try {
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)

        val result = getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), requestId)
        // A null or empty reply skips decoding and goes to the -9999 failure at the end.
        if (!result.isNullOrEmpty()) {
            val resultObject: ApiResponse<BindMobileResult>? = JsonHelper.fromJsonType(result, ParameterizedTypeImpl(ApiResponse::class.java, BindMobileResult::class.java))
            when {
                // When decoding yields null, the cost record is dropped and the raw reply is
                // logged with the service, interface and query.
                resultObject == null -> {
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    AppLogger.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result")
                    ApiResult.Failure(ServerException( -9999, "data error"))
                }

                else -> {
                    NetCostCollectHelper.setNetBusCode(requestId, (resultObject as ApiResponse<Any>).code)
                    // Example: code 15001 with message m shows the dialog with m and returns
                    // Failure(ServerException(15001, m)), while code 12000 returns Success(data,
                    // message).
                    when (resultObject.code) {
                        12000 -> {
                            ApiResult.Success(resultObject.data, resultObject.message)
                        }

                        15001, 15004 -> {
                            LoginExpireDialogHelper.show(resultObject.message)
                            ApiResult.Failure(ServerException(resultObject.code, resultObject.message))
                        }

                        14003 -> {
                            // errorResult is used only for 14003, and its result is returned as
                            // is.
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
        AppLogger.instance.logError("NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}")

        val message = when {
            // Cancellation reaches this branch only after the log line above has been written, and
            // it then propagates to the caller instead of becoming a failure.
            e is CancellationException -> throw e
            e is StreamResetException || e is UnknownHostException || e is ConnectException ||
                    e is TimeoutException || e is SocketTimeoutException ||
                    e is SSLException || e is NoRouteToHostException -> {
                // Network-level exceptions get one fixed string resource rather than their own
                // message.
                getString(2131887309)
            }

            // 其他异常可以给出简单提示
            else -> e.message ?: ""
        }
        // A null exception message turns into an empty string, so the failure always carries a
        // non-null message.
        ApiResult.Failure(ApiException(message))
    }
}
