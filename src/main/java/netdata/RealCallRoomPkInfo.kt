/*
 * Makes one RPC call and converts its JSON reply into an ApiResult holding RoomPkInfo. A cost
 * record is opened under the describe() id before sending; a parsed reply stores its business code
 * on that record, and a reply that cannot be parsed removes the record instead. The reply code
 * maps to success, errorResult, a login-expired dialog followed by failure, or a failure carrying
 * the server code. Any exception thrown along the way is logged and returned as an ApiException
 * with code 0.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.JsonHelper
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import com.solvotec.commonbase.dao.resp.RoomPkInfo
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

//调用请求数据
suspend fun NetData.realCallRoomPkInfo(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>,
): ApiResult<RoomPkInfo> {
    // The same id is used for the cost record, the request tag and the log line.
    val tid: String = this.describe()
    try {
        NetCostCollectHelper.addNetRecord(
            tid,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        // Suspends until the repository returns the raw body for this request.
        val result: String? = getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), tid)
        // Null and empty bodies both return a ServerException with code -9999.
        if (result.isNullOrEmpty()) {
            AppLogger.logError("NetData" , "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        //result 需要json 转化为ApiResponse 对象
        val apiResponse=JsonHelper.fromJsonType<ApiResponse<RoomPkInfo>>(result,
            ParameterizedTypeImpl(ApiResponse::class.java, RoomPkInfo::class.java))

        // With no parsed object, the record for tid is dropped and the full request and body are
        // logged.
        if(apiResponse ==null){
            NetCostCollectHelper.deleteNetRecord(tid)
            AppLogger.logError(
                "NetData", "GsonHelper.fromJson failure " +
                        "service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }else{
            // Stored before branching, so it is recorded whatever the code is.
            NetCostCollectHelper.setNetBusCode(tid, apiResponse.code)

            val code = apiResponse.code
            val msg = apiResponse.message
            when (code) {
                //业务成功
                12000 -> {
                    // Returned data is not checked for null.
                    return ApiResult.Success(apiResponse.data, msg)
                }
                //token 错误
                14003 -> {
                    // The result is whatever errorResult returns for this code.
                    return errorResult(code, msg)
                }
                //登录失效
                15001, 15004 -> {

                    // Shows the login-expired dialog with the server text, then returns the same
                    // failure as other codes.
                    LoginExpireDialogHelper.show(msg)
                    return ApiResult.Failure(ServerException(code, msg))
                }
                else -> {
                    return ApiResult.Failure(ServerException(code, msg))
                }
            }

        }


    } catch (e: Exception) {
        // Logged before the type is examined, so every caught exception leaves a log line.
        AppLogger.logError(
            "NetData",
            "Call failure requestId:$tid service: $service interfaceName:$interfaceName  params: ${
                buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        var mes: String = ""
        // The exception type decides the message placed into the ApiException.
        when (e) {
            is CancellationException -> {
                mes = ""
            }
            is StreamResetException, is UnknownHostException, is TimeoutException,
            is SSLException, is NoRouteToHostException, is SocketTimeoutException,
            is ConnectException -> {

                // Listed network exceptions share one localized message.
                mes = app.log.getString(R.string.net_work_error_content)
            }
            else -> {
                // Other exceptions pass their own message, or an empty string.
                mes = e.message?:""
            }
        }
        return ApiResult.Failure(ApiException(0, mes))
    }
}
