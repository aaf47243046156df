/*
 * Performs a group-members RPC on the IO dispatcher and turns the reply into
 * ApiResult<GroupMembers?>. First it opens a NetCostCollectHelper record under a fresh request id.
 * It then sends an RpcRequestBody, parses the string reply as ApiResponse<GroupMembers>, and tags
 * the record with the reply's code. That code selects the result, and only 12000 gives success.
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
import app.model2.GroupMembers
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
 * Returns ApiResult for every outcome. Exceptions inside, except cancellation, are caught and
 * turned into Failure; cancellation is rethrown.
 */
suspend fun realCallGroupMembersSecond(
    serviceName: String,
    interfaceName: String,
    params: Map<*, *>
): ApiResult<GroupMembers?> {
    // Dispatchers.IO keeps the blocking repository call off the caller's thread. Every path ends
    // in one of the return@withContext values.
    return withContext(Dispatchers.IO) {
        //额外添加网络日志记录
        val requestId = NetData.describe()
        // requestId lives outside the try so that the catch log line can include it.
        try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                serviceName,
                interfaceName
            )
            // The as String? cast throws for any other reply type. The catch then returns
            // Failure(ApiException(message)).
            val result = NetData.getRepository().sendServiceRequest(
                RpcRequestBody(serviceName, interfaceName, params), requestId
            ) as String?
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                // This covers both a null and an empty reply. Unlike the parse-failure branch
                // below, it does not call deleteNetRecord.
                return@withContext ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            // ParameterizedTypeImpl passes ApiResponse with GroupMembers as its argument, so the
            // parser is told the type of the data field.
            val fromJsonType =
                (JsonHelper.fromJsonType<ApiResponse<GroupMembers>>(result,
                    ParameterizedTypeImpl(ApiResponse::class.java, GroupMembers::class.java)) as ApiResponse<GroupMembers>?)
            if (fromJsonType == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError("NetData", "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result")
                // A parse that yields null ends here after the cost record for this id is removed.
                // Both local failures share -9999.
                return@withContext ApiResult.Failure(ServerException(-9999, "data error"))
            }
            NetCostCollectHelper.setNetBusCode(
                requestId,
                fromJsonType.code
            )
            when (fromJsonType.code) {
                // Code 12000 returns Success(data, message). The data can be null, since the
                // result type is GroupMembers?.
                12000 -> return@withContext ApiResult.Success(
                    fromJsonType.data,
                    fromJsonType.message
                )
                // The dialog is shown with the server message, and the code then falls through to
                // the final Failure.
                15001, 15004 -> {
                    LoginExpireDialogHelper
                        .show(fromJsonType.message)
                }
                14003 -> return@withContext NetData.errorResult(
                    fromJsonType.code, fromJsonType.message
                )
            }
            // For example, code 15004 shows the dialog and then returns
            // Failure(ServerException(15004, message)). Unlisted codes skip the dialog.
            return@withContext ApiResult.Failure(ServerException(fromJsonType.code, fromJsonType.message))
        } catch (e: Exception) {
            LogHelper
                .logError("NetData", "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${e.message}")
            // Cancellation is rethrown, connection errors share one string resource, and others use
            // e.message or "".
            val errorTips = when (e) {

                //主动取消
                is CancellationException -> throw e
                is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException, is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> {
                    getString(R.string.error_network_connect_unknown_host)
                }
                else -> e.message ?: ""
            }
            // Only text survives in the returned ApiException. The exception type and requestId
            // appear only in the log line above.
            return@withContext ApiResult.Failure(ApiException(errorTips))
        }
    }
}
