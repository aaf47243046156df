/*
 * Submits one RPC and maps its reply to ApiResult<SubmitYeeBeanResult?>, running on the IO
 * dispatcher. A NetCostCollectHelper record is opened under a new request id before the send.
 * After the string reply parses as ApiResponse<SubmitYeeBeanResult>, the record is tagged with the
 * reply's code. It is dropped only when the parse yields null. The code then decides the result:
 * 12000 succeeds, 15001 and 15004 show a login dialog and fail, 14003 goes to NetData.errorResult,
 * and other codes fail.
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
import app.model.SubmitYeeBeanResult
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
 * Never throws for request or parse errors. Every outcome, including a failed cast, comes back as
 * an ApiResult; only cancellation is rethrown.
 */
suspend fun realCallSubmitYeeBeanResult(
    serviceName: String,
    interfaceName: String,
    params: Map<*, *>
): ApiResult<SubmitYeeBeanResult?> {
    // The blocking send needs Dispatchers.IO. The caller suspends here until a return@withContext
    // value comes back.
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
            // The request body bundles service, interface and params. The same requestId is passed
            // along, which ties the send to the cost record above.
            val result = NetData.getRepository().sendServiceRequest(
                RpcRequestBody(serviceName, interfaceName, params), requestId
            ) as String?
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                // Both null and "" reach here with code -9999. The cost record added earlier stays
                // in place on this path.
                return@withContext ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            // ParameterizedTypeImpl builds ApiResponse with SubmitYeeBeanResult as the type
            // argument, so the parser knows what the data field holds.
            val fromJsonType =
                (JsonHelper.fromJsonType<ApiResponse<SubmitYeeBeanResult>>(result,
                    ParameterizedTypeImpl(ApiResponse::class.java, SubmitYeeBeanResult::class.java)) as ApiResponse<SubmitYeeBeanResult>?)
            // If parsing returns null, the cost record is removed and the raw reply is logged
            // before the -9999 Failure is returned.
            if (fromJsonType == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError("NetData", "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result")
                return@withContext ApiResult.Failure(ServerException(-9999, "data error"))
            }
            // The record gets every parsed code, so failure codes are tagged as well as 12000.
            NetCostCollectHelper.setNetBusCode(
                requestId,
                fromJsonType.code
            )
            when (fromJsonType.code) {
                // Success keeps the server message alongside data, which may be null under the
                // SubmitYeeBeanResult? type.
                12000 -> return@withContext ApiResult.Success(
                    fromJsonType.data,
                    fromJsonType.message
                )
                // This branch does not return. After the dialog, for example, 15001 ends as
                // Failure(ServerException(15001, message)) at the last return.
                15001, 15004 -> {
                    LoginExpireDialogHelper
                        .show(fromJsonType.message)
                }
                // 14003 returns whatever NetData.errorResult builds from the code and message.
                14003 -> return@withContext NetData.errorResult(
                    fromJsonType.code, fromJsonType.message
                )
            }
            // This is the fallback for 15001, 15004 and every code not listed in the when.
            return@withContext ApiResult.Failure(ServerException(fromJsonType.code, fromJsonType.message))
        } catch (e: Exception) {
            LogHelper
                .logError("NetData", "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${e.message}")
            // Cancellation is rethrown. The listed connection errors share one
            // localized text. Anything else uses its own message, or "" if it has none.
            val errorTips = when (e) {

                //主动取消
                is CancellationException -> throw e
                is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException, is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> {
                    getString(R.string.error_network_connect_unknown_host)
                }
                else -> e.message ?: ""
            }
            // Apart from cancellation, each caught exception ends as an ApiException with text
            // only. Its type and the requestId remain only in the log line.
            return@withContext ApiResult.Failure(ApiException(errorTips))
        }
    }
}
