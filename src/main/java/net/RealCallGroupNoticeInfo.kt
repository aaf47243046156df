/*
 * Asks the repository for GroupNoticeInfo through one RPC and reports the outcome as an ApiResult
 * rather than throwing. The id from describe() is passed to the cost collector, the repository and
 * the logs, so all of them refer to one request. The steps run in a fixed order: record the call,
 * send, parse, store the business code, then branch on it. The extension relies on NetData for
 * describe(), getRepository(), buildQuery() and errorResult().
 */
package net

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.GroupNoticeInfo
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
 * Same flow as the other group calls, typed to GroupNoticeInfo. Only cancellation escapes; every
 * other failure is returned as a Failure.
 */
suspend fun NetData.realCallGroupNoticeInfo(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<GroupNoticeInfo> {
    val requestId = describe()
    return try {
        // Because this call sits inside the try, an exception while recording cost is caught and
        // returned as a Failure too.
        NetCostCollectHelper.addNetRecord(
            requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(),
            serviceName, interfaceName
        )
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(serviceName, interfaceName, params), requestId
        )
        // Null and "" both go to the else branch; a whitespace-only reply is non-empty and still
        // reaches the parser.
        if (!result.isNullOrEmpty()) {
            val response =
                JsonHelper.fromJsonType<ApiResponse<GroupNoticeInfo>>(
                    result,
                    ParameterizedTypeImpl(ApiResponse::class.java, GroupNoticeInfo::class.java))
            if (response != null) {
                // Stored before the when, so the code is kept for every outcome, including success
                // and unlisted codes.
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                when (response.code) {
                    // success
                    12000 -> ApiResult.Success(response.data, response.message)
                    // login no longer valid
                    15001, 15004 -> {
                        // The dialog is requested with the server's message, and the caller still
                        // gets a Failure carrying the original code.
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                    14003 -> errorResult(response.code, response.message)
                    else -> ApiResult.Failure(ServerException(response.code, response.message))
                }
            } else {
                NetCostCollectHelper.deleteNetRecord(requestId);
                LogHelper.instance.logError("NetData",
                    "GsonHelper.fromJson failure service ${serviceName} interfaceName ${interfaceName} params ${buildQuery(params)} result: ${result}")
                ApiResult.Failure(ServerException(-9999, "data error"))
            }
        } else {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {
        // Cancellation is logged here too, because the rethrow happens inside the when below;
        // throw has type Nothing there, so no ApiException is ever built for it.
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: ${serviceName} interfaceName:${interfaceName}  params: ${buildQuery(params)} error: ${e.message}"
        )
        // Cancellation is rethrown. The listed connection and TLS errors map to one
        // localized string, and other errors keep e.message or "".
        ApiResult.Failure(
            ApiException(
                when (e) {
                    is CancellationException -> throw e
                    is StreamResetException,
                    is UnknownHostException,
                    is TimeoutException,
                    is SSLException,
                    is NoRouteToHostException,
                    is SocketTimeoutException,
                    is ConnectException -> getString(2131887309)
                    else -> e.message ?: ""
                }
            )
        )
    }
}
