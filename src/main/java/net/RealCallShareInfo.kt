/*
 * Fetches share info through one RPC and delivers it as ApiResult<ShareInfo?>. It runs on the IO
 * dispatcher. A cost record keyed by a new request id is added before sending and tagged with the
 * business code once the reply parses. The record is removed only if parsing yields null. The
 * reply's code then chooses among Success, a login-expired dialog followed by Failure,
 * NetData.errorResult, or a plain ServerException Failure.
 */
package net

import app.R
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.ShareInfo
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.http2.StreamResetException

/**
 * All outcomes, including thrown exceptions, are returned as ApiResult, except cancellation, which
 * is rethrown.
 */
suspend fun realCallShareInfo(
    serviceName: String,
    interfaceName: String,
    params: Map<*, *>
): ApiResult<ShareInfo?> {
    // The send blocks, so the whole body runs on Dispatchers.IO while the caller suspends.
    return withContext(Dispatchers.IO) {
        //额外添加网络日志记录
        val requestId = NetData.describe()
        try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                serviceName,
                interfaceName
            )
            // If the repository returns something other than a String, this cast throws. The catch
            // then produces a Failure with that exception's message.
            val result = NetData.getRepository().sendServiceRequest(
                RpcRequestBody(serviceName, interfaceName, params), requestId
            ) as String?
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                // This is taken for null and for "". The cost record added above is not deleted on
                // this path.
                return@withContext ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            val fromJsonType =
                (JsonHelper.fromJsonType<ApiResponse<ShareInfo>>(result,
                    ParameterizedTypeImpl(ApiResponse::class.java, ShareInfo::class.java)) as ApiResponse<ShareInfo>?)
            // A null parse result drops the cost record, logs the raw reply, and returns code
            // -9999, the same code as the empty-reply case.
            if (fromJsonType == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError("NetData", "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result")
                return@withContext ApiResult.Failure(ServerException(-9999, "data error"))
            }
            // Tagging happens after a parse that gives a non-null result, so the record gets
            // whatever code the server sent, including failure codes.
            NetCostCollectHelper.setNetBusCode(
                requestId,
                fromJsonType.code
            )
            when (fromJsonType.code) {
                // 12000 is the only code that yields Success.
                12000 -> return@withContext ApiResult.Success(
                    fromJsonType.data,
                    fromJsonType.message
                )
                // Without a return, 15001 and 15004 show the dialog and still reach the Failure
                // below with their own code and message.
                15001, 15004 -> {
                    LoginExpireDialogHelper
                        .show(fromJsonType.message)
                }
                // 14003 is delegated to NetData.errorResult, which supplies the returned value.
                14003 -> return@withContext NetData.errorResult(
                    fromJsonType.code, fromJsonType.message
                )
            }
            // For example, code 15001 ends as Failure(ServerException(15001, message)). Any
            // unlisted code ends the same way, without the dialog.
            return@withContext ApiResult.Failure(ServerException(fromJsonType.code, fromJsonType.message))
        } catch (e: Exception) {
            LogHelper
                .logError("NetData", "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${e.message}")
            // Cancellation is rethrown, listed connection errors get one localized text, and other
            // errors give e.message or "".
            val errorTips = when (e) {

                //主动取消
                is CancellationException -> throw e
                is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException, is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> {
                    getString(R.string.error_network_connect_unknown_host)
                }
                else -> e.message ?: ""
            }
            // The returned ApiException carries only the text. The requestId and exception details
            // go only to the log above.
            return@withContext ApiResult.Failure(ApiException(errorTips))
        }
    }
}
