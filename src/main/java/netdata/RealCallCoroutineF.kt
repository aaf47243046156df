/*
 * Performs one RPC round trip for a PreventHarassData payload and returns its outcome as an
 * ApiResult. The steps run in a fixed order: open a NetCostCollectHelper record under a call id,
 * send an RpcRequestBody through repository, reject an empty reply, parse the string with
 * GsonHelper into ApiResponse<PreventHarassData>, record the business code, then branch on it.
 * Login-expiry codes also raise a dialog, and code 14003 is handed to errorResult. A thrown
 * exception is logged with the call id and reduced to a message inside an ApiException.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.GsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.PreventHarassData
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
 * Sends one RPC and maps every outcome, including thrown exceptions other than cancellation, which
 * is rethrown, to an ApiResult; only code
 * 12000 yields Success.
 */
suspend fun RealCallCoroutineF(serviceName: String, interfaceName: String, params: Map<String, Any?>): ApiResult<PreventHarassData> {
    // The id is created outside the try, so an exception from describe() reaches the caller
    // instead of becoming a Failure; the same id links the cost record, the business code and both
    // log lines to this call.
    val callId = describe()
    return try {
        // 记录请求
        NetCostCollectHelper.addNetRecord(callId, AppConfig.getRuntimeState(), System.currentTimeMillis(), serviceName, interfaceName)
        //请求接口
        val result = repository.sendServiceRequest(RpcRequestBody(serviceName, interfaceName, params), callId)
        //判断请求结果
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            // A null or empty reply never reaches the parser. It fails with -9999, the same code
            // as the parse-failure branch below, so only the message tells the two cases apart.
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        //解析结果
        val apiResponse = GsonHelper.fromJson<ApiResponse<PreventHarassData>>(result, ParameterizedTypeImpl(ApiResponse::class.java, PreventHarassData::class.java))
        //判断解析结果
        if (apiResponse != null) {
            //采集业务码
            NetCostCollectHelper.setNetBusCode(callId, apiResponse.code)
            //解析结果正常,判断业务
            when (apiResponse.code) {
                //请求成功
                12000 -> {
                    //返回成功
                    return ApiResult.Success(apiResponse.data, apiResponse.message)
                }
                14003 -> {
                    return errorResult(apiResponse.code, apiResponse.message)
                }
                15001, 15004 -> {
                    // For 15001 and 15004 the server's message is shown in the login-expiry
                    // dialog, and then a Failure carrying the same code is returned.
                    LoginExpireDialogHelper.show(apiResponse.message)
                    //返回异常
                    return ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                }
            }

            return ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
        } else {
            NetCostCollectHelper.deleteNetRecord(callId)
            LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${buildQuery(params)} result: ${result}")
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
    } catch (e: Exception) {
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$callId service: $serviceName interfaceName:$interfaceName  params: ${
                buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        var exceptionMessage = ""
        // The log above runs first, so a cancelled call is still logged. Kotlin's coroutine
        // CancellationException is an alias of this java.util.concurrent type, so coroutine
        // cancellation is rethrown here rather than turned into a Failure.
        if (e is CancellationException) {
            // 被取消时继续抛出
            throw e
        } else {
            // All of these connection, DNS, TLS, timeout and HTTP/2 reset errors get one localized
            // message. SocketTimeoutException is listed on its own because it does not extend
            // java.util.concurrent.TimeoutException.
            if (e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException || e is NoRouteToHostException || e is SocketTimeoutException || e is ConnectException) {
                exceptionMessage = getString(R.string.internal_network_error)
            } else {
                exceptionMessage = e.message ?: ""
            }
        }
        return ApiResult.Failure(ApiException(exceptionMessage))
    }
}
