/*
 * Sends one RPC request through the NetData repository and turns the raw JSON reply into an
 * ApiResult whose data is left untyped. Both functions run the same steps in the same order: open
 * a cost record under the id from describe(), send, reject a null or empty body, parse into
 * ApiResponse, store the business code on the record, then branch on that code. Any exception
 * other than CancellationException is logged with the request id and query and becomes a Failure
 * carrying ApiException. The extension variant takes nullable parameter values, logs through
 * AppLogger and passes 0 as the code to ApiException.
 */
package netdata

import java.util.concurrent.TimeoutException
import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import app.dialog.LoginExpireDialogHelper
import okhttp3.internal.http2.StreamResetException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import app.log.AppLogger

/**
 * Top-level variant that calls through the NetData object rather than a receiver, and accepts only
 * non-null parameter values.
 */
internal suspend fun realCallAny2(
    service: String,
    method: String,
    param: Map<String, Any>
): ApiResult<Any?> {
    // This one id keys the cost record, travels with the request and appears in the failure log,
    // so all three refer to the same call.
    val requestId = NetData.describe()
    try {
        // The timestamp is taken before the request is sent, so it marks the start of the network
        // round trip.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            method
        )

        val result = NetData.getRepository().sendServiceRequest(
            RpcRequestBody(service, method, param),
            requestId
        )
        // Both null and an empty string end here with code -9999, before any parsing is tried.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        // ParameterizedTypeImpl supplies ApiResponse<Any> as a runtime type, because a bare class
        // literal would lose the type argument to erasure.
        val dataModel: ApiResponse<Any?>? = JsonHelper.fromJsonType(
            json = result,
            type = ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
        )
        // A null model means the body could not be turned into ApiResponse; the full raw body is
        // logged with the buildQuery output so the payload can be inspected.
        if (dataModel == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $method params ${NetData.buildQuery(
                    param
                )} result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }

        // The business code is stored before branching, so it is recorded for success and failure
        // codes alike.
        NetCostCollectHelper.setNetBusCode(requestId, dataModel.code)

        // Only 12000 yields Success. For example, code 15004 with message m shows the
        // login-expired dialog with m and returns Failure(ServerException(15004, m)).
        return when (dataModel.code) {
            12000 -> ApiResult.Success(dataModel.data, dataModel.message)
            // Code 14003 goes to NetData.errorResult, and its value is returned unchanged.
            14003 -> NetData.errorResult(dataModel.code, dataModel.message)
            15001, 15004 -> {
                LoginExpireDialogHelper.instance.show(dataModel.message)
                ApiResult.Failure(ServerException(dataModel.code, dataModel.message))
            }
            else -> {
                ApiResult.Failure(ServerException(dataModel.code, dataModel.message))
            }
        }
    } catch (e: Exception) {
        // The log runs first for every caught exception, including a cancellation that is rethrown
        // just below.
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$method  params: ${NetData.buildQuery(
                param
            )} error: ${e.message}"
        )

        // 网络类异常使用统一的资源文案，协程取消时继续抛出
        val err = if (e is CancellationException) {
            throw e
        } else if (e is StreamResetException || e is UnknownHostException || e is TimeoutException
            || e is SSLException || e is NoRouteToHostException
            || e is SocketTimeoutException || e is ConnectException
        ) {
            // Transport failures all get one string resource, looked up by numeric id, in place of
            // the exception text; SocketTimeoutException is listed separately because it is not a
            // java.util.concurrent.TimeoutException.
            getString(2131887309)
        } else {
            // Any other exception passes on its own message, and a null message becomes an empty
            // string.
            e.message ?: ""
        }
        return ApiResult.Failure(ApiException(err))
    }
}

//调用请求数据
suspend fun NetData.realCallAny2(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>,
): ApiResult<Any> {
    // In this receiver form, describe(), getRepository(), buildQuery() and errorResult() all
    // resolve on this NetData instance.
    val tid: String = this.describe()
    try {
        NetCostCollectHelper.addNetRecord(
            tid,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val result: String? = getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), tid)
        if (result.isNullOrEmpty()) {
            AppLogger.logError("NetData" , "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        //result 需要json 转化为ApiResponse 对象
        val apiResponse = JsonHelper.fromJsonType<ApiResponse<Any>>(result,
            ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java))

        // As in the top-level variant, only this path removes the cost record before returning
        // -9999 "data error".
        if(apiResponse ==null){
            NetCostCollectHelper.deleteNetRecord(tid)
            AppLogger.logError(
                "NetData", "GsonHelper.fromJson failure " +
                        "service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }else{
            NetCostCollectHelper.setNetBusCode(tid, apiResponse.code)

            val code = apiResponse.code
            val msg = apiResponse.message
            // Each branch returns directly, so the when acts as a statement; the codes and
            // outcomes match the top-level variant.
            when (code) {
                //业务成功
                12000 -> {
                    return ApiResult.Success(apiResponse.data, msg)
                }
                //token 错误
                14003 -> {
                    return errorResult(code, msg)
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
        // the same class. It is caught and rethrown, not returned as a Failure.
        when (e) {
            is CancellationException -> {
                //协程取消时继续抛出
                throw e
            }
            is StreamResetException, is UnknownHostException, is TimeoutException,
            is SSLException, is NoRouteToHostException, is SocketTimeoutException,
            is ConnectException -> {

                // The named resource R.string.net_work_error_content serves here as the single
                // message for the network exception set.
                mes = app.log.getString(R.string.net_work_error_content)
            }
            else -> {
                mes = e.message?:""
            }
        }
        // Here the code 0 goes to ApiException together with the message, while the top-level
        // variant passes only the message.
        return ApiResult.Failure(ApiException(0, mes))
    }
}
