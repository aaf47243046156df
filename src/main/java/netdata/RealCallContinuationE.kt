/*
 * Sends one RPC request through the NetData repository, parses the JSON reply into an ApiResponse
 * and maps its code to an ApiResult. A request id from NetData.describe ties together the cost
 * record opened in NetCostCollectHelper, the business code set on it later and every log line.
 * Code 12000 becomes Success, and codes 15001 and 15004 also raise the login-expire dialog. A
 * thrown exception becomes a Failure carrying either localized network text or the exception's own
 * message.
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
 * Runs one RPC call and turns every outcome into an ApiResult; any Exception other than
 * cancellation is caught and returned as a Failure, so invoke throws only on cancellation.
 */
class RealCallContinuationE(private val serviceName: String, private val interfaceName: String, private val params: Map<String, Any?>) {
    suspend operator fun invoke(): ApiResult<Any> {
        // The id is taken before the try so the catch block can still put it in its log line.
        val requestId = NetData.describe()
        try {
            // The cost record is opened before the request goes out, and the later
            // NetCostCollectHelper calls find it by the same requestId.
            NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), serviceName, interfaceName)

            val result = NetData.getRepository().sendServiceRequest(RpcRequestBody(serviceName, interfaceName, params), requestId)
            // A null or empty body never reaches the parser and returns a Failure with code -9999.
            return if (!result.isNullOrEmpty()) {

                val apiResp = JsonHelper.fromJsonType<ApiResponse<Any>>(result, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java))
                if (null == apiResp) {
                    // An unparseable body drops the cost record and logs the raw text with the
                    // query built from params.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service " + serviceName + " interfaceName " + interfaceName + " params " + NetData.buildQuery(params) + " result: " + result)
                    ApiResult.Failure(ServerException(-9999, "data error"))
                } else {
                    NetCostCollectHelper.setNetBusCode(requestId, apiResp.code)
                    // Example: code 15001 shows the dialog with the server message, then returns
                    // Failure(ServerException(15001, message)); a code such as 13000 falls to
                    // else, with the same Failure shape but no dialog.
                    when (apiResp.code) {
                        12000 -> ApiResult.Success(apiResp.data, apiResp.message)
                        14003 -> {
                            // For this code the result comes from NetData.errorResult instead of
                            // being built here.
                            NetData.errorResult(apiResp.code, apiResp.message)
                        }
                        15001, 15004 -> {
                            LoginExpireDialogHelper.instance.show(apiResp.message)
                            ApiResult.Failure(ServerException(apiResp.code, apiResp.message))
                        }
                        else -> ApiResult.Failure(ServerException(apiResp.code, apiResp.message))
                    }
                }
            } else {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (ex: Exception) {
            LogHelper.instance.logError("NetData", "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${ex.message}")
            // Cancellation is rethrown, while known network errors get the localized
            // disconnected text.
            val message = if (ex is CancellationException) {
                // Kotlin's coroutine CancellationException is this same java.util.concurrent type,
                // so a cancelled coroutine ends here rather than returning a value.
                throw ex
            } else {
                when (ex) {
                    is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException, is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> {
                        getString(R.string.message_network_disconnected)
                    }
                    else -> {
                        // Any other exception keeps its own text, or an empty string when its
                        // message is null.
                        ex.message ?: ""
                    }
                }
            }
            return ApiResult.Failure(ApiException(message))
        }
    }
}
