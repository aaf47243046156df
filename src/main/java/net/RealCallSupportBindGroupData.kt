/*
 * Issues one RPC call and turns its string reply into an ApiResult of SupportBindGroupData. The id
 * from describe() keys the cost record opened before the call, the request sent and the business
 * code stored after parsing. The parsed code chooses success or one of several failures, and any
 * exception other than cancellation is converted into an ApiException failure.
 */
package net

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.SupportBindGroupData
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
 * @param serviceName 业务系统名
 * @param interfaceName 接口名
 * @param params 参数
 */
suspend fun NetData.realCallSupportBindGroupData(
    serviceName: String, interfaceName: String, params: Map<String, Any?>
): ApiResult<SupportBindGroupData> {
    val requestId = this.describe()
    try {
        // Opened before the request so later setNetBusCode or deleteNetRecord calls, keyed by the
        // same requestId, find it; any throw from here is caught below.
        NetCostCollectHelper.addNetRecord(
            requestId, AppConfig.getRuntimeState(),
            System.currentTimeMillis(), serviceName, interfaceName
        )
        val apiService = getRepository()
        val rpcRequest = RpcRequestBody(
            serviceName, interfaceName, params
        )
        val result = apiService.sendServiceRequest(rpcRequest, requestId)
        // Null and empty replies both fail with -9999, leaving the cost record in place.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            // The type pairing ApiResponse with SupportBindGroupData tells the parser what to
            // build for the data field.
            val response =
                JsonHelper.fromJsonType<ApiResponse<SupportBindGroupData>>(
                    result,
                    ParameterizedTypeImpl(ApiResponse::class.java, SupportBindGroupData::class.java)
                )
            // Only this failure path deletes the cost record; it logs the raw reply beside the
            // params rendered by buildQuery.
            if (response == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${
                        this.buildQuery(
                            params
                        )
                    } result: $result"
                )
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
            // Set for each parsed reply before the code is tested, so failures are recorded as
            // well.
            NetCostCollectHelper.setNetBusCode(requestId, response.code)
            // 12000 alone returns Success; e.g. code 14003 goes to errorResult, while 15004 shows
            // the dialog and fails with ServerException(15004, message).
            when (response.code) {
                12000 -> {
                    return ApiResult.Success(response.data, response.message)
                }

                15001 -> {
                    LoginExpireDialogHelper.instance.show(response.message)
                    return ApiResult.Failure(ServerException(response.code, response.message))
                }

                15004 -> {
                    LoginExpireDialogHelper.instance.show(response.message)
                    return ApiResult.Failure(ServerException(response.code, response.message))
                }

                14003 -> {
                    return this.errorResult(response.code, response.message)
                }

                else -> {
                    // Any other code, e.g. 13000, becomes a failure carrying that code and the
                    // server message.
                    return ApiResult.Failure(
                        ServerException(
                            response.code, response.message
                        )
                    )
                }
            }
        }
    } catch (e: Exception) {
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${
                this.buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        // Catching Exception also takes coroutine cancellation, which is rethrown; transport
        // errors get the generic busy text, anything else its own message or "".
        val desc = when (e) {
            is CancellationException -> throw e
            is SocketTimeoutException,
            is NoRouteToHostException,
            is SSLException,
            is TimeoutException,
            is UnknownHostException,
            is StreamResetException,
            is ConnectException -> {
                getString(R.string.err_message_server_busy)
            }

            else -> e.message ?: ""
        }
        // Carries only text and no business code; e.g. a SocketTimeoutException yields the busy
        // string, and an exception with message "x" yields "x".
        return ApiResult.Failure(ApiException(desc))
    }
}
