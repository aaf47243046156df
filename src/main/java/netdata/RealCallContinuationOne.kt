/*
 * Performs a single request against a named service interface and wraps whatever happens in an
 * ApiResult. The steps run in order: a request id from NetData, a cost record opened under that
 * id, the repository send, JSON parsing into ApiResponse, and a switch on the reply's code. The
 * request id is the key shared by the cost record, the business code and every error log line.
 * Only the constructor values are held, so repeated invocations are independent, each getting its
 * own request id. A cancelled call is written to the error log and then rethrown, since the
 * rethrow is evaluated while the Failure's argument is built.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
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
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Runs one RPC call and maps every outcome to an ApiResult; any Exception other than cancellation
 * thrown inside is caught and returned as a Failure.
 */
class RealCallContinuationOne(
    private val serviceName: String,
    private val interfaceName: String,
    private val params: Map<*, *>,
) {
    /**
     * Suspends during the repository send. The result is Success for code 12000, the errorResult
     * value for 14003, and a Failure for anything else.
     */
    suspend operator fun invoke()  : ApiResult<Any> {
        // Declared outside the try so the catch block can include it in its log line; failures
        // inside describe are not caught.
        val requestId = NetData.describe()
        return try {
            // Starts the cost record with the runtime state and the current time; the id lets
            // later steps update or delete it.
            NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), serviceName, interfaceName)
            val result = NetData.getRepository().sendServiceRequest(RpcRequestBody(serviceName, interfaceName, params), requestId)
            // Null and "" are treated alike and produce the -9999 "Response is null" Failure
            // without parsing.
            if (result.isNullOrEmpty()) {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                ApiResult.Failure(ServerException(-9999, "Response is null"))
            } else {
                // The explicit ApiResponse<Any> type leaves data as Any for callers to cast. A
                // null here means parsing failed.
                val response = JsonHelper.fromJson<ApiResponse<Any>>(result, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java))
                if (response == null) {
                    // Deletes the cost record started before the call, so a reply that cannot be
                    // parsed leaves no entry; the full reply text is logged afterwards.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result")
                    ApiResult.Failure(ServerException(-9999, "data error"))
                } else {
                    // Set before choosing a branch, so successful and failing parsed replies alike
                    // carry their code on the cost record.
                    NetCostCollectHelper.setNetBusCode(requestId, response.code)
                    when (response.code) {
                        12000 -> {
                            ApiResult.Success(response.data, response.message)
                        }
                        // Defers to NetData.errorResult and returns its value unchanged, instead
                        // of building a ServerException here.
                        14003 -> {
                            NetData.errorResult(response.code, response.message)
                        }
                        // login expired: show the dialog, then report the failure
                        15001, 15004 -> {
                            LoginExpireDialogHelper.instance.show(response.message)
                            ApiResult.Failure(ServerException(response.code, response.message))
                        }
                        else -> {
                            // A code such as 14001 lands here and is passed on as a Failure with
                            // the server's own code and message.
                            ApiResult.Failure(ServerException(response.code, response.message))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Logs every caught exception, cancellation too, because the rethrow check only runs
            // inside the ApiException argument below.
            LogHelper.instance.logError("NetData",
                "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${e.message}",)
            // Cancellation is rethrown, the listed connection errors get the shared netError
            // text, anything else its own message or empty.
            ApiResult.Failure(
                ApiException(
                    if (e is CancellationException) {
                        // Escapes before any Failure exists, so coroutine cancellation keeps
                        // propagating to the caller.
                        throw e
                    } else {
                        // Each listed network type maps to the same string, so their order is
                        // irrelevant. IllegalStateException("boom") yields "boom", and a null
                        // message yields "".
                        when (e) {
                            is StreamResetException,
                            is UnknownHostException,
                            is TimeoutException,
                            is SSLException,
                            is NoRouteToHostException,
                            is SocketTimeoutException,
                            is ConnectException,
                            -> getString(R.string.netError)
                            else -> e.message ?: ""
                        }
                    },
                )
            )
        }
    }
}
