package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import http2.StreamResetException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import timeout.TimeoutException

suspend fun objectCallCoroutine(server: String, service: String, params: Map<*, *>): ApiResult<Any?> {
    // Created outside the try so both the cost record and the catch log use one id.
    val describe = describe()

    try {
        // The cost record opened here is dropped only when parsing fails. Other outcomes keep it.
        NetCostCollectHelper.addNetRecord(describe, AppConfig.runtimeState, System.currentTimeMillis(), server, service)
        val result = getRepository().sendServiceRequest(RpcRequestBody(server, service, params), describe)

        if (!result.isNullOrEmpty()) {
            // The payload type is Any. A null result means the body could not be mapped to
            // ApiResponse.
            val resultObj = JsonHelper.fromJsonType(result, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)) as ApiResponse<Any?>?
            if(resultObj == null){
                NetCostCollectHelper.deleteNetRecord(describe)
                LogHelper.instance.logError("NetData","GsonHelper.fromJson failure service $server interfaceName $service params ${buildQuery(params)} result: $result")
                // This -9999 matches the empty-body failure, so callers can tell them apart only
                // by the message.
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }

            // Set before the switch, so every parsed code is recorded, not only successes.
            NetCostCollectHelper.setNetBusCode(describe, resultObj.code)
            // 12000 is the server's success code
            when (resultObj.code) {
                12000 -> {
                    return ApiResult.Success(resultObj.data, resultObj.message)
                }
                15001,15004 -> {
                    // Codes 15001 and 15004 trigger the login-expired dialog, then fail with the
                    // server's code.
                    LoginExpireDialogHelper.instance.show(resultObj.message)
                    return ApiResult.Failure(ServerException(resultObj.code, resultObj.message))
                }

                14003 -> {
                    // 14003 takes its result from errorResult.
                    return errorResult(resultObj.code, resultObj.message)
                }

                else -> {
                    return ApiResult.Failure(ServerException(resultObj.code, resultObj.message))
                }
            }
        } else {
            LogHelper.instance.logError("NetData","result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {
        LogHelper.instance.logError("NetData","Call failure requestId:${describe} service: $server interfaceName:$service  params: ${buildQuery(params)} error: ${e.message}")


        // Cancellation produces an empty message. The grouped transport exceptions share one
        // localized network string. Anything else uses its own message, or an empty one if absent.
        val errorMsg = when(e){
            is CancellationException -> ""
            is UnknownHostException,
            is StreamResetException,
            is SSLException,
            is TimeoutException,
            is ConnectException,
            is SocketTimeoutException,
            is NoRouteToHostException,  -> getString(R.string.net_error)
            else-> e.message ?: ""
        }

        return ApiResult.Failure(
            ApiException(
                errorMsg = errorMsg
            )
        )
    }
}
