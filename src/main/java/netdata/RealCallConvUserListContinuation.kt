/*
 * Performs one RPC call through the NetData repository and parses the string reply as an
 * ApiResponse holding a ConvUserList, then maps it to an ApiResult. NetCostCollectHelper tracks
 * the call under the request id. A record is added before sending, gets the reply's code once
 * parsed, and is deleted if parsing yields null. Exceptions are logged and mapped to Failure,
 * while cancellation is rethrown.
 */
package netdata

import java.util.concurrent.TimeoutException
import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.dialog.LoginExpireDialogHelper
import app.model.ConvUserList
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
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

suspend fun realCallConvUserListContinuation(
    service: String,
    interfaceName: String,
    params: Map<*, *>?
): ApiResult<ConvUserList> {
    // Held outside the try so the failure log in the catch can include it.
    val requestId = NetData.describe()
    try {
        // Added before sending, so the recorded time marks the start of the call.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val requestBody = RpcRequestBody(service, interfaceName, params)
        val response =
            NetData.getRepository().sendServiceRequest(requestBody, requestId) as String?

        if (response.isNullOrEmpty()) {
            // Reached for null or empty replies. Unlike the parse failure below, this path does
            // not delete the record.
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        // Passing ConvUserList as the type argument lets the parser build data as that model
        // despite generic erasure.
        val apiResponse: ApiResponse<ConvUserList>? = JsonHelper.fromJsonType(
            response,
            ParameterizedTypeImpl(ApiResponse::class.java, ConvUserList::class.java)
        )

        if (apiResponse == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError(
                "NetData", "GsonHelper.fromJson failure"
                        + " service " + service + " interfaceName " + interfaceName
                        + " params " + NetData.buildQuery(params) + " result: " + response
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }

        // This is set for every reply that parsed, whatever its code.
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)

        return when (apiResponse.code) {
            12000 -> ApiResult.Success(apiResponse.data, apiResponse.message)
            14003 -> NetData.errorResult(apiResponse.code, apiResponse.message)
            // Both codes show the login-expire dialog with the server message, then return the
            // same Failure as the else branch.
            15001, 15004 -> {
                LoginExpireDialogHelper.getInstance().show(apiResponse.message)
                ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
            }

            else -> ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
        }
    } catch (ex: Exception) {
        LogHelper.instance.logError(
            "NetData", "Call failure requestId:" + requestId
                    + " service: " + service + " interfaceName:" + interfaceName
                    + "  params: " + NetData.buildQuery(params) + " error: " + ex.message
        )
        // A repository result that is not a String fails the cast above and ends in the else
        // branch with the cast error's message.
        return when (ex) {
            is CancellationException -> {
                // Coroutine cancellation lands here and is rethrown so the caller stops.
                throw ex
            }

            is StreamResetException, is UnknownHostException, is TimeoutException,
            is SSLException, is NoRouteToHostException, is SocketTimeoutException,
            is ConnectException -> {
                ApiResult.Failure(ApiException(getString(R.string.str_net_error)))
            }

            else -> {
                ApiResult.Failure(ApiException(ex.message ?: ""))
            }
        }
    }
}
