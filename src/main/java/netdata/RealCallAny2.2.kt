package netdata

import Hl.i_2
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.CommonUtilsKt
import app.log.JsonHelper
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
import javax.net.ssl.SSLException
import wm.m_2

//调用请求数据
suspend fun NetData.realCallAny2(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>,
): ApiResult<Any> {
    val tid: String = this.describe()
    try {
        NetCostCollectHelper.addNetRecord(
            tid,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        // tid is both the request id and the cost-record key. addNetRecord runs first so
        // setNetBusCode and deleteNetRecord can find the record.
        val result: String? = repository.sendServiceRequest(RpcRequestBody(service, interfaceName, params), tid)
        if (result.isNullOrEmpty()) {
            AppLogger.logError("NetData" , "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        //result 需要json 转化为ApiResponse 对象
        val apiResponse = JsonHelper.fromJsonType<ApiResponse<Any>>(result,
            ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java))

        // Parse failure deletes the cost record. An empty body above returns -9999 without
        // deleting it, so both paths give the same code with different messages.
        if(apiResponse ==null){
            NetCostCollectHelper.deleteNetRecord(tid)
            AppLogger.logError(
                "NetData", "GsonHelper.fromJson failure " +
                        "service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }else{
            // The code is recorded before the when, so every parsed response stores its business
            // code.
            NetCostCollectHelper.setNetBusCode(tid, apiResponse.code)

            val code = apiResponse.code
            val msg = apiResponse.message
            when (code) {
                //业务成功
                12000 -> {
                    return ApiResult.Success(apiResponse.data, msg)
                }
                //token 错误
                14003 -> {
                    // 14003 returns httpTokenError's result unchanged, with no dialog shown here.
                    return httpTokenError(code, msg)
                }
                //登录失效
                15001, 15004 -> {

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
        var mes: String = ""
        // Coroutine cancellation arrives as this CancellationException, because kotlinx aliases
        // the same class. It is caught and returned as a Failure, not rethrown.
        when (e) {
            is CancellationException -> {
                //协程取消时不带错误信息
                mes = ""
            }
            is i_2, is UnknownHostException, is m_2,
            is SSLException, is NoRouteToHostException, is SocketTimeoutException,
            is ConnectException -> {

                // These connection failures share one localized network-error message.
                mes = CommonUtilsKt.getString(R.string.net_work_error_content)
            }
            else -> {
                mes = e.message?:""
            }
        }
        // Code 0 distinguishes thrown exceptions from server codes and -9999.
        return ApiResult.Failure(ApiException(0, mes))
    }
}
