/*
 * Performs one RPC call for TextInfo data with the same flow as realCallAny, written with explicit
 * type checks in place of a when expression. describe() supplies a request id that links the cost
 * record, the repository call and the log lines. The steps run in order: record, send, empty
 * check, parse, then a branch on the code. Any Exception other than cancellation is caught, logged
 * and returned as an ApiException failure.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.TextInfo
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
 * Sends one RPC and maps every outcome to an ApiResult. Any Exception thrown while recording,
 * sending or parsing, other than cancellation, becomes a Failure in the catch block.
 */
@Suppress("FunctionName", "ReplaceGetOrSet")
suspend fun NetData.realCallAnyCopy(
    service: String,
    interfaceName: String,
    params: Map<*, *>
): ApiResult<TextInfo> {
    // Taken outside the try, so a failure in describe() reaches the caller instead of becoming a
    // Failure.
    val requestId: String = describe()
    return try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val result: String? =
            getRepository().sendServiceRequest(
                RpcRequestBody(
                    service,
                    interfaceName,
                    params
                ), requestId
            )
        // Null and "" both yield ServerException -9999 "Response is null", and the record added
        // above gets no business code in this case.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            @Suppress("UNCHECKED_CAST")
            val apiResponse: ApiResponse<TextInfo>? =
                JsonHelper.fromJsonType(
                    result,
                    ParameterizedTypeImpl(
                        ApiResponse::class.java,
                        TextInfo::class.java
                    )
                ) as ApiResponse<TextInfo>?
            if (apiResponse == null) {
                // The record is removed only here, when the body is non-empty but parses to null.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service " + service + " interfaceName " + interfaceName + " params " + buildQuery(
                        params
                    ) + " result: " + result
                )
                ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                NetCostCollectHelper.setNetBusCode(
                    requestId,
                    apiResponse.code
                )
                // Example: code 12000 returns Success with data and message, and 14003 goes
                // through errorResult. 15001 or 15004 shows the login dialog first, and any other
                // code, such as 500, returns a plain ServerException Failure.
                when (apiResponse.code) {
                    12000 -> ApiResult.Success(apiResponse.data, apiResponse.message)
                    14003 -> errorResult(apiResponse.code, apiResponse.message)
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(apiResponse.message)
                        ApiResult.Failure(
                            ServerException(
                                apiResponse.code,
                                apiResponse.message
                            )
                        )
                    }

                    else -> ApiResult.Failure(
                        ServerException(
                            apiResponse.code,
                            apiResponse.message
                        )
                    )
                }
            }
        }
    } catch (e3: Exception) {
        // Checked before logging, so a cancelled coroutine is neither logged nor wrapped, and the
        // cancellation keeps propagating.
        if (e3 is CancellationException) throw e3
        LogHelper.logError(
            "NetData",
            "Call failure requestId:" + requestId + " service: " + service
                    + " interfaceName:" + interfaceName + "  params: " + buildQuery(
                params
            ) + " error: " + e3.message
        )
        // Starts empty and stays empty for exceptions whose message is null.
        var errorMessage = ""
        if (e3 !is CancellationException) {
            // Example: a ConnectException maps to the shared bad_network string.
            // IllegalStateException("x") keeps "x", and one with a null message keeps "".
            if (e3 !is StreamResetException
                && e3 !is UnknownHostException
                && e3 !is TimeoutException
                && e3 !is SSLException
                && e3 !is NoRouteToHostException
                && e3 !is SocketTimeoutException
                && e3 !is ConnectException
            ) {
                val msg = e3.message
                if (msg != null) {
                    errorMessage = msg
                }
            } else {
                errorMessage = getString(R.string.bad_network)
            }
        }
        // Every caught non-cancellation failure, including a ClassCastException from the unchecked
        // cast, is returned as ApiException, not ServerException.
        ApiResult.Failure(ApiException(errorMessage))
    }
}
