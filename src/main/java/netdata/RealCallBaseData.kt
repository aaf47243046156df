/*
 * Runs one RPC call for a service and interface pair and turns the raw JSON reply into an
 * ApiResult holding CaldeRiaConveneNetInfo. The id from describe() is used to open a cost record
 * in NetCostCollectHelper before sending, to tag the request, and then either to attach the
 * reply's business code or to drop the record when parsing yields nothing. The reply code decides
 * between success, the errorResult path, a login-expired dialog followed by failure, or a plain
 * failure. Exceptions other than cancellation are logged and returned as an ApiException with code
 * 0.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.JsonHelper
import app.model.CaldeRiaConveneNetInfo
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

//调用请求数据
suspend fun NetData.realCallBaseData(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>,
): ApiResult<CaldeRiaConveneNetInfo> {
    // Computed once, so the cost record, the request and any failure log all carry the same id.
    val tid: String = this.describe()
    try {
        NetCostCollectHelper.addNetRecord(
            tid,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        // Suspends until the repository returns the raw body; anything it throws is handled by the
        // catch below.
        val result: String? = getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), tid)
        // Null and empty bodies are handled the same way, and this return comes before any
        // business code is recorded for tid.
        if (result.isNullOrEmpty()) {
            AppLogger.logError("NetData" , "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
      //result 需要json 转化为ApiResponse 对象
        val apiResponse = JsonHelper.fromJsonType<ApiResponse<CaldeRiaConveneNetInfo>>(result,
           ParameterizedTypeImpl(ApiResponse::class.java, CaldeRiaConveneNetInfo::class.java))

        // A null here means the JSON produced no object, so the cost record opened for tid is
        // deleted and the raw body is logged with the request for diagnosis.
        if(apiResponse ==null){
            NetCostCollectHelper.deleteNetRecord(tid)
            AppLogger.logError(
                "NetData", "GsonHelper.fromJson failure " +
                        "service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }else{
            // Set for every parsed reply, before the when picks a branch.
            NetCostCollectHelper.setNetBusCode(tid, apiResponse.code)

            val code = apiResponse.code
            val msg = apiResponse.message
            when (code) {
                //业务成功
                12000 -> {
                    // data is passed on as parsed; it is not checked for null here.
                    return ApiResult.Success(apiResponse.data, msg)
                }
                //token 错误
                14003 -> {
                    // Whatever errorResult builds for this code is returned unchanged.
                    return errorResult(code, msg)
                }
                //登录失效
                15001, 15004 -> {

                    // Both codes show the dialog with the server message, then fail exactly as the
                    // default branch does.
                    LoginExpireDialogHelper.show(msg)
                    return ApiResult.Failure(ServerException(code, msg))
                }
                else -> {
                    return ApiResult.Failure(ServerException(code, msg))
                }
            }

        }


    } catch (e: Exception) {
        AppLogger.logError(
            "NetData",
            "Call failure requestId:$tid service: $service interfaceName:$interfaceName  params: ${
                buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        // Set by the when below and used as the message of the returned ApiException.
        var mes: String = ""
        // kotlinx coroutine cancellation uses this same CancellationException class. A cancelled
        // call is therefore rethrown so that cancellation propagates.
        when (e) {
            is CancellationException -> {
                throw e
            }
            is StreamResetException, is UnknownHostException, is TimeoutException,
            is SSLException, is NoRouteToHostException, is SocketTimeoutException,
            is ConnectException -> {

                // Every listed network-level exception maps to the same localized string instead
                // of its own message.
                mes = app.log.getString(R.string.net_work_error_content)
            }
            else -> {
                // Any other exception keeps its own message, or an empty string when it has none.
                mes = e.message?:""
            }
        }
        // Local failures use code 0, while server replies keep their own code (or -9999) inside
        // ServerException.
        return ApiResult.Failure(ApiException(0, mes))
    }
}
