/*
 * Performs the same RPC round trip as the other call helpers, but parses the reply's data as
 * RoomTopicData. A request id is drawn first and links the cost record opened before sending, the
 * business code saved once parsing succeeds, and the deletion of that record when parsing fails.
 * Empty or unparseable replies and non-success codes produce Failure values. Exceptions are logged
 * and converted into an ApiException message, and cancellation is rethrown.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.RoomTopicData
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
 * RPC call for RoomTopicData type using Kotlin Coroutines
 */
suspend fun NetDataRealCallOtherCoroutine(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?>,
): ApiResult<RoomTopicData> {

    // One id ties together the repository call, every NetCostCollectHelper call and the failure
    // log for this request.
    val requestId = NetData.describe()
    
    // The value of the try expression, either the when branch or the catch Failure, is the
    // function's return value. The early exits below use return instead.
    return try {
        // Runs inside the try, so if recording throws, the call ends in the catch with a Failure
        // and no request is sent.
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
        
        // A null or empty body fails with -9999, and the cost record stays in place here.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        
        // Because of type erasure, ParameterizedTypeImpl is what tells the parser that data should
        // be built as RoomTopicData.
        val response = JsonHelper.fromJsonType<ApiResponse<RoomTopicData>>(
            result, ParameterizedTypeImpl(
                ApiResponse::class.java,
                RoomTopicData::class.java
            )
        )
        
        // When parsing yields null, the body and params are logged, the cost record is removed and
        // -9999 is returned.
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
        
        // 12000 yields Success with data and message. 15001 and 15004 first open the login-expired
        // dialog. 14003 defers to NetData.errorResult. For example, code 15001 with message m
        // returns Failure(ServerException(15001, m)) after the dialog shows.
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
                NetData.errorResult(response.code, response.message)
            }
            
            else -> {
                ApiResult.Failure(ServerException(response.code, response.message))
            }
        }
        
    } catch (e: Exception) {
        // Runs for every caught exception, including a cancellation that is rethrown just below.
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${
                NetData.buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        
        val errorMsg = when {
            // Catching Exception also catches coroutine cancellation; it is rethrown.
            e is CancellationException -> throw e
            // The listed transport failures share the GlobalRetry string, so the user sees a retry
            // prompt rather than the raw exception text.
            e is StreamResetException || 
            e is UnknownHostException || 
            e is TimeoutException || 
            e is SSLException || 
            e is NoRouteToHostException || 
            e is SocketTimeoutException || 
            e is ConnectException -> getString(R.string.GlobalRetry)
            else -> e.message ?: ""
        }
        
        // Other exceptions pass on e.message, or an empty string when it is null, inside an
        // ApiException.
        ApiResult.Failure(ApiException(errorMsg))
    }
}
