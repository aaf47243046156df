/*
 * Performs a single RPC call and decodes its JSON reply as an ApiResponse of GroupActiveRoomData,
 * returning an ApiResult in every case except cancellation. One request id from describe() is used
 * for the cost record, the stored business code and the error logs. The steps run in this order:
 * open the record, send, check for an empty body, parse, then branch on the business code.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.GroupActiveRoomData
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import okhttp3.internal.http2.StreamResetException

/**
 * Being inline, the body is expanded at each call site; a null params map is allowed and reaches
 * only RpcRequestBody and buildQuery.
 */
suspend inline fun NetData.realCallSuspendF(service: String, interfaceName: String, params: Map<String, Any?>?): ApiResult<GroupActiveRoomData?> {
    val requestId = this.describe()
    return try {
        // The record is opened inside the try, so if this step fails it is reported as a Failure
        // rather than thrown.
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
        val requestBody = RpcRequestBody(service, interfaceName, params)
        val call = getRepository().sendServiceRequest(requestBody, requestId)
        // A missing or empty reply never reaches the parser; it yields -9999 with "Response is
        // null", and the record stays.
        return if (call.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            // The ParameterizedTypeImpl supplies the generic type
            // ApiResponse<GroupActiveRoomData>, so data is decoded into that model rather than
            // into a raw map.
            val result: ApiResponse<GroupActiveRoomData?>? =
                JsonHelper.fromJsonType(call, ParameterizedTypeImpl(ApiResponse::class.java, GroupActiveRoomData::class.java))
            return if (result != null) {
                // This runs only for a parsed reply, whatever code it carries.
                NetCostCollectHelper.setNetBusCode(requestId, result.code)
                // Success comes only from code 12000, with data and message copied through. Codes
                // 15001 and 15004 also trigger the login-expired dialog before returning Failure,
                // and any other code becomes a plain Failure with its code and message.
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
                // This is the only branch that removes the record added above. The unparsable body
                // is then logged in full with the query form of params.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${this.buildQuery(params)} result: $call"
                )
                ApiResult.Failure(ServerException(-9999, "data error"))
            }
        }
    } catch (e: Exception) {
        // A cancellation leaves here before the log call, so it propagates to the caller unlogged.
        if (e is CancellationException) throw e
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${this.buildQuery(params)} error: ${e.message}"
        )
        // For example, a SocketTimeoutException returns the localized network-error text, while an
        // exception whose message is null returns ApiException("").
        ApiResult.Failure(
            ApiException(
                when (e) {
                    is CancellationException -> ""
                    is StreamResetException, is java.net.UnknownHostException, is TimeoutException, is javax.net.ssl.SSLException, is java.net.NoRouteToHostException, is java.net.SocketTimeoutException, is java.net.ConnectException -> getString(
                        R.string.net_server_network_error
                    )
                    else -> e.message ?: ""
                }
            )
        )
    }
}
