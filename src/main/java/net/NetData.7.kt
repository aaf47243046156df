package net

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.AliPayOrderData
import app.model.VipChargeInfo
import app.model.WxPayParams
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import http.HttpTimeoutException
import http2.StreamResetException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLException

object NetData {

    /**
     * Sends one RPC and maps the reply to ApiResult.Success only for business code 12000. Every
     * other outcome, including thrown exceptions, comes back as ApiResult.Failure, so callers
     * never see an exception from this method.
     */
    suspend fun realCallSuspendAliPay(
        service: String,
        interfaceName: String,
        params: Map<String, Any>,
    ): ApiResult<AliPayOrderData> {

        // The same requestId links the cost record, the request and the failure log line, so one
        // call can be traced across all three.
        val requestId = Utils.describe()
        try {
            val rpcRequestBody = RpcRequestBody(service, interfaceName, params)

            // The record is opened before the request is sent, so the timestamp taken here covers
            // the full round trip.
            NetCostCollectHelper.addNetRecord(requestId, AppConfig.runtimeState, System.currentTimeMillis(), service, interfaceName)
            val result = Repository.sendServiceRequest(rpcRequestBody, requestId)
            if (result.isNullOrEmpty()) {
                LogHelper.e("NetData", "result isNullOrEmpty")
                // A null and an empty body are treated alike. -9999 is also used for a parse
                // failure below, so only the message tells the two apart.
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            } else {
                // Type erasure drops the argument from a class literal, so the full
                // ApiResponse<AliPayOrderData> type is built here for the JSON parse.
                val type = ParameterizedTypeImpl(ApiResponse::class.java, AliPayOrderData::class.java)
                val response = JsonHelper.fromJson<ApiResponse<AliPayOrderData>>(result, type)  ?: run {
                    // An unparseable body drops its cost record. The empty-body branch above
                    // returns without doing this.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.e("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${params.buildQuery()} result: $result")
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                }
                // The business code is stored only once the body has parsed, so every record that
                // keeps a code has a decoded response.
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                return when (response.code) {
                    12000 -> ApiResult.Success(response.data, response.message)
                    // Both session codes show the login-expired dialog as a side effect and still
                    // return a failure with the server's code.
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                    // 14003 is the only code passed to errorResult. Every other non-success code
                    // is wrapped directly.
                    14003 -> {
                        errorResult(response.code, response.message)
                    }
                    else -> {
                        // 其他业务错误
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }
            }
        } catch (e: Exception) {
            LogHelper.e("NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${params.buildQuery()} error: ${e.message}")
            // Cancellation is caught here like any other Exception and returned as a failure with
            // an empty message, not rethrown.
            return when (e) {
                is java.util.concurrent.CancellationException -> ApiResult.Failure(ApiException(message = ""))
                is java.net.UnknownHostException, is HttpTimeoutException, is SSLException, is SocketTimeoutException, is NoRouteToHostException, is StreamResetException, is ConnectException -> {
                    // Connection, DNS, TLS, timeout and stream-reset errors all share one
                    // localized retry message, so the specific cause appears only in the log
                    // above.
                    ApiResult.Failure(ApiException(message = R.string.net_error_please_try_again.getString()))
                }

                else -> {
                    // Any other exception passes its own message through. A null message becomes
                    // an empty string.
                    ApiResult.Failure(ApiException(message = e.message ?: ""))
                }
            }

        }

    }

    /**
     * Same flow and code mapping as realCallSuspendAliPay, decoding the data as WxPayParams.
     */
    suspend fun realCallSuspendWxPay(
        service: String,
        interfaceName: String,
        params: Map<String, Any>,
    ): ApiResult<WxPayParams> {

        val requestId = Utils.describe()
        try {
            val rpcRequestBody = RpcRequestBody(service, interfaceName, params)

            NetCostCollectHelper.addNetRecord(requestId, AppConfig.runtimeState, System.currentTimeMillis(), service, interfaceName)
            val result = Repository.sendServiceRequest(rpcRequestBody, requestId)
            if (result.isNullOrEmpty()) {
                LogHelper.e("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            } else {
                val type = ParameterizedTypeImpl(ApiResponse::class.java, WxPayParams::class.java)
                val response = JsonHelper.fromJson<ApiResponse<WxPayParams>>(result, type)  ?: run {
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.e("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${params.buildQuery()} result: $result")
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                }
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                return when (response.code) {
                    12000 -> ApiResult.Success(response.data, response.message)
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                    14003 -> {
                        errorResult(response.code, response.message)
                    }
                    else -> {
                        // 其他业务错误
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }
            }
        } catch (e: Exception) {
            LogHelper.e("NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${params.buildQuery()} error: ${e.message}")
            return when (e) {
                is java.util.concurrent.CancellationException -> ApiResult.Failure(ApiException(message = ""))
                is java.net.UnknownHostException, is HttpTimeoutException, is SSLException, is SocketTimeoutException, is NoRouteToHostException, is StreamResetException, is ConnectException -> {
                    ApiResult.Failure(ApiException(message = R.string.net_error_please_try_again.getString()))
                }

                else -> {
                    ApiResult.Failure(ApiException(message = e.message ?: ""))
                }
            }

        }

    }

    /**
     * 返回 VipChargeInfo
     */
    suspend fun realCallSuspendVipCharge(
        service: String,
        interfaceName: String,
        params: Map<String, Any>,
    ): ApiResult<VipChargeInfo> {

        // Same flow and code mapping as realCallSuspendAliPay, decoding the data as VipChargeInfo.
        val requestId = Utils.describe()
        try {
            val rpcRequestBody = RpcRequestBody(service, interfaceName, params)

            NetCostCollectHelper.addNetRecord(requestId, AppConfig.runtimeState, System.currentTimeMillis(), service, interfaceName)
            val result = Repository.sendServiceRequest(rpcRequestBody, requestId)
            if (result.isNullOrEmpty()) {
                LogHelper.e("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            } else {
                val type = ParameterizedTypeImpl(ApiResponse::class.java, VipChargeInfo::class.java)
                val response = JsonHelper.fromJson<ApiResponse<VipChargeInfo>>(result, type) ?: run {
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.e("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${params.buildQuery()} result: $result")
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                }
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                return when (response.code) {
                    12000 -> ApiResult.Success(response.data, response.message)
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                    14003 -> {
                        errorResult(response.code, response.message)
                    }
                    else -> {
                        // 其他业务错误
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }
            }
        } catch (e: Exception) {
            LogHelper.e("NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${params.buildQuery()} error: ${e.message}")
            return when (e) {
                is java.util.concurrent.CancellationException -> ApiResult.Failure(ApiException(message = ""))
                is java.net.UnknownHostException, is HttpTimeoutException, is SSLException, is SocketTimeoutException, is NoRouteToHostException, is StreamResetException, is ConnectException -> {
                    ApiResult.Failure(ApiException(message = R.string.net_error_please_try_again.getString()))
                }

                else -> {
                    ApiResult.Failure(ApiException(message = e.message ?: ""))
                }
            }

        }

    }

    /**
     * 与 realCallSuspendVipCharge 功能相同
     */
    suspend fun realCallSuspendVipChargeAlt(
        service: String,
        interfaceName: String,
        params: Map<String, Any>,
    ): ApiResult<VipChargeInfo> {
        // 直接复用核心实现，日志/错误处理保持一致
        return realCallSuspendVipCharge(service, interfaceName, params)
    }


}
