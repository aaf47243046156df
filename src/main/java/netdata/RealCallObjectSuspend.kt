/*
 * Holds three versions of one RPC round trip whose data is left untyped as ApiResponse<Any>. Each
 * one sends the request, keys a cost record by the request id, maps the business code to an
 * ApiResult and maps thrown exceptions to ApiException failures. realCallObjectSuspend is the
 * public NetData extension and logs through AppLogger. realCallObjectSuspend2 is an internal
 * top-level function that logs through LogHelper.instance under TAG. realCallObjectSuspend3 is a
 * private extension whose try/catch is itself the returned value. All three share the same code
 * table and the same -9999 failures for empty and unparseable replies. They differ in the
 * network-error string resource: net_exception_error, error_network_message and
 * system_network_error_broadcast_message_tag.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.JsonHelper
import app.log.getString
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.util.concurrent.TimeoutException
import okhttp3.internal.http2.StreamResetException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import app.log.LogHelper

/**
 通过可挂载的协程获取结果
 */
suspend fun  NetData.realCallObjectSuspend(service:String,
                                           interfaceName:String,
                                           params: Map<String, Any?>):ApiResult<Any>{
    // This id is set outside the try so the catch can log it. It tags the request and keys every
    // cost-record call below.
    val requestId = describe()
    try{
        val startTime = System.currentTimeMillis()
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(),startTime,
            service,interfaceName)
        val apiInstance = getRepository()
        val apiResponse =
            apiInstance.sendServiceRequest(RpcRequestBody(service,
                interfaceName,
                params),requestId)
        if (!apiResponse.isNullOrEmpty()){
            // With Any as the type argument, data has no target class, so callers receive whatever
            // untyped structure JsonHelper builds for it.
            val resultBackEntity:ApiResponse<Any>? = JsonHelper.fromJsonType(apiResponse,
                ParameterizedTypeImpl(ApiResponse::class.java,Any::class.java)
            )
            if (resultBackEntity!=null){
                // The business code is recorded before the branch, so the cost record keeps it
                // whichever result is returned.
                NetCostCollectHelper.setNetBusCode(requestId, resultBackEntity.code)
                when(resultBackEntity.code){
                    // success
                    12000 ->{
                        return ApiResult.Success(resultBackEntity.data,resultBackEntity.message)
                    }
                    // login no longer valid: prompt the user
                    15001,
                    15004 -> {
                        // For example, code 15004 with message m shows the dialog with m and
                        // returns Failure(ServerException(15004, m)).
                        LoginExpireDialogHelper.show(resultBackEntity.message)
                        return ApiResult.Failure(ServerException(resultBackEntity.code,resultBackEntity.message))
                    }
                    14003 ->{
                        return errorResult(resultBackEntity.code,resultBackEntity.message)
                    }
                    else -> {
                        return ApiResult.Failure(ServerException(resultBackEntity.code,resultBackEntity.message))
                    }
                }
            }else{
                // Only an unparseable reply deletes the cost record. It then logs the raw reply
                // with the query built from params and fails with -9999 and "data error".
                NetCostCollectHelper.deleteNetRecord(requestId)
                AppLogger.logError("NetData","GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $apiResponse")
                return  ApiResult.Failure(ServerException(-9999,"data error"))
            }
        }else{
            AppLogger.logError("NetData","result isNullOrEmpty")
            return  ApiResult.Failure(ServerException(-9999,"Response is null"))
        }

    }catch (e:Exception){
        AppLogger.logError("NetData","Call failure requestId:${requestId} service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}")
        // A caught CancellationException is rethrown so that it propagates.
        return ApiResult.Failure(ApiException(when (e) {
            is CancellationException -> throw e
            is UnknownHostException
                ,is TimeoutException
                ,is SSLException
                ,is NoRouteToHostException
                ,is SocketTimeoutException
                ,is StreamResetException
                ,is ConnectException ->{
                // These seven connection-level exception classes all map to one localized message.
                // Any other exception keeps its own message, with null turned into an empty
                // string.
                getString(R.string.net_exception_error)
            }
            else -> {
                e.message.orEmpty()
            }
        }))
    }
}

/**
 * This follows the same flow as realCallObjectSuspend but with no receiver, and is written with
 * early returns. describe, getRepository, errorResult and buildQuery are called unqualified here.
 */
internal suspend fun realCallObjectSuspend2(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<*> {
    val requestId = describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(),
            service, interfaceName
        )
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(
                service, interfaceName,
                params
            ), requestId
        )

        // A null or empty reply fails before any parsing, with code -9999 and the message
        // "Response is null".
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError(TAG, "result isNullOrEmpty")
            return ApiResult.Failure(
                ServerException(-9999, "Response is null")
            )
        }

        val type = ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
        val response: ApiResponse<Any> =
            JsonHelper.fromJsonType(result, type) ?: run {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    TAG,
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                        buildQuery(
                            params
                        )
                    } result: $result"
                )
                return ApiResult.Failure(
                    ServerException(-9999, "data error")
                )
            }
        // This is set before the when, so every parsed reply stores its business code whichever
        // branch follows.
        NetCostCollectHelper.setNetBusCode(requestId, response.code)

        // 业务码：12000 成功，14003 走 errorResult，15001/15004 弹出登录失效提示
        return when (response.code) {
            12000 -> ApiResult.Success(
                response.data,
                response.message
            )

            14003 -> errorResult(response.code, response.message)
            15001, 15004 -> {
                LoginExpireDialogHelper.instance.show(response.message)
                ApiResult.Failure(ServerException(response.code, response.message))
            }

            else -> ApiResult.Failure(ServerException(response.code, response.message))
        }
    } catch (e: Exception) {
        LogHelper.instance.logError(
            TAG,
            buildString {
                // The log line is built piece by piece. A null e.message is appended as the text
                // "null".
                append("Call failure requestId:")
                append(requestId)
                append(" service: ")
                append(service)
                append(" interfaceName:")
                append(interfaceName)
                append("  params: ")
                append(buildQuery(params))
                append(" error: ")
                append(e.message)
            }
        )
        // Every network exception class maps to one localized message. Cancellation is rethrown.
        val exception = when (e) {
            is CancellationException -> throw e

            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException
                -> ApiException(
                getString(R.string.error_network_message)
            )

            else -> ApiException(e.message ?: "")
        }
        // Only non-cancellation exceptions get here. This includes any exception from addNetRecord
        // or getRepository, since both run inside the try.
        return ApiResult.Failure(exception)
    }
}

/**
 * Log tag for realCallObjectSuspend2. It is internal, so it is visible across the module.
 */
internal const val TAG = "NetData"

/**
 * 真实网络调用（挂起函数）- Any版本
 */
private suspend fun NetData.realCallObjectSuspend3(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    // Any Exception from here on except cancellation is returned as ApiResult.Failure. requestId
    // is both the request tag and the cost-record key.
    val requestId = this.describe()
    // The whole try/catch is the returned expression. The when at the end of the try and
    // ApiResult.Failure at the end of the catch become the result, while the early returns inside
    // exit directly.
    return try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        
        val apiService = getRepository()
        val result = apiService.sendServiceRequest(
            RpcRequestBody(
                service,
                interfaceName,
                params
            ),
            requestId
        )
        
        if (result.isNullOrEmpty()) {
            LogHelper.e("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        
        val type: ParameterizedTypeImpl = ParameterizedTypeImpl(
            ApiResponse::class.java, Any::class.java
        )
        val json = result
        // This version parses with JsonHelper.fromJson and passes the explicit ApiResponse<Any>
        // type built just above.
        val value: ApiResponse<Any>? = JsonHelper.fromJson<ApiResponse<Any>>(json, type)
        
        if (value == null) {
            // A parse failure removes the cost record opened at the start, logs the raw reply and
            // fails with -9999 and "data error".
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.e(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${this@realCallObjectSuspend3.buildQuery(params)} result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        
        NetCostCollectHelper.setNetBusCode(requestId, value.code)
        // code is bound once and reused in each failure branch. For example, 14003 with message m
        // yields whatever errorResult(14003, m) returns.
        when (val code = value.code) {
            12000 -> {
                ApiResult.Success(value.data, value.message)
            }
            15001, 15004 -> {
                LoginExpireDialogHelper.instance.show(value.message)
                ApiResult.Failure(ServerException(code, value.message))
            }
            14003 -> {
                errorResult(code, value.message)
            }
            else -> {
                ApiResult.Failure(ServerException(code, value.message))
            }
        }
    } catch (e: Exception) {
        LogHelper.e(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                this@realCallObjectSuspend3.buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        
        // Cancellation is an Exception too, so it is caught here and rethrown.
        val errorMsg = when (e) {
            is CancellationException -> {
                // 协程被取消，继续抛出
                throw e
            }
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException ,
            is ConnectException -> {
                getString(R.string.system_network_error_broadcast_message_tag)
            }
            else -> {
                e.message ?: ""
            }
        }
        
        // The localized string or the exception's own message, with null turned into an empty
        // string, becomes the ApiException message.
        ApiResult.Failure(ApiException(errorMsg))
    }
}
