/*
 * Sends one RPC for a service and interface through NetData's repository as a suspend call, and
 * turns the raw JSON reply into an ApiResult whose data is typed Any. A request id is taken first
 * and keys the cost record opened before sending, the business code stored after parsing, and the
 * removal of that record when parsing fails. Empty replies, unparseable replies and any code other
 * than 12000 become Failure values. Thrown exceptions are logged and turned into an ApiException
 * message, except cancellation, which is rethrown.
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
 * RPC call for Object type using Kotlin Coroutines
 */
suspend fun NetDataRealCallObjectCoroutine(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?>,
): ApiResult<Any> {

    // The same id goes to the repository, to each NetCostCollectHelper call and to the failure
    // log, so they all refer to the same request.
    val requestId = NetData.describe()
    
    // The try is an expression: the value of the when, or the Failure built in the catch, is what
    // the function returns. The checks below leave early with an explicit return.
    return try {
        // The record is stamped with the current time before the request goes out. Because it sits
        // inside the try, an exception thrown here is also caught and turned into a Failure.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName
        )

        val result = NetData.getRepository().sendServiceRequest(
            RpcRequestBody(
                serviceName = serviceName,
                interfaceName = interfaceName,
                params = params,
            ),
            requestId
        )
        
        // A null or empty body returns code -9999 without deleting the cost record, unlike the
        // parse failure below.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        
        // Generic arguments are erased at runtime, so ParameterizedTypeImpl gives the parser the
        // full ApiResponse<Any> type explicitly.
        val response = JsonHelper.fromJsonType<ApiResponse<Any>>(
            result, ParameterizedTypeImpl(
                ApiResponse::class.java,
                Any::class.java
            )
        )
        
        // A parse failure logs the raw body and the query built from params, drops the cost record
        // and also reports -9999.
        if (response == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.logError(
                "NetData",
                "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${
                    NetData.buildQuery(params)
                } result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        
        NetCostCollectHelper.setNetBusCode(requestId, response.code)
        
        // For example, code 15004 shows the login-expired dialog with the server message and
        // returns Failure(ServerException(15004, message)). Any unlisted code returns the same
        // kind of Failure but shows no dialog.
        when (response.code) {
            // success
            12000 -> {
                ApiResult.Success(response.data, response.message)
            }
            
            // login expired
            15001, 15004 -> {
                LoginExpireDialogHelper.show(response.message)
                ApiResult.Failure(ServerException(response.code, response.message))
            }
            
            14003 -> {
                // Whatever NetData.errorResult builds for 14003 is returned as it is.
                NetData.errorResult(response.code, response.message)
            }
            
            else -> {
                ApiResult.Failure(ServerException(response.code, response.message))
            }
        }
        
    } catch (e: Exception) {
        // Logging runs before the cancellation check, so a cancelled call is logged as well.
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${
                NetData.buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        
        val errorMsg = when {
            // Catching Exception also catches coroutine cancellation; it is rethrown so the
            // coroutine terminates instead of returning a Failure.
            e is CancellationException -> throw e
            // These network and transport exceptions all map to the localized GlobalRetry text;
            // for example, a SocketTimeoutException yields Failure(ApiException(GlobalRetry
            // text)).
            e is StreamResetException || 
            e is UnknownHostException || 
            e is TimeoutException || 
            e is SSLException || 
            e is NoRouteToHostException || 
            e is SocketTimeoutException || 
            e is ConnectException -> getString(R.string.GlobalRetry)
            else -> e.message ?: ""
        }
        
        // Any other exception keeps its own message, or becomes an empty string when its message
        // is null.
        ApiResult.Failure(ApiException(errorMsg))
    }
}
