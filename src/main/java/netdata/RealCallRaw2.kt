/*
 * Sends one RPC request, decodes the JSON reply as an ApiResponse whose data is typed only as Any,
 * and returns an ApiResult. Success hands back whatever object the parser built, with no model
 * class applied. A cost record is opened under the request id before sending. Once a reply
 * decodes, the record is tagged with its business code; if decoding fails, the record is removed.
 * Null or empty replies and undecodable replies fail with local code -9999. Any thrown exception
 * except cancellation is logged and converted to an ApiException failure.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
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

suspend fun realCallRaw2(service: String, interfaceName: String, params: Map<String, Any?>): ApiResult<Any> {
    // One id ties together the cost record, the request and the failure log for this call.
    var requestId = describe()
    return try {
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
        val apiService = repository

        val rpcRequestBody = RpcRequestBody(service, interfaceName, params)
        val result = apiService.sendServiceRequest(rpcRequestBody, requestId)
        // A null and an empty reply are treated alike, and the cost record opened above is left in
        // place on this path.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        // Describes ApiResponse<Any> at runtime so the parser has a concrete type to fill. The Any
        // argument means the data field is not bound to any model class.
        val anyType = ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
        // The unchecked cast passes null through to the check below. A parsed object of another
        // class would throw ClassCastException, which the catch turns into an ApiException
        // failure.
        val apiResponse: ApiResponse<Any>? = JsonHelper.fromJsonType<Any>(result, anyType) as ApiResponse<Any>?

        if (apiResponse == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.logError(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(
                    params
                )} result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        // Recorded for every decoded reply before the code is inspected.
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        // 12000 is success; 15001/15004 additionally show the login-expired prompt
        when (apiResponse.code) {
            15001, 15004 -> {
                LoginExpireDialogHelper.show(apiResponse.message)
                ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
            }

            12000 -> ApiResult.Success(apiResponse.data, apiResponse.message)
            // errorResult's return value is passed back unchanged for this code.
            14003 -> errorResult(apiResponse.code, apiResponse.message)

            else -> ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))

        }
    } catch (e: Exception) {
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(
                params
            )} error: ${e.message}"
        )
        // Cancellation is rethrown; the listed connection
        // errors map to network_error; others use their message or empty.
        val message = if (e is CancellationException) throw e else when (e) {
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException,
            -> getString(R.string.network_error)

            else -> {
                e.message ?: ""
            }
        }
        // ApiException marks failures from thrown exceptions, while reply codes produce
        // ServerException, so the exception class tells which path failed.
        ApiResult.Failure(ApiException(message))
    }
}
