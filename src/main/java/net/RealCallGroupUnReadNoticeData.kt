/*
 * Fetches GroupUnReadNoticeData with one RPC and hands back an ApiResult whose shape depends on
 * where the call stopped. The describe() id is reused for the cost record, the request and the
 * logs, and NetCostCollectHelper sees the call opened and then either given a business code or
 * deleted. Empty replies, unparsable replies and non-success codes each become a ServerException
 * Failure, except 14003, which goes to errorResult. Caught exceptions are logged with the query
 * from buildQuery().
 */
package net

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.GroupUnReadNoticeData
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
 * Fetches GroupUnReadNoticeData over RPC. It returns an ApiResult: thrown Exceptions, except
 * cancellation, which is rethrown, become a Failure.
 */
suspend fun NetData.realCallGroupUnReadNoticeData(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<GroupUnReadNoticeData> {
    val requestId = describe()
    return try {
        NetCostCollectHelper.addNetRecord(
            requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(),
            serviceName, interfaceName
        )
        // Sends the body built from the caller's service, interface and params, tagged with
        // requestId so it matches the cost record.
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(serviceName, interfaceName, params), requestId
        )
        if (!result.isNullOrEmpty()) {
            val response =
                JsonHelper.fromJsonType<ApiResponse<GroupUnReadNoticeData>>(
                    result,
                    ParameterizedTypeImpl(ApiResponse::class.java, GroupUnReadNoticeData::class.java))
            if (response != null) {
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                // Example: 12000 yields Success(data, message), and 15001 shows the expiry dialog
                // and yields Failure(ServerException(15001, message)).
                when (response.code) {
                    // success
                    12000 -> ApiResult.Success(response.data, response.message)
                    // login no longer valid
                    15001, 15004 -> {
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
                // The -9999 code is shared with the empty-reply branch; only the message, "data
                // error" versus "Response is null", tells the two apart.
                ApiResult.Failure(ServerException(-9999, "data error"))
            }
        } else {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {
        // Coroutine cancellation arrives as this java.util.concurrent type, which
        // kotlinx.coroutines aliases, so a cancelled call is logged here but rethrown below, never
        // wrapped.
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: ${serviceName} interfaceName:${interfaceName}  params: ${buildQuery(params)} error: ${e.message}"
        )
        // Connection, DNS, timeout and TLS errors share one localized message. Cancellation is
        // rethrown, and others keep e.message or "".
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
