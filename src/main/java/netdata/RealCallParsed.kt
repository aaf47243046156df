/*
 * Sends one RPC request for a service and interface, decodes the JSON reply as an ApiResponse
 * carrying SupportBindGroupData, and turns every outcome into an ApiResult. A NetCostCollectHelper
 * record is opened under the request id before sending. Once a reply decodes, the record gets the
 * reply's business code; if decoding fails, the record is deleted. A null or empty reply and an
 * undecodable reply both become local -9999 ServerException failures. Decoded replies go through
 * the code mapping, and thrown exceptions other than cancellation become ApiException failures.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.SupportBindGroupData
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

suspend fun realCallParsed(service: String, interfaceName: String, params: Map<String, Any?>): ApiResult<SupportBindGroupData> {
    // The same id keys the cost record, the request sent to sendServiceRequest and the failure log
    // line, so those three can be matched to one call.
    var requestId = describe()
    return try {
        // Runs inside the try, so an exception from recording is caught below and returned as a
        // Failure instead of escaping.
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
        val apiService = repository
        val rpcRequestBody = RpcRequestBody(service, interfaceName, params)
        val result = apiService.sendServiceRequest(rpcRequestBody, requestId)
        // Both a null and an empty string land here, and this path returns without deleting the
        // cost record, unlike the decode failure below.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        val listType = ParameterizedTypeImpl(ApiResponse::class.java, SupportBindGroupData::class.java)
        // The nullable cast lets a null parse result reach the check below. The type argument is
        // erased, so the cast does not check the data's type, while a non-ApiResponse object would
        // throw ClassCastException into the catch.
        val apiResponse: ApiResponse<SupportBindGroupData>? = JsonHelper.fromJsonType<Any>(result, listType) as ApiResponse<SupportBindGroupData>?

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

        // Set before branching, so the record carries the code of every decoded reply, whether it
        // maps to success or failure.
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        // 12000 is success; 15001/15004 additionally show the login-expired prompt
        when (apiResponse.code) {
            15001, 15004 -> {
                LoginExpireDialogHelper.show(apiResponse.message)
                ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
            }

            12000 -> ApiResult.Success(apiResponse.data, apiResponse.message)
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
        // Cancellation is rethrown, the listed connection errors map to the localized
        // network_error string, and any other exception to its message or empty.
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
                // For example, IllegalStateException("bad") gives the message "bad", and an
                // exception with no message gives "".
                e.message ?: ""
            }
        }
        ApiResult.Failure(ApiException(message))
    }
}
