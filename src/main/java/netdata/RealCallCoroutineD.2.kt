package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.OtherHomepageInfoV2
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
import network.TimeoutException

suspend fun NetData.realCallCoroutineD(
    serviceName: String, interfaceName: String, params: Map<String, Any?>
): ApiResult<OtherHomepageInfoV2> {
    // The same id links the cost record, the request and any error log line.
    val requestId = describe()

    try {
        NetCostCollectHelper.addNetRecord(
            requestId, AppConfig.runtimeState, System.currentTimeMillis(), serviceName, interfaceName
        )
        val result: String? = getRepository().sendServiceRequest(
            RpcRequestBody(serviceName, interfaceName, params), requestId
        )

        // 本地解析 ：可放在一个公共方法里 ？？？
        if (!result.isNullOrEmpty()) {
            val apiResponse: ApiResponse<OtherHomepageInfoV2>? =
                JsonHelper.fromJsonType(
                    result, ParameterizedTypeImpl(
                        ApiResponse::class.java, OtherHomepageInfoV2::class.java
                    )
                )
            if (apiResponse != null) {
                // The business code is stored before the switch, so every parsed response has one,
                // whatever its outcome.
                NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
                when (apiResponse.code) {
                    12000 -> {
                        return ApiResult.Success(apiResponse.data, apiResponse.message)
                    }

                    // Shows the login-expired dialog first, then returns a Failure with the server
                    // code.
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(apiResponse.message)
                        return ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                    }

                    14003 -> {
                        return errorResult(apiResponse.code, apiResponse.message)
                    }

                    else -> return ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                }
            } else {
                // The cost record is deleted only here. An empty body or an exception leaves it
                // recorded.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError("NetData", "GsonHelper.fromJson failure service ${serviceName} interfaceName ${interfaceName} params ${buildQuery(params)} result: $result")
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
        } else {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            // -9999 is a local marker, not a server code. It also covers the parse failure above.
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {
        LogHelper.logError("NetData",
            "Call failure requestId:${requestId} service: ${serviceName} interfaceName:${interfaceName}  params: ${buildQuery(params)} error: ${e.message}")
        // Network, TLS and timeout exceptions share one localized error string. Others pass their
        // message through, empty when null.
        val error = when(e){
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException -> getString(R.string.network_error)
            else -> e.message?:""
        }
        // Cancellation gives an empty Failure message. All caught exceptions end as a Failure,
        // none propagate.
        return ApiResult.Failure(ApiException(message =if(e is CancellationException)"" else error))
    }
}
