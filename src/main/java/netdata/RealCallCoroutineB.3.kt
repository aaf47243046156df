package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.NobleMysticEntrancePageInfo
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

suspend fun NetData.realCallCoroutineB(
    serviceName: String, interfaceName: String, params: Map<String, Any?>
): ApiResult<NobleMysticEntrancePageInfo> {
    // One id ties the cost record, the request and the error log together.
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
            val apiResponse: ApiResponse<NobleMysticEntrancePageInfo>? =
                JsonHelper.fromJsonType(
                    result, ParameterizedTypeImpl(
                        ApiResponse::class.java, NobleMysticEntrancePageInfo::class.java
                    )
                )
            if (apiResponse != null) {
                // Recorded before branching, so every parsed response carries its business code,
                // success or not.
                NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
                when (apiResponse.code) {
                    12000 -> {
                        return ApiResult.Success(apiResponse.data, apiResponse.message)
                    }

                    // Shows the login-expired dialog, then still returns a Failure carrying the
                    // server's code.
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
                // The cost record is dropped only on a parse failure. Empty responses and
                // exceptions leave it in place.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError("NetData", "GsonHelper.fromJson failure service ${serviceName} interfaceName ${interfaceName} params ${buildQuery(params)} result: $result")
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
        } else {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            // -9999 marks failures found locally, with no server code behind them.
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {
        LogHelper.logError("NetData",
            "Call failure requestId:${requestId} service: ${serviceName} interfaceName:${interfaceName}  params: ${buildQuery(params)} error: ${e.message}")
        // Transport exceptions collapse to one localized network-error string. Others keep their
        // own message, or empty if none.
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
        // Cancellation yields an empty message. Every other exception also becomes a Failure and
        // is never rethrown.
        return ApiResult.Failure(ApiException(message =if(e is CancellationException)"" else error))
    }
}
