package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.GroupConvExtData
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.util.concurrent.CancellationException

/**
 * Performs one RPC call and returns every outcome, including exceptions, as an ApiResult.
 */
suspend inline fun NetData.realCallSuspendH(service: String, interfaceName: String, params: Map<String, Any?>?): ApiResult<GroupConvExtData?> {
    val requestId = this.describe()
    return try {
        // The record starts before sending, so the time covers the whole call.
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.runtimeState, System.currentTimeMillis(), service, interfaceName)
        val requestBody = RpcRequestBody(service, interfaceName, params)
        val call = repository.sendServiceRequest(requestBody, requestId)
        // -9999 is a local code, also used for an unparseable body; the message differs.
        return if (call.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            // The parameterized type is built by hand since generics are erased; without it data
            // would not parse as GroupConvExtData.
            val result: ApiResponse<GroupConvExtData?>? =
                JsonHelper.fromJsonType(call, ParameterizedTypeImpl(ApiResponse::class.java, GroupConvExtData::class.java))
            return if (result != null) {
                NetCostCollectHelper.setNetBusCode(requestId, result.code)
                when (result.code) {
                    // Only 12000 is success; data may be null.
                    12000 -> ApiResult.Success(result.data, result.message)
                    14003 -> errorResult(result.code, result.message)
                    15001,
                    15004 -> {
                        LoginExpireDialogHelper.instance.show(result.message)
                        ApiResult.Failure(ServerException(result.code, result.message))
                    }

                    else -> ApiResult.Failure(ServerException(result.code, result.message))
                }
            } else {
                // No business code was parsed, so the cost record is removed.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${this.buildQuery(params)} result: $call"
                )
                ApiResult.Failure(ServerException(-9999, "data error"))
            }
        }
    } catch (e: Exception) {
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${this.buildQuery(params)} error: ${e.message}"
        )
        // Network errors listed share one localized message; others keep e.message, or empty.
        ApiResult.Failure(
            ApiException(
                message = when (e) {
                    is CancellationException -> ""
                    is Hl.i_2, is java.net.UnknownHostException, is wm.m_2, is javax.net.ssl.SSLException, is java.net.NoRouteToHostException, is java.net.SocketTimeoutException, is java.net.ConnectException -> getString(
                        R.string.net_server_network_error
                    )
                    else -> e.message ?: ""
                }
            )
        )
    }
}
