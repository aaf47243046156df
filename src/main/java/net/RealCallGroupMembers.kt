/*
 * Sends one RPC for group members and maps the reply to an ApiResult<GroupMembers?>.
 * NetCostCollectHelper keeps a cost record under the request id. The record is opened before the
 * send and tagged with the business code after parsing. It is deleted only when parsing yields
 * null. The parsed code then decides among success, a login dialog followed by failure,
 * NetData.errorResult, or a plain server failure.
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
 * Errors other than cancellation never escape as exceptions. Transport, cast and parse problems
 * are all returned as ApiResult.Failure; cancellation is rethrown.
 */
suspend fun realCallGroupMembers(
    serviceName: String,
    interfaceName: String,
    params: Map<*, *>
): ApiResult<GroupMembers?> {
    // The send blocks, so the body runs on Dispatchers.IO while the caller suspends until one of
    // the returns below gives the value.
    return withContext(Dispatchers.IO) {
        //额外添加网络日志记录
        val requestId = NetData.describe()
        // The request id is taken before the try so the catch block can still log it.
        try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                serviceName,
                interfaceName
            )
            // A non-String reply throws ClassCastException here, and the catch below turns it into
            // a Failure holding that message.
            val result = NetData.getRepository().sendServiceRequest(
                RpcRequestBody(serviceName, interfaceName, params), requestId
            ) as String?
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                // Null and "" both land here with code -9999. The cost record opened above is left
                // in place on this path.
                return@withContext ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            val fromJsonType =
                (JsonHelper.fromJsonType<ApiResponse<GroupMembers>>(result,
                    ParameterizedTypeImpl(ApiResponse::class.java, GroupMembers::class.java)) as ApiResponse<GroupMembers>?)
            if (fromJsonType == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError("NetData", "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result")
                return@withContext ApiResult.Failure(ServerException(-9999, "data error"))
            }
            // The code is stored only after a parse that gives a non-null result, so every code
            // handled below, success or not, is tagged on the record.
            NetCostCollectHelper.setNetBusCode(
                requestId,
                fromJsonType.code
            )
            when (fromJsonType.code) {
                12000 -> return@withContext ApiResult.Success(
                    fromJsonType.data,
                    fromJsonType.message
                )
                // There is no return here, so control leaves the when. For 15001 the last return
                // then gives Failure(ServerException(15001, message)).
                15001, 15004 -> {
                    LoginExpireDialogHelper
                        .show(fromJsonType.message)
                }
                // Only 14003 has its result built by NetData.errorResult.
                14003 -> return@withContext NetData.errorResult(
                    fromJsonType.code, fromJsonType.message
                )
            }
            // This is reached by 15001, 15004 and any unlisted code. For example, 7 becomes
            // Failure(ServerException(7, message)).
            return@withContext ApiResult.Failure(ServerException(fromJsonType.code, fromJsonType.message))
        } catch (e: Exception) {
            LogHelper
                .logError("NetData", "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${e.message}")
            // Cancellation is rethrown, so callers get no Failure for it.
            val errorTips = when (e) {

                //主动取消
                is CancellationException -> throw e
                is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException, is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> {
                    // A SocketTimeoutException and an SSLException give the same localized text.
                    // An exception with a null message gives ApiException("").
                    getString(R.string.error_network_connect_unknown_host)
                }
                else -> e.message ?: ""
            }
            return@withContext ApiResult.Failure(ApiException(errorTips))
        }
    }
}
