/*
 * Sends an RPC call for a service and interface and turns the JSON reply into an ApiResult. Each
 * call takes a request id from describe(), opens a cost record in NetCostCollectHelper, sends an
 * RpcRequestBody through the repository, parses the reply as ApiResponse and maps its business
 * code to a result. The NetData extension parses data as Any and returns ApiResult<*>. The
 * top-level function parses data as RoomTypeWithTagInfo. Both rethrow CancellationException and
 * turn any other exception into an ApiException.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.dialog.LoginExpireDialogHelper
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
import app.model.RoomTypeWithTagInfo

/**
 * 发送网络请求
 */
suspend fun NetData.netDataRealCall(service: String?, interfaceName: String?, params: Map<String?, Any?>): ApiResult<*> {
    //生成请求ID
    val requestId: String = describe()
    // The record, send, parse and code mapping all sit in one try, so an exception thrown by any
    // of these steps lands in the catch below instead of escaping.
    try {
        // The record is keyed by requestId and stamped with the runtime state and current time;
        // null service or interface names are recorded as empty strings.
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service.orEmpty(), interfaceName.orEmpty())
        val rpcResult: String? = getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), requestId)

        // Null and empty replies are treated alike and return before parsing; on this path the
        // cost record opened above is not deleted, unlike the parse failure below.
        if(rpcResult.isNullOrEmpty()){
            LogHelper.error("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }else {
            // Any is the data type argument, so response.data keeps whatever JsonHelper builds for
            // it and callers of this ApiResult<*> must cast it themselves.
            val response: ApiResponse<*>? = JsonHelper.fromJsonType<ApiResponse<*>>(rpcResult, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java))

            if (response == null) {
                // A reply that does not parse removes its cost record, so no business code is ever
                // attached to it; it shares -9999 with the empty case and only the message tells
                // them apart.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.error("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $rpcResult")
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }

            //收集接口响应码
            NetCostCollectHelper.setNetBusCode(requestId, response.code)
            // 根据业务返回码来判断是否需要在这里拦截处理
            return when (response.code) {
                14003 -> errorResult(response.code, response.message)
                // For 15001 or 15004 the login-expired dialog gets the server message, and a
                // Failure with the same code is still returned to the caller.
                15001, 15004 -> {
                    LoginExpireDialogHelper.show(response.message)
                    ApiResult.Failure(ServerException(response.code, response.message))
                }
                // Only 12000 counts as success, e.g. code 12000 with data X and message m returns
                // Success(X, m); a code such as 500 falls to the else branch as
                // Failure(ServerException(500, message)).
                12000 -> {
                    ApiResult.Success(response.data, response.message)
                }
                else -> {
                    ApiResult.Failure(ServerException(response.code, response.message))
                }
            }
        }
    } catch (e: Exception) {
        // The check comes before logging, so a cancelled call writes no error line and the
        // caller's scope still sees the cancellation.
        if (e is CancellationException) throw e
        LogHelper.error("NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}")
        // Kotlin's coroutine CancellationException is this class, so a cancelled call is rethrown
        // above. The listed network errors all share one localized
        // string.
        return ApiResult.Failure(
            ApiException(
                when (e) {
                    is CancellationException -> ""
                    is TimeoutException, is UnknownHostException, is NoRouteToHostException, is SSLException, is SocketTimeoutException, is ConnectException, is StreamResetException -> getString(R.string.message_timeout_outline)
                    else -> e.message ?: ""
                }
            )
        )
    }
}

/**
 * RPC call for RoomTypeWithTagInfo type using Kotlin Coroutines
 */
suspend fun NetDataRealCallCoroutine(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?>,
): ApiResult<RoomTypeWithTagInfo> {

    val requestId = NetData.describe()
    
    // The whole try is the value returned: the early returns exit with their own Failure, and
    // otherwise the value of the when below or of the catch is returned.
    return try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName
        )

        // Service and interface names are non-null here, so they reach the body and the cost
        // record without orEmpty().
        val result = NetData.getRepository().sendServiceRequest(
            RpcRequestBody(
                serviceName = serviceName,
                interfaceName = interfaceName,
                params = params,
            ),
            requestId
        )
        
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        
        // With RoomTypeWithTagInfo as the type argument, response.data is declared as that type
        // rather than Any.
        val response = JsonHelper.fromJsonType<ApiResponse<RoomTypeWithTagInfo>>(
            result, ParameterizedTypeImpl(
                ApiResponse::class.java,
                RoomTypeWithTagInfo::class.java
            )
        )
        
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
        
        // The codes match the extension's mapping in a different order; each code appears once, so
        // the order does not change the result.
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
        if (e is CancellationException) throw e
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${
                NetData.buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        
        val errorMsg = when {
            // Coroutine cancellation is rethrown above, so this branch is not reached for it.
            e is CancellationException -> ""
            // These network failures use the GlobalRetry string, not message_timeout_outline; e.g.
            // a SocketTimeoutException gives the retry text, IllegalStateException("x") gives "x",
            // and an exception with no message gives an empty string.
            e is StreamResetException || 
            e is UnknownHostException || 
            e is TimeoutException || 
            e is SSLException || 
            e is NoRouteToHostException || 
            e is SocketTimeoutException || 
            e is ConnectException -> getString(R.string.GlobalRetry)
            else -> e.message ?: ""
        }
        
        // Unlike the server-code failures, this Failure carries only a message and no business
        // code.
        ApiResult.Failure(ApiException(errorMsg))
    }
}
