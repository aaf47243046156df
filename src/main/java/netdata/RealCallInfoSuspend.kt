/*
 * Sends one RPC call for a service and interface name, parses the JSON reply into
 * ApiResponse<CallInfo> and turns it into an ApiResult. A cost record keyed by the id from
 * describe() is opened before sending and gets the business code after parsing; it is deleted if
 * the reply cannot be parsed. Code 12000 gives Success with data and message. Codes 15001 and
 * 15004 also show the login-expired dialog. Code 14003 is handed to errorResult, and any other
 * code becomes a ServerException failure. Exceptions other than cancellation become ApiException
 * failures.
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
import com.solvotec.commonbase.dao.resp.CallInfo
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 通过可挂载的协程获取结果
 */
suspend fun  NetData.realCallInfoSuspend(service:String,
                                         interfaceName:String,
                                         params: Map<String, Any?>):ApiResult<CallInfo>{
    // requestId is set before the try so the catch block can log it. It is both the tag passed to
    // sendServiceRequest and the key for each NetCostCollectHelper call.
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
            // ParameterizedTypeImpl gives the parser the full generic type ApiResponse<CallInfo>,
            // so data is typed as CallInfo even though generics are erased at runtime.
            val resultBackEntity:ApiResponse<CallInfo>? = JsonHelper.fromJsonType(apiResponse,
                ParameterizedTypeImpl(ApiResponse::class.java,CallInfo::class.java)
            )
            if (resultBackEntity!=null){
                // The code is stored before branching, so every parsed reply keeps its business
                // code on the cost record, failures included.
                NetCostCollectHelper.setNetBusCode(requestId, resultBackEntity.code)
                when(resultBackEntity.code){
                    // success
                    12000 ->{
                        return ApiResult.Success(resultBackEntity.data,resultBackEntity.message)
                    }
                    // login no longer valid: prompt the user
                    15001,
                    15004 -> {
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
                // A reply that is present but cannot be parsed drops its cost record, logs the raw
                // text and fails with code -9999 and the message "data error".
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
        // Cancellation lands here too and is rethrown instead of returning a failure.
        return ApiResult.Failure(ApiException(when (e) {
            is CancellationException -> throw e
            is UnknownHostException
                ,is TimeoutException
                ,is SSLException
                ,is NoRouteToHostException
                ,is SocketTimeoutException
                ,is StreamResetException
                ,is ConnectException ->{
                // Each listed connection-level exception class yields the same localized network
                // message. Any other exception passes its own message, or an empty string when it
                // has none.
                getString(R.string.net_exception_error)
            }
            else -> {
                e.message.orEmpty()
            }
        }))
    }
}
