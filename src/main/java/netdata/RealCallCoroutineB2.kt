/*
 * Sends one RPC through the NetData repository and turns the raw JSON reply into an ApiResult of
 * UserAliasesData. A cost record keyed by the request id is opened before the send. It is tagged
 * with the server's business code once the reply parses, and it is removed if parsing fails. The
 * server code chooses the result: Success, a delegated error result, a login-expired dialog plus
 * Failure, or a plain Failure.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.UserAliasesData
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
 * Same flow as the other realCall functions, typed for UserAliasesData; every failure, including
 * thrown exceptions other than cancellation, comes back as ApiResult.Failure.
 */
suspend fun realCallB2(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>,
): ApiResult<UserAliasesData> {
    // The id is taken outside the try so the catch block can still log it, and it keys every
    // NetCostCollectHelper call below.
    val requestId = NetData.describe()
    try {
        // The timestamp is read before the request goes out, so the record's start time comes
        // before the network round trip.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val response = NetData.getRepository().sendServiceRequest(
            RpcRequestBody(
                serviceName = service,
                interfaceName = interfaceName,
                params = params
            ),
            requestId,
        )
        // This catches both null and empty replies. The cost record stays in place here, unlike in
        // the parse-failure branch. Both local failures use -9999, so callers can tell them apart
        // only by message.
        if (response.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(
                ServerException(
                    -9999,
                    "Response is null"
                )
            )
        }
        // Builds the runtime type ApiResponse<UserAliasesData> so the JSON helper reads the nested
        // data field as UserAliasesData. The cast below is unchecked because generics are erased.
        val mType =
            ParameterizedTypeImpl(ApiResponse::class.java, UserAliasesData::class.java)
        val apiResponse =
            JsonHelper.fromJsonType(response!!, mType) as ApiResponse<UserAliasesData>?
        if (apiResponse == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.logError(
                "NetData",
                "GsonHelper.fromJson failure service " +
                        service + " interfaceName " + interfaceName +
                        " params " + NetData.buildQuery(params) + " result: " + response
            )
            return ApiResult.Failure(
                ServerException(
                    -9999,
                    "data error"
                )
            )
        }
        // The code is recorded before branching, so every parsed reply tags its cost record,
        // whether it succeeds or fails.
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        when (apiResponse.code) {
            12000 -> return ApiResult.Success(
                apiResponse.data,
                apiResponse.message
            )
            14003 -> return NetData.errorResult(
                serverCode = 14003,
                message = apiResponse.message
            )
            // Example: code 15004 with message m shows the dialog with m and then returns
            // Failure(ServerException(15004, m)).
            15001, 15004 -> {
                LoginExpireDialogHelper.show(apiResponse.message)
                return ApiResult.Failure(
                    ServerException(
                        apiResponse.code,
                        apiResponse.message
                    )
                )
            }
            else -> {
                return ApiResult.Failure(
                    ServerException(
                        apiResponse.code, apiResponse.message
                    )
                )
            }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown before logging, so a cancelled coroutine stays cancelled and
        // leaves no error log. Errors are not Exceptions, so they pass through this catch.
        if (e is CancellationException) throw e
        LogHelper.logError(
            tag = "NetData",
            msg = "Call failure requestId:" + requestId + " service: " + service + " interfaceName:" + interfaceName +
                    "  params: " + NetData.buildQuery(params) + " error: " + e.message,
        )
        // Seven network exception types, and their subclasses, map to one localized string. Any
        // other exception passes its message, or "" when it has none.
        return ApiResult.Failure(
            ApiException(
                when (e) {
                    is CancellationException -> {
                        ""
                    }

                    is StreamResetException,
                    is UnknownHostException,
                    is TimeoutException,
                    is SSLException,
                    is NoRouteToHostException,
                    is SocketTimeoutException,
                    is ConnectException,
                    -> getString(R.string.network_request_error)

                    else -> e.message.orEmpty()
                }
            )
        )
    }
}
