/*
 * Runs an RPC call and maps the reply to ApiResult<CallMatchData>. The request id from describe()
 * keys a cost record that is added before sending, tagged with the business code after parsing and
 * deleted on a parse failure. Code 12000 gives Success. Codes 15001 and 15004 show the
 * login-expired dialog and fail, code 14003 goes to errorResult, and other codes fail with
 * ServerException. Empty replies fail with -9999. Exceptions other than cancellation become
 * ApiException failures.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.JsonHelper
import app.log.getString
import app.model.CallMatchData
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import okhttp3.internal.http2.StreamResetException

/**
 * 通过可挂载的协程获取结果
 */
suspend fun  NetData.realCallYSuspend(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<CallMatchData> {
    // This id is taken before the try so the catch can include it in the error log.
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
            // The explicit generic type tells the parser to read data as CallMatchData despite
            // runtime erasure.
            val resultBackEntity:ApiResponse<CallMatchData>? = JsonHelper.fromJsonType(apiResponse,
                ParameterizedTypeImpl(ApiResponse::class.java,CallMatchData::class.java)
            )
            if (resultBackEntity!=null){
                NetCostCollectHelper.setNetBusCode(requestId, resultBackEntity.code)
                when(resultBackEntity.code){
                    // success
                    12000 ->{
                        return ApiResult.Success(resultBackEntity.data,resultBackEntity.message)
                    }
                    // login no longer valid: prompt the user
                    15001,
                    15004 -> {
                        // For example, code 15001 with message m shows the dialog with m and
                        // returns Failure(ServerException(15001, m)).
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
                // Only a parse failure deletes the cost record. The raw reply is logged and the
                // call fails with -9999 and "data error".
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
        // CancellationException is caught and rethrown.
        return ApiResult.Failure(ApiException(when (e) {
            is CancellationException -> throw e
            is java.net.UnknownHostException
                ,is TimeoutException
                ,is javax.net.ssl.SSLException
                ,is java.net.NoRouteToHostException
                ,is java.net.SocketTimeoutException
                ,is StreamResetException
                ,is java.net.ConnectException ->{
                // All seven listed connection-level exception classes map to this one localized
                // message. Other exceptions keep their own message, or an empty string when it is
                // null.
                getString(R.string.net_exception_error)
            }
            else -> {
                e.message.orEmpty()
            }
        }))
    }
}
