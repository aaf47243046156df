package net

import Hl.i_2
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.GsonHelper
import app.log.LogHelper
import app.log.getString
import app.model2.CountInfo
import app.model2.InteractPage
import app.model2.MomentPage
import app.model2.UserListHolder
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import wm.m_2
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

/**
 * Each call wraps the response in ApiResponse and turns it into an ApiResult. The four functions
 * differ only in the payload type given to Gson. Exceptions are caught and returned as failures,
 * so callers never see a throw.
 */
object NetData {

    suspend fun realCallCountInfo(
        serviceName: String,
        interfaceName: String,
        params: MutableMap<String?, Any?>
    ): ApiResult<CountInfo?> {
        
        // The same requestId ties together the cost record, the request and the failure log. It is
        // created outside the try block so the catch block can log it.
        val requestId = describe()
        try {
            // The record is added before sending, so it also covers calls that throw or come back
            // empty.
            NetCostCollectHelper.addNetRecord(
                requestId = requestId,
                runtimeState = AppConfig.getRuntimeState(),
                timestamp = System.currentTimeMillis(),
                serviceName = serviceName,
                interfaceName = interfaceName
            )
            val api = repository
            val rpcRequest = RpcRequestBody(serviceName, interfaceName, params)
            
            val result = api.sendServiceRequest(request = rpcRequest, requestId = requestId)
            
            // Both null and "" end here without parsing. The cost record stays in place on this
            // path, unlike the parse-failure branch below.
            if (result.isNullOrEmpty()) {
                LogHelper
                    .logError(tag = "NetData", message = "result isNullOrEmpty")
                // -9999 is a local code, not from the server. It is shared with the parse-failure
                // branch, so only the message tells "Response is null" from "data error".
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            
            
            // Gson needs the full generic type ApiResponse<CountInfo>. With the raw class, data
            // would not be read as CountInfo.
            val type = ParameterizedTypeImpl(ApiResponse::class.java, CountInfo::class.java)
            
            val response: ApiResponse<CountInfo?>? = GsonHelper.fromJson(result, type)
            
            
            if (response == null) {
                // On a failed parse the record is dropped, so no entry is kept without a business
                // code.
                NetCostCollectHelper.deleteNetRecord(requestId)
                // The raw result and the query-built params are logged in full, so the bad payload
                // can be inspected.
                val sb = "service $serviceName interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                LogHelper
                    .logError(tag = "NetData", message = "GsonHelper.fromJson failure $sb")
                return ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                // The code is recorded before branching, so every parsed response logs its code,
                // success or not.
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                return when (response.code) {
                    12000 -> {
                        // Success can carry null data if the server sends code 12000 without a
                        // payload.
                        ApiResult.Success(response.data, response.message)
                    }
                    
                    15001, 15004 -> {
                        // The dialog is shown as a side effect. The caller still gets a Failure
                        // with the server code and message.
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                    
                    14003 -> {
                        // 14003 is the only code whose result is built by errorResult instead of
                        // here.
                        errorResult(response.code, response.message)
                    }
                    
                    else -> {
                        // Any other code, including ones not listed here, becomes a
                        // ServerException with the server's own code and message.
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }
            }
            
        } catch (e: Exception) {
            LogHelper.logError(
                tag = "NetData",
                message = "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${
                    buildQuery(
                        params
                    )
                } error: ${e.message}"
            )
            // network-layer failures get a generic localized message
            val msg = if (e is CancellationException) {
                ""
            } else if (e is i_2 || e is m_2 || e is UnknownHostException || e is SocketTimeoutException || e is SSLException
                || e is NoRouteToHostException   || e is ConnectException) {
                // i_2 and m_2 get the same generic text as the java.net and SSL errors listed with
                // them.
                getString(R.string.m14577)
            } else {
                // Other exceptions pass their own message through, or "" when it is null.
                e.message ?: ""
            }
            // Every caught exception ends as ApiException. Only the message tells which branch
            // produced it.
            return ApiResult.Failure(ApiException(message = msg))
        }
    }
    
     /**
      * This follows the same flow as realCallCountInfo, decoding data as UserListHolder. A change
      * to the code handling in one function should be made in all four.
      */
     suspend fun realCallUserListHolder(
        serviceName: String,
        interfaceName: String,
        params: MutableMap<String?, Any?>
    ): ApiResult<UserListHolder?> {
         
         val requestId = describe()
         try {
             NetCostCollectHelper.addNetRecord(
                 requestId = requestId,
                 runtimeState = AppConfig.getRuntimeState(),
                 timestamp = System.currentTimeMillis(),
                 serviceName = serviceName,
                 interfaceName = interfaceName
             )
             val api = repository
             val rpcRequest = RpcRequestBody(serviceName, interfaceName, params)
             
             val result = api.sendServiceRequest(request = rpcRequest, requestId = requestId)
             
             if (result.isNullOrEmpty()) {
                 LogHelper
                     .logError(tag = "NetData", message = "result isNullOrEmpty")
                 return ApiResult.Failure(ServerException(-9999, "Response is null"))
             }
             // The payload type here must match the declared ApiResult type, or Gson fills data
             // with the wrong shape.
             val type = ParameterizedTypeImpl(ApiResponse::class.java, UserListHolder::class.java)
             
             val response: ApiResponse<UserListHolder?>? = GsonHelper.fromJson(result, type)
             
             
             if (response == null) {
                 NetCostCollectHelper.deleteNetRecord(requestId)
                 val sb = "service $serviceName interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                 LogHelper
                     .logError(tag = "NetData", message = "GsonHelper.fromJson failure $sb")
                 return ApiResult.Failure(ServerException(-9999, "data error"))
             } else {
                 NetCostCollectHelper.setNetBusCode(requestId, response.code)
                 return when (response.code) {
                     12000 -> {
                         ApiResult.Success(response.data, response.message)
                     }
                     
                     15001, 15004 -> {
                         LoginExpireDialogHelper.show(response.message)
                         ApiResult.Failure(ServerException(response.code, response.message))
                     }
                     
                     14003 -> {
                         errorResult(response.code, response.message)
                     }
                     
                     else -> {
                         ApiResult.Failure(ServerException(response.code, response.message))
                     }
                 }
             }
             
         } catch (e: Exception) {
             LogHelper.logError(
                 tag = "NetData",
                 message = "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${
                     buildQuery(
                         params
                     )
                 } error: ${e.message}"
             )
             // network-layer failures get a generic localized message
             val msg = if (e is CancellationException) {
                 ""
             } else if (e is i_2 || e is m_2 || e is UnknownHostException || e is SocketTimeoutException || e is SSLException
                 || e is NoRouteToHostException   || e is ConnectException) {
                 getString(R.string.m14577)
             } else {
                 e.message ?: ""
             }
             return ApiResult.Failure(ApiException(message = msg))
         }
    }
     
     /**
      * This follows the same flow as realCallCountInfo, decoding data as MomentPage.
      */
     suspend fun realCallMomentPage(
        serviceName: String,
        interfaceName: String,
        params: MutableMap<String?, Any?>
    ): ApiResult<MomentPage?> {
         
         val requestId = describe()
         try {
             NetCostCollectHelper.addNetRecord(
                 requestId = requestId,
                 runtimeState = AppConfig.getRuntimeState(),
                 timestamp = System.currentTimeMillis(),
                 serviceName = serviceName,
                 interfaceName = interfaceName
             )
             val api = repository
             val rpcRequest = RpcRequestBody(serviceName, interfaceName, params)
             
             val result = api.sendServiceRequest(request = rpcRequest, requestId = requestId)
             
             if (result.isNullOrEmpty()) {
                 LogHelper
                     .logError(tag = "NetData", message = "result isNullOrEmpty")
                 return ApiResult.Failure(ServerException(-9999, "Response is null"))
             }
             // MomentPage must match the ApiResult<MomentPage?> return type for the decoded data
             // to be usable.
             val type = ParameterizedTypeImpl(ApiResponse::class.java, MomentPage::class.java)
             
             val response: ApiResponse<MomentPage?>? = GsonHelper.fromJson(result, type)
             
             
             if (response == null) {
                 NetCostCollectHelper.deleteNetRecord(requestId)
                 val sb = "service $serviceName interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                 LogHelper
                     .logError(tag = "NetData", message = "GsonHelper.fromJson failure $sb")
                 return ApiResult.Failure(ServerException(-9999, "data error"))
             } else {
                 NetCostCollectHelper.setNetBusCode(requestId, response.code)
                 return when (response.code) {
                     12000 -> {
                         ApiResult.Success(response.data, response.message)
                     }
                     
                     15001, 15004 -> {
                         LoginExpireDialogHelper.show(response.message)
                         ApiResult.Failure(ServerException(response.code, response.message))
                     }
                     
                     14003 -> {
                         errorResult(response.code, response.message)
                     }
                     
                     else -> {
                         ApiResult.Failure(ServerException(response.code, response.message))
                     }
                 }
             }
             
         } catch (e: Exception) {
             LogHelper.logError(
                 tag = "NetData",
                 message = "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${
                     buildQuery(
                         params
                     )
                 } error: ${e.message}"
             )
             // network-layer failures get a generic localized message
             val msg = if (e is CancellationException) {
                 ""
             } else if (e is i_2 || e is m_2 || e is UnknownHostException || e is SocketTimeoutException || e is SSLException
                 || e is NoRouteToHostException   || e is ConnectException) {
                 getString(R.string.m14577)
             } else {
                 e.message ?: ""
             }
             return ApiResult.Failure(ApiException(message = msg))
         }
    }
     
     /**
      * This follows the same flow as realCallCountInfo, decoding data as InteractPage.
      */
     suspend fun realCallInteractPage(
        serviceName: String,
        interfaceName: String,
        params: MutableMap<String?, Any?>
    ): ApiResult<InteractPage?> {
         
         val requestId = describe()
         try {
             NetCostCollectHelper.addNetRecord(
                 requestId = requestId,
                 runtimeState = AppConfig.getRuntimeState(),
                 timestamp = System.currentTimeMillis(),
                 serviceName = serviceName,
                 interfaceName = interfaceName
             )
             val api = repository
             val rpcRequest = RpcRequestBody(serviceName, interfaceName, params)
             
             val result = api.sendServiceRequest(request = rpcRequest, requestId = requestId)
             
             if (result.isNullOrEmpty()) {
                 LogHelper
                     .logError(tag = "NetData", message = "result isNullOrEmpty")
                 return ApiResult.Failure(ServerException(-9999, "Response is null"))
             }
             // InteractPage must match the ApiResult<InteractPage?> return type for the decoded
             // data to be usable.
             val type = ParameterizedTypeImpl(ApiResponse::class.java, InteractPage::class.java)
             
             val response: ApiResponse<InteractPage?>? = GsonHelper.fromJson(result, type)
             
             
             if (response == null) {
                 NetCostCollectHelper.deleteNetRecord(requestId)
                 val sb = "service $serviceName interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                 LogHelper
                     .logError(tag = "NetData", message = "GsonHelper.fromJson failure $sb")
                 return ApiResult.Failure(ServerException(-9999, "data error"))
             } else {
                 NetCostCollectHelper.setNetBusCode(requestId, response.code)
                 return when (response.code) {
                     12000 -> {
                         ApiResult.Success(response.data, response.message)
                     }
                     
                     15001, 15004 -> {
                         LoginExpireDialogHelper.show(response.message)
                         ApiResult.Failure(ServerException(response.code, response.message))
                     }
                     
                     14003 -> {
                         errorResult(response.code, response.message)
                     }
                     
                     else -> {
                         ApiResult.Failure(ServerException(response.code, response.message))
                     }
                 }
             }
             
         } catch (e: Exception) {
             LogHelper.logError(
                 tag = "NetData",
                 message = "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${
                     buildQuery(
                         params
                     )
                 } error: ${e.message}"
             )
             // network-layer failures get a generic localized message
             val msg = if (e is CancellationException) {
                 ""
             } else if (e is i_2 || e is m_2 || e is UnknownHostException || e is SocketTimeoutException || e is SSLException
                 || e is NoRouteToHostException   || e is ConnectException) {
                 getString(R.string.m14577)
             } else {
                 e.message ?: ""
             }
             return ApiResult.Failure(ApiException(message = msg))
         }
    }


}
