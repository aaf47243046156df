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
import http2.StreamResetException
import transport.NetworkException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

/**
 通过可挂载的协程获取结果
 */
suspend fun  NetData.realCallObjectSuspend(service:String,
                                           interfaceName:String,
                                           params: Map<String, Any?>):ApiResult<Any>{
    // The same id keys the cost record, goes out with the request and tags the failure log.
    val requestId = describe()
    try{
        val startTime = System.currentTimeMillis()
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(),startTime,
            service,interfaceName)
        val apiInstance = getRepository()
        val apiResponse =
            apiInstance.sendServiceRequest(RpcRequestBody(serviceName = service,
                method = interfaceName,
                params = params),requestId)
        if (!apiResponse.isNullOrEmpty()){
            // With Any as the type argument, data is not bound to a model class; callers get
            // whatever structure the JSON helper produces.
            val resultBackEntity:ApiResponse<Any>? = JsonHelper.fromJsonType(apiResponse,
                ParameterizedTypeImpl(ApiResponse::class.java,Any::class.java)
            )
            if (resultBackEntity!=null){
                // The business code is stored before branching, so error responses are recorded
                // too.
                NetCostCollectHelper.setNetBusCode(requestId, resultBackEntity.code)
                when(resultBackEntity.code){
                    // success
                    12000 ->{
                        return ApiResult.Success(resultBackEntity.data,resultBackEntity.message)
                    }
                    // login no longer valid: prompt the user
                    15001,
                    15004 -> {
                        // The login-expired prompt does not replace the failure; the caller still
                        // receives it.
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
                // Only this branch deletes the cost record. -9999 is a local code shared with the
                // empty-body branch below, distinguished by message.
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
        // A caught CancellationException does not propagate; it yields a failure whose message is
        // empty.
        return ApiResult.Failure(ApiException(message = when (e) {
            is CancellationException -> ""
            is UnknownHostException
                ,is NetworkException
                ,is SSLException
                ,is NoRouteToHostException
                ,is SocketTimeoutException
                ,is StreamResetException
                ,is ConnectException ->{
                // Any listed transport error maps to the same localized text.
                getString(R.string.net_exception_error)
            }
            else -> {
                e.message.orEmpty()
            }
        }))
    }
}
