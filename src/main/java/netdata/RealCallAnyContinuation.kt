/*
 * Performs one RPC call for TextInfo data and turns each outcome into an ApiResult rather than
 * letting it throw. A request id from describe() tags the cost record, the repository call and
 * every log line, so all three can be matched up. The path runs from recording to sending, then an
 * empty check, JSON parsing and a branch on the response code. Any Exception on that path except
 * cancellation lands in the catch and becomes an ApiException failure.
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
 * sending or parsing, other than cancellation, is turned into a Failure below.
 */
@Suppress("FunctionName")
suspend fun NetData.realCallAny(service: String, interfaceName: String, params: Map<*, *>): ApiResult<TextInfo> {
    // Taken outside the try, so a failure in describe() reaches the caller instead of becoming a
    // Failure.
    val requestId: String = describe()
    return try {
        // Recorded before sending, so the entry exists even when the call later fails; only the
        // unparsable-body branch below removes it.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val result: String? = getRepository().sendServiceRequest(
            RpcRequestBody(service, interfaceName, params),
            requestId
        )
        // Null and "" are treated alike and reported as ServerException -9999, without removing
        // the record or setting a code on it.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            // Type arguments are erased, so the cast checks only for ApiResponse; a parse result
            // of another class throws ClassCastException, which the catch turns into a Failure.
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
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                )
                ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                // The code is stored on the record before branching, so every parsed response
                // carries it, whether it succeeds or not.
                NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
                when (apiResponse.code) {
                    12000 -> ApiResult.Success(apiResponse.data, apiResponse.message)
                    14003 -> errorResult(apiResponse.code, apiResponse.message)
                    // Both codes show the login-expired dialog as a side effect; the returned
                    // Failure matches the else branch.
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(apiResponse.message)

                        ApiResult.Failure(
                            ServerException(
                                apiResponse.code,
                                apiResponse.message
                            )
                        )
                    }

                    else -> ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                }
            }
        }
    } catch (e: Exception) {
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}"
        )

        // Cancellation is rethrown. The listed network errors share one localized
        // string. Anything else passes its own message through, or "" if null.
        val errorMessage = when (e) {
            is CancellationException -> throw e
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException -> getString(R.string.bad_network)

            else -> e.message ?: ""
        }
        ApiResult.Failure(ApiException(errorMessage))
    }
}
