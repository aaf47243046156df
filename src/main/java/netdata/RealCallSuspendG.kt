/*
 * Runs one RPC request and decodes its JSON reply as an ApiResponse of GroupAtMemberList. The
 * describe() id is the shared key for NetCostCollectHelper and the log lines. The flow is: add a
 * record, send, reject an empty body, parse, store the business code, then choose a result by that
 * code. Cancellation differs from the sibling helpers because it is thrown only after the failure
 * has been logged.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.GroupAtMemberList
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import okhttp3.internal.http2.StreamResetException

/**
 * Sends one RPC call keyed by describe() and maps every result or exception to an ApiResult;
 * cancellation alone is rethrown.
 */
suspend inline fun NetData.realCallSuspendG(service: String, interfaceName: String, params: Map<String, Any?>?): ApiResult<GroupAtMemberList?> {
    val requestId = this.describe()
    return try {
        // The record is added before sending, so its timestamp is taken before the network call
        // starts.
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
        val requestBody = RpcRequestBody(service, interfaceName, params)
        val call = getRepository().sendServiceRequest(requestBody, requestId)
        // If the body is null or empty, the call returns Failure(-9999, "Response is null")
        // without parsing and without removing the record.
        return if (call.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            // The decoded type is ApiResponse with GroupAtMemberList as its type argument, and a
            // null result means parsing failed.
            val result: ApiResponse<GroupAtMemberList?>? =
                JsonHelper.fromJsonType(call, ParameterizedTypeImpl(ApiResponse::class.java, GroupAtMemberList::class.java))
            return if (result != null) {
                NetCostCollectHelper.setNetBusCode(requestId, result.code)
                // Only 12000 maps to Success. For example, code 15004 with message "m" shows the
                // login-expired dialog with "m" and then returns a Failure carrying 15004 and "m";
                // code 14003 is delegated to errorResult.
                when (result.code) {
                    12000 -> ApiResult.Success(result.data, result.message)
                    14003 -> errorResult(result.code, result.message)
                    15001,
                    15004 -> {
                        LoginExpireDialogHelper.instance.show(result.message)
                        ApiResult.Failure(ServerException(result.code, result.message))
                    }

                    else -> ApiResult.Failure(ServerException(result.code, result.message))
                }
            } else {
                // After a parse failure the record is deleted and the raw body is logged, and the
                // caller sees -9999 with "data error".
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${this.buildQuery(params)} result: $call"
                )
                ApiResult.Failure(ServerException(-9999, "data error"))
            }
        }
    } catch (e: Exception) {
        // Logging runs before the exception type is checked, so a cancellation also produces this
        // log line before the when throws it again.
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${this.buildQuery(params)} error: ${e.message}"
        )
        // Seven network exception types map to one localized string; any other exception maps to
        // its message, or to "" when the message is null.
        ApiResult.Failure(
            ApiException(
                when (e) {
                    is CancellationException -> throw e
                    is StreamResetException, is java.net.UnknownHostException, is TimeoutException, is javax.net.ssl.SSLException, is java.net.NoRouteToHostException, is java.net.SocketTimeoutException, is java.net.ConnectException -> getString(
                        R.string.net_server_network_error
                    )
                    else -> e.message ?: ""
                }
            )
        )
    }
}
