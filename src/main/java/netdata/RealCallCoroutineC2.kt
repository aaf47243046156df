/*
 * Runs one RPC and decodes the reply into an ApiResult of PropsData. The request id ties together
 * the cost record, the repository call and the logs. The order is fixed: open the record, send,
 * reject an empty reply, parse, record the business code, then branch on it. Exceptions are logged
 * first and then classified, so cancellation is logged before it is rethrown.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.PropsData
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
 * Performs one PropsData RPC; any Exception raised inside is caught, and each outcome is mapped to
 * an ApiResult, except cancellation, which is rethrown.
 */
suspend fun realCallC2(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>,
): ApiResult<PropsData> {
    // Taken before the try so the failure log in the catch block can include it.
    val requestId = NetData.describe()
    try {
        // Must run before sendServiceRequest so the record exists when the reply's code is set or
        // the record is deleted.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        // The same requestId goes with the request, so the repository's work can be matched with
        // the cost record and the logs.
        val response = NetData.getRepository().sendServiceRequest(
            RpcRequestBody(
                serviceName = service,
                interfaceName = interfaceName,
                params = params
            ),
            requestId,
        )
        // Returns early with code -9999 and "Response is null", and skips parsing. No business
        // code is set on the cost record in this case.
        if (response.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(
                ServerException(
                    -9999,
                    "Response is null"
                )
            )
        }
        // Gives the JSON helper the full generic type ApiResponse<PropsData>, which the erased
        // cast on the next statement cannot carry.
        val mType =
            ParameterizedTypeImpl(ApiResponse::class.java, PropsData::class.java)
        val apiResponse =
            JsonHelper.fromJsonType(response!!, mType) as ApiResponse<PropsData>?
        if (apiResponse == null) {
            // The record is deleted before logging, so a reply that cannot be parsed leaves no
            // cost entry. The log includes the raw reply and the query built from params for
            // diagnosis.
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
        // Runs for every parsed reply, so the record carries the code even when the branch below
        // returns a Failure.
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        when (apiResponse.code) {
            // Only 12000 produces Success, passing the data and message through unchanged.
            12000 -> return ApiResult.Success(
                apiResponse.data,
                apiResponse.message
            )
            // 14003 is not built here. Its result comes from NetData.errorResult with the same
            // code and the server message.
            14003 -> return NetData.errorResult(
                serverCode = 14003,
                message = apiResponse.message
            )
            // Both codes show the login-expired dialog before returning. The returned Failure
            // keeps the original code, 15001 or 15004.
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
        // Logging runs before the type check below, so even a cancellation is written to the error
        // log.
        LogHelper.logError(
            tag = "NetData",
            msg = "Call failure requestId:" + requestId + " service: " + service + " interfaceName:" + interfaceName +
                    "  params: " + NetData.buildQuery(params) + " error: " + e.message,
        )
        // Cancellation is rethrown; StreamResetException, TimeoutException and the standard network exceptions share
        // the localized network error string.
        return ApiResult.Failure(
            ApiException(
                when (e) {
                    is CancellationException -> {
                        // A throw has type Nothing, so the when still yields a String for
                        // ApiException. No ApiResult is built for cancellation.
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
