/*
 * Performs one RPC call that should return RoomKaraokeQueueData and reports every outcome as an
 * ApiResult. The steps run in a fixed order: register a cost record, send, check for an empty
 * reply, parse, store the business code, then branch on it. Any Exception that is not a
 * cancellation is logged with the service, interface and query-built params before being wrapped.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.GsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.RoomKaraokeQueueData
import app.net.ApiException
import app.net.ServerException
import app.user.info.ApiResponse
import com.solvotec.commonbase.R
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Same flow for RoomKaraokeQueueData. Thrown exceptions, except cancellation, are returned as
 * Failure rather than propagated; cancellation is rethrown.
 */
internal suspend inline fun NetData.realCallRoomKaraokeQueueContinuation(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<RoomKaraokeQueueData> {
    // The id keys the cost record, the send, and the catch log, so the three can be matched up.
    val requestId = NetData.describe()
    return try {
        // Must run before sendServiceRequest so that setNetBusCode and deleteNetRecord later find
        // a record for this id.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        
        val repository = NetData.getRepository()
        val requestBody = app.rpc.RpcRequestBody(service, interfaceName, params)
        
        // Suspends until the reply string arrives; anything it throws goes to the catch below.
        val result = repository.sendServiceRequest(requestBody, requestId)

        return if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            // The explicit type pairs ApiResponse with RoomKaraokeQueueData, and a null return
            // means parsing failed.
            val response = GsonHelper.fromJson<ApiResponse<RoomKaraokeQueueData>>(
                result,
                app.net.ParameterizedTypeImpl(
                    ApiResponse::class.java,
                    RoomKaraokeQueueData::class.java
                )
            )

            if (response != null) {
                NetCostCollectHelper.setNetBusCode(requestId, response.code)

                // Example: code 12000 yields Success(data, message), while code 40000 yields
                // Failure(ServerException(40000, message)) with no dialog shown.
                when (response.code) {
                    12000 -> {
                        ApiResult.Success(response.data, response.message)
                    }

                    14003 -> {
                        NetData.errorResult(response.code, response.message)
                    }

                    // Only these two codes show the login-expire dialog, with the server's message
                    // as its text.
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }

                    else -> {
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }
            } else {
                // The record is removed only in this branch, so a reply that parses never loses
                // its business code.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result"
                )
                ApiResult.Failure(ServerException(-9999, "data error"))
            }
        }
    } catch (e: Exception) {
        // 记录详细错误信息
        LogHelper.logError(
            "NetData", "Call failure requestId:$requestId service: $service " +
                    "interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} " +
                    "error: ${e.message}"
        )

        // 请求被取消时继续抛出
        ApiResult.Failure(
            if (e is CancellationException) throw e
            else when (e) {
                is StreamResetException, is UnknownHostException,
                is TimeoutException, is SSLException, is NoRouteToHostException,
                is SocketTimeoutException, is ConnectException -> {
                    // 网络相关异常
                    ApiException(getString(R.string.net_error_to_toast))
                }

                else -> {
                    // A null message becomes an empty string, so the Failure always carries a
                    // non-null text.
                    ApiException(e.message ?: "")
                }
            }
        )
    }
}
