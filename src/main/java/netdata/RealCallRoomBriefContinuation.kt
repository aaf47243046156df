/*
 * Runs the same single RPC flow for ExistRoomBriefInfo. A record is registered under a fresh
 * request id, the repository sends the body, and the reply string is parsed as ApiResponse. The
 * business code chooses the ApiResult, or a thrown exception is caught and returned as an
 * ApiException. Being inline and suspend, the whole body is copied into each caller's coroutine.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.GsonHelper
import app.log.LogHelper
import app.log.getString
import app.net.ApiException
import app.net.ServerException
import app.user.info.ApiResponse
import com.solvotec.commonbase.R
import com.solvotec.commonbase.dao.resp.ExistRoomBriefInfo
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Sends one RPC call and turns every outcome into an ApiResult. Any Exception except
 * cancellation is caught and returned as a Failure; cancellation is rethrown.
 */
internal suspend inline fun NetData.realCallRoomBriefContinuation(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<ExistRoomBriefInfo> {
    // Declared outside try because the catch log line also prints it.
    val requestId = NetData.describe()
    return try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        
        // Both the repository and the request body are built inside try, so a failure while
        // creating them is also caught and returned as a Failure.
        val repository = NetData.getRepository()
        val requestBody = app.rpc.RpcRequestBody(service, interfaceName, params)
        
        val result = repository.sendServiceRequest(requestBody, requestId)

        // The inner return leaves the function directly. Null and "" both land here and yield
        // ServerException(-9999, "Response is null").
        return if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            val response = GsonHelper.fromJson<ApiResponse<ExistRoomBriefInfo>>(
                result,
                app.net.ParameterizedTypeImpl(
                    ApiResponse::class.java,
                    ExistRoomBriefInfo::class.java
                )
            )

            if (response != null) {
                // Every parsed reply reports its code before branching, whichever branch follows.
                NetCostCollectHelper.setNetBusCode(requestId, response.code)

                when (response.code) {
                    12000 -> {
                        ApiResult.Success(response.data, response.message)
                    }

                    // 14003 is the only code whose result is delegated to NetData.errorResult
                    // instead of being built here.
                    14003 -> {
                        NetData.errorResult(response.code, response.message)
                    }

                    // Both 15001 and 15004 show the dialog first and then still return a Failure
                    // carrying the same code and message, so callers see an ordinary failure.
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }

                    else -> {
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }
            } else {
                // A non-null reply that fails to parse clears its record before logging the raw
                // text and params.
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
                    // Network types in the list above share one localized toast message; anything
                    // else passes its message through, with null turned into "".
                    ApiException(e.message ?: "")
                }
            }
        )
    }
}
