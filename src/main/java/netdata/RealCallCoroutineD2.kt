/*
 * Performs one RPC whose reply decodes to UserListHolder and reports the outcome as an ApiResult.
 * A NetCostCollectHelper record, keyed by the request id from NetData.describe, is opened first,
 * given the business code after parsing, and dropped on a parse failure. Local problems become
 * ServerException(-9999, …), server codes become Success or ServerException, and thrown exceptions
 * become ApiException.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model2.UserListHolder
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
 * Suspends while the repository request runs. It returns Success only for server code 12000, and
 * cancellation propagates instead of producing a result.
 */
suspend fun realCallD2(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>,
): ApiResult<UserListHolder> {
    // Declared before the try so the catch block's log line can include the id.
    val requestId = NetData.describe()
    try {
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
        // isNullOrEmpty treats both null and "" as no reply, and both return Failure with code
        // -9999.
        if (response.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(
                ServerException(
                    -9999,
                    "Response is null"
                )
            )
        }
        // Pairs ApiResponse with UserListHolder as type arguments so the JSON helper deserializes
        // the data field as UserListHolder and not as a generic map.
        val mType =
            ParameterizedTypeImpl(ApiResponse::class.java, UserListHolder::class.java)
        val apiResponse =
            JsonHelper.fromJsonType(response!!, mType) as ApiResponse<UserListHolder>?
        if (apiResponse == null) {
            // A null parse result removes the cost record, then logs the service, interface, query
            // string and raw reply.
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
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        // Example: code 12000 gives Success(data, message), and code 14003 gives whatever
        // NetData.errorResult returns.
        when (apiResponse.code) {
            12000 -> return ApiResult.Success(
                apiResponse.data,
                apiResponse.message
            )
            14003 -> return NetData.errorResult(
                serverCode = 14003,
                message = apiResponse.message
            )
            // The dialog is shown as a side effect on this call path, and the caller still
            // receives a Failure with the server code.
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
                // Every other code, including ones not listed, becomes a Failure that carries the
                // server's code and message.
                return ApiResult.Failure(
                    ServerException(
                        apiResponse.code, apiResponse.message
                    )
                )
            }
        }
    } catch (e: Exception) {
        // Every caught Exception, cancellation included, is logged with the request id and the
        // query built from params.
        LogHelper.logError(
            tag = "NetData",
            msg = "Call failure requestId:" + requestId + " service: " + service + " interfaceName:" + interfaceName +
                    "  params: " + NetData.buildQuery(params) + " error: " + e.message,
        )
        return ApiResult.Failure(
            ApiException(
                when (e) {
                    is CancellationException -> {
                        // Cancellation is rethrown from inside the when, so cancellation keeps
                        // propagating out of this call instead of becoming a Failure.
                        throw e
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
