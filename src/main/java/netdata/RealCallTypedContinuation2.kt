/*
 * Sends one RPC request and returns an ApiResult whose data is deserialized as RoomPKHandleResult.
 * A request id opens a cost record before sending. After a successful parse the id receives the
 * business code; a failed parse deletes its record. The parsed code chooses success,
 * NetData.errorResult, a failure that also shows the login-expiry dialog, or a plain
 * ServerException failure. Exceptions are logged and wrapped as ApiException, network errors get a
 * localized message, and cancellation propagates.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.RoomPKHandleResult
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import app.dialog.LoginExpireDialogHelper
import java.util.concurrent.TimeoutException
import okhttp3.internal.http2.StreamResetException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

suspend fun RealCallTypedContinuation2(service:String,interfaceName:String,params:Map<Any, Any>?): ApiResult<RoomPKHandleResult> {
    // Outside the try so the catch block's log can include it.
    val requestId =NetData.describe()
    try {
       // let only orders the send after addNetRecord; a return in the lambda leaves the function
       // because let is inline.
       return NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(),System.currentTimeMillis(),service,interfaceName).let {
            // A null reply turns into "", so it fails the emptiness check with code -9999.
            val result= NetData.getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params),requestId)?:""
            if (result.isNullOrEmpty()){
                LogHelper.getInstance().logError("NetData","result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999,"Response is null"))
            }else{
                // The type argument RoomPKHandleResult makes data parse into that class rather
                // than an untyped value.
                val entity= JsonHelper.fromJsonType<ApiResponse<RoomPKHandleResult>>(
                    result,
                    ParameterizedTypeImpl(
                        ApiResponse::class.java,
                        RoomPKHandleResult::class.java
                    )
                )
                return  if (entity!=null){
                    // Applied to every parsed reply before branching.
                    NetCostCollectHelper.setNetBusCode(requestId,entity.code)
                    when(entity.code){
                        12000 ->{ //请求成功
                            ApiResult.Success(entity.data,entity.message)
                        }
                        14003 ->{
                           // NetData.errorResult decides the returned value for this code.
                           NetData.errorResult(entity.code,  entity.message)
                        }
                        15001,
                        15004->{
                            // For 15001 and 15004 the dialog shows the message, and the result is
                            // still a failure.
                            LoginExpireDialogHelper.getInstance().show(entity.message)
                            ApiResult.Failure(ServerException(entity.code, entity.message))
                        }
                        else ->{
                            ApiResult.Failure(ServerException(entity.code, entity.message))
                        }
                    }
                }else{
                    // The record for this id is removed when the reply does not parse.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.getInstance().logError("NetData","GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result")
                    ApiResult.Failure(ServerException(-9999, "data error"))
                }
            }
        }
    }catch (e:Exception)
    {
       // Logged before the type check, so cancellations are logged too.
       LogHelper.getInstance().logError("NetData","Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${e.message}" )
       // java.util.concurrent.CancellationException is the type coroutine cancellation uses. A
       // cancelled call therefore ends here and is rethrown.
       var message = if(e is CancellationException){
            throw e
        }else if (e is StreamResetException||e is UnknownHostException||e is TimeoutException||e is SSLException||e is NoRouteToHostException||e is SocketTimeoutException||e is ConnectException) {
           // These network exception types are shown to the user as the localized
           // please_check_network text.
           getString(R.string.please_check_network)
       } else {
            // Otherwise the exception's message is used, or "" if it is null.
            e.message?:""
       }
      return ApiResult.Failure(ApiException(message))
    }
}
