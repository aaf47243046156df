/*
 * Performs one RPC for NetData and turns its reply into an ApiResult<GroupInfo>. An id from
 * describe() links the NetCostCollectHelper record, the repository request and every log line. A
 * non-empty reply is parsed as ApiResponse<GroupInfo>, and its code picks Success, a login-expiry
 * Failure, errorResult or a plain ServerException. An empty or unparsable reply yields a -9999
 * ServerException instead. The cost record is opened first so later steps can attach a code to it
 * or drop it.
 */
package net

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.GroupInfo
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
 * Sends one RPC and maps the reply to an ApiResult. Any Exception becomes a Failure instead of
 * propagating, except cancellation, which is rethrown.
 */
suspend fun NetData.realCallGroupInfo(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<GroupInfo> {
    // Computed before the try so the catch block can log the same id.
    val requestId = describe()
    return try {
        NetCostCollectHelper.addNetRecord(
            requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(),
            serviceName, interfaceName
        )
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(serviceName, interfaceName, params), requestId
        )
        if (!result.isNullOrEmpty()) {
            // ParameterizedTypeImpl spells out ApiResponse<GroupInfo> as a runtime type, so data
            // is read as GroupInfo rather than losing its type argument to erasure.
            val response =
                JsonHelper.fromJsonType<ApiResponse<GroupInfo>>(
                    result,
                    ParameterizedTypeImpl(ApiResponse::class.java, GroupInfo::class.java))
            if (response != null) {
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                // Example: code 15004 shows the expiry dialog and returns
                // Failure(ServerException(15004, message)), while an unlisted code such as 12001
                // returns the same Failure shape with no dialog.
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
                // The record opened above for this id is removed, since no business code could be
                // read.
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
        // This log runs before the when below, so a cancellation is still logged before it is
        // rethrown; only Exception is caught, so an Error propagates.
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: ${serviceName} interfaceName:${interfaceName}  params: ${buildQuery(params)} error: ${e.message}"
        )
        // Network and TLS failures share one localized message, cancellation is rethrown,
        // and anything else keeps its own message or "".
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
