package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.NobleIdentityCardInfo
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

suspend fun NetData.realCallCoroutineC(
    serviceName: String, interfaceName: String, params: Map<String, Any?>
): ApiResult<NobleIdentityCardInfo> {
    // This id is shared by the cost record, the request body and the error log.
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
            val apiResponse: ApiResponse<NobleIdentityCardInfo>? =
                JsonHelper.fromJsonType(
                    result, ParameterizedTypeImpl(
                        ApiResponse::class.java, NobleIdentityCardInfo::class.java
                    )
                )
            if (apiResponse != null) {
                // Set before the code switch, so success and failure codes are both recorded.
                NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
                when (apiResponse.code) {
                    12000 -> {
                        return ApiResult.Success(apiResponse.data, apiResponse.message)
                    }

                    // Either code triggers the login-expired dialog. A Failure is still returned
                    // afterwards.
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
                // Only an unparseable body removes the cost record. Empty results and caught
                // exceptions keep it.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError("NetData", "GsonHelper.fromJson failure service ${serviceName} interfaceName ${interfaceName} params ${buildQuery(params)} result: $result")
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
        } else {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            // -9999 is used for both local failures: an empty body here and a parse failure above.
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {
        LogHelper.logError("NetData",
            "Call failure requestId:${requestId} service: ${serviceName} interfaceName:${interfaceName}  params: ${buildQuery(params)} error: ${e.message}")
        // Any of these transport exceptions maps to the localized network-error text. Otherwise
        // the exception message is used, or empty.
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
        // A cancelled call returns a Failure with an empty message. No exception escapes this
        // function.
        return ApiResult.Failure(ApiException(message =if(e is CancellationException)"" else error))
    }
}
