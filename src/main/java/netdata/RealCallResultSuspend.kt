/*
 * Performs one RPC request and returns its reply as ApiResult<CallReceiveCardData>. The id from
 * describe() tags the request and keys the cost record. That record is opened before sending, gets
 * the business code after parsing and is deleted only when parsing fails. The business code then
 * selects Success for 12000, the login-expired dialog plus failure for 15001 and 15004,
 * errorResult for 14003, or a ServerException failure otherwise. Null or empty replies fail with
 * -9999. Thrown exceptions other than cancellation become ApiException failures with a localized
 * or raw message.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.JsonHelper
import app.log.getString
import app.model.CallReceiveCardData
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
 通过可挂载的协程获取结果
 */
suspend fun  NetData.realCallResultSuspend(service:String,
                   interfaceName:String,
                   params: Map<String, Any?>):ApiResult<CallReceiveCardData>{
    // This id is taken before the try so it is still available for the error log in the catch.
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
            // The parameterized type lets the parser fill data as CallReceiveCardData rather than
            // an erased, untyped value.
            val resultBackEntity:ApiResponse<CallReceiveCardData>? = JsonHelper.fromJsonType(apiResponse,
                ParameterizedTypeImpl(ApiResponse::class.java,CallReceiveCardData::class.java)
            )
            if (resultBackEntity!=null){
                // The code is recorded ahead of the when, so every parsed reply, success or
                // failure, leaves it on the cost record.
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
                // An unparseable reply deletes its cost record, logs the raw text with the query
                // from buildQuery, and fails with -9999 and "data error".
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
        // Cancellation is also caught, and rethrown rather than returned as a failure.
        return ApiResult.Failure(ApiException(when (e) {
            is CancellationException -> throw e
            is UnknownHostException
            ,is TimeoutException
            ,is SSLException
            ,is NoRouteToHostException
            ,is SocketTimeoutException
            ,is StreamResetException
            ,is ConnectException ->{
                // Every listed connection-level exception gets the same localized message. Other
                // exceptions keep their own message, or an empty one when it is null.
                getString(R.string.net_exception_error)
            }
            else -> {
                e.message.orEmpty()
            }
        }))
    }
}
