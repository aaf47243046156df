/*
 * Makes one RPC call and maps the JSON reply into an ApiResult holding RoomInfo, using the same
 * steps as the other realCall functions in this package. The describe() id ties together the cost
 * record that is opened before sending, the request itself, the business code set after a
 * successful parse, and the log lines. A parsed reply's code picks success, the errorResult path,
 * a login-expired dialog, or a failure that carries the server code and message. Cancellation is
 * rethrown, and every other exception becomes an ApiException with code 0.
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
import com.solvotec.commonbase.dao.resp.RoomInfo
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

//调用请求数据
suspend fun NetData.realCallRoomInfo(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>,
): ApiResult<RoomInfo> {
    // Shared by addNetRecord, sendServiceRequest and the error log, so they all refer to the same
    // call.
    val tid: String = this.describe()
    try {
        // Opened before the request, so the recorded time also covers the wait for the reply.
        NetCostCollectHelper.addNetRecord(
            tid,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val result: String? = getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), tid)
        // For example, a blank "" reply returns here with code -9999 before any parsing is tried.
        if (result.isNullOrEmpty()) {
            AppLogger.logError("NetData" , "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        //result 需要json 转化为ApiResponse 对象
        val apiResponse = JsonHelper.fromJsonType<ApiResponse<RoomInfo>>(result,
            ParameterizedTypeImpl(ApiResponse::class.java, RoomInfo::class.java))

        // On a parse result of null the record for tid is removed, and the request and raw body
        // are logged.
        if(apiResponse ==null){
            NetCostCollectHelper.deleteNetRecord(tid)
            AppLogger.logError(
                "NetData", "GsonHelper.fromJson failure " +
                        "service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }else{
            // Recorded for every parsed reply, whichever branch follows.
            NetCostCollectHelper.setNetBusCode(tid, apiResponse.code)


            val code = apiResponse.code
            val msg = apiResponse.message
            when (code) {
                //业务成功
                12000 -> {
                    // The server message goes along with the data.
                    return ApiResult.Success(apiResponse.data, msg)
                }
                //token 错误
                14003 -> {
                    // This code is passed to errorResult, and its result is returned as is.
                    return errorResult(code, msg)
                }
                //登录失效
                15001, 15004 -> {

                    // The dialog is shown first; the caller still gets a ServerException with the
                    // same code and message.
                    LoginExpireDialogHelper.show(msg)
                    return ApiResult.Failure(ServerException(code, msg))
                }
                else -> {
                    return ApiResult.Failure(ServerException(code, msg))
                }
            }

        }


    } catch (e: Exception) {
        // Logged for every exception, including cancellation, before the type is examined.
        AppLogger.logError(
            "NetData",
            "Call failure requestId:$tid service: $service interfaceName:$interfaceName  params: ${
                buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        var mes: String = ""
        // kotlinx coroutine cancellation uses this same CancellationException class, so a
        // cancelled call is caught here and rethrown so that cancellation propagates.
        when (e) {
            is CancellationException -> {
                throw e
            }
            is StreamResetException, is UnknownHostException, is TimeoutException,
            is SSLException, is NoRouteToHostException, is SocketTimeoutException,
            is ConnectException -> {

                // Network exceptions such as SocketTimeoutException or ConnectException all get
                // this one localized message.
                mes = app.log.getString(R.string.net_work_error_content)
            }
            else -> {
                // Falls back to an empty string when the exception has no message.
                mes = e.message?:""
            }
        }
        // Code 0 marks a local failure, unlike ServerException, which carries the reply code.
        return ApiResult.Failure(ApiException(0, mes))
    }
}
