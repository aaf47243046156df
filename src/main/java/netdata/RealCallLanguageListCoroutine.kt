/*
 * Sends one RPC request through the NetData repository and turns the raw JSON reply into an
 * ApiResult of LanguageListResponse. A cost record is opened under a fresh request id before
 * sending, tagged with the reply's business code once parsed, and deleted only when parsing yields
 * null. The code picks the outcome: 12000 succeeds, 15001 and 15004 also show the login-expire
 * dialog, 14003 goes to NetData.errorResult, and other codes become a ServerException failure.
 * Exceptions other than cancellation are caught and mapped to an ApiException with the
 * network-error string or the exception message.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.LogHelper
import app.log.JsonHelper
import app.model.LanguageListResponse
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import com.solvotec.commonbase.R
import java.util.concurrent.TimeoutException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

suspend fun realCallLanguageListCoroutine(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?>,
): ApiResult<LanguageListResponse> {
    // Taken before the try so the catch block can log the same id; it also keys every
    // NetCostCollectHelper call and travels with the request into sendServiceRequest.
    val requestId = NetData.describe()
    return try {
        // The record is created before sending, stamped with the current wall-clock time, so
        // setNetBusCode or deleteNetRecord can find it later.
        NetCostCollectHelper.addNetRecord(
            requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), serviceName, interfaceName
        )
        val repository = NetData.getRepository()
        val request = RpcRequestBody(serviceName, interfaceName, params)

        // ✅ 协程中直接调用函数挂起，不需要 .await()
        val result = repository.sendServiceRequest(request, requestId)

        // A null or empty body never reaches the parser; it becomes a -9999 failure and the cost
        // record stays in place.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            // The generic argument is erased at runtime, so ApiResponse<LanguageListResponse> is
            // built by hand; a null result means the body could not be read as that shape.
            val apiResponse: ApiResponse<LanguageListResponse>? = JsonHelper.fromJsonType(
                result,
                ParameterizedTypeImpl(
                    ApiResponse::class.java,
                    LanguageListResponse::class.java
                )
            )
            if (apiResponse == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result")
                ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
                when (apiResponse.code) {
                    12000 -> ApiResult.Success(apiResponse.data, apiResponse.message)
                    15001, 15004 -> {
                        LoginExpireDialogHelper.instance.show(apiResponse.message)
                        ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                    }
                    14003 -> {
                        NetData.errorResult(apiResponse.code, apiResponse.message)
                    }
                    else -> ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                }
            }
        }
    } catch (e: Exception) {
        LogHelper.instance.logError("NetData", "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${e.message}")
        // Coroutines signal cancellation with this same exception type, so it is rethrown instead
        // of becoming a Failure; the log line above still runs for it.
        val errStr = if (e is CancellationException) throw e
        else if (e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException || e is NoRouteToHostException || e is SocketTimeoutException || e is ConnectException) app.log.getString(
            R.string.network_error
        )
        else e.message ?: ""
        // Example: a SocketTimeoutException gives the localized network_error text, while an
        // exception with a null message gives an ApiException with an empty string.
        ApiResult.Failure(ApiException(errStr))
    }
}
