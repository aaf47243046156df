/*
 * Sends one RPC and returns its reply data typed as RelationPropDetail inside an ApiResult. The
 * parser gets ApiResponse parameterized with that class, so a successful result carries a typed
 * object. The flow is: a request id is taken, the cost record is opened, the request is sent,
 * emptiness is checked, the reply is parsed, and the result is routed by code. A shared catch
 * block logs, rethrows cancellation, and maps every other exception to ApiException.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.common.flow.ApiResult.Failure
import app.common.flow.ApiResult.Success
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.JsonHelper
import app.log.getString
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import com.solvotec.commonbase.dao.resp.RelationPropDetail
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Sends one RPC and returns its data as RelationPropDetail; every exception but cancellation is
 * caught and returned as Failure(ApiException); cancellation is rethrown.
 */
private suspend fun realCallRelationProp(
    service: String,
    interfaceName: String,
    params: Map<String, Any>,
): ApiResult<RelationPropDetail> {
    // The id is created before the try block so the catch block can log it, and it keys every
    // NetCostCollectHelper call below.
    val requestId = describe()
    try {
        // Records the start time and runtime state. The record is later given a business code, or
        // deleted if parsing fails.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName,
        )
        val repository = getRepository()
        val result = repository.sendServiceRequest(
            RpcRequestBody(
                service,
                interfaceName,
                params,
            ),
            requestId,
        )
        // A null or empty reply returns here without going through the parser.
        if (result.isNullOrEmpty()) {
            AppLogger.logError("NetData", "result isNullOrEmpty")
            return Failure(ServerException(-9999, "Response is null"))
        }
        // The second argument makes the data field deserialize as RelationPropDetail instead of a
        // generic map or value.
        val apiResponse = JsonHelper.fromJsonType<ApiResponse<RelationPropDetail>>(
            result,
            ParameterizedTypeImpl(
                ApiResponse::class.java,
                RelationPropDetail::class.java,
            ),
        )
        if (apiResponse == null) {
            // When parsing fails, the record opened above is deleted, and the raw reply is logged
            // with the query built from params.
            NetCostCollectHelper.deleteNetRecord(requestId)
            val prefix = "GsonHelper.fromJson failure service " + service + " interfaceName " + interfaceName + " params " + buildQuery(params)
            AppLogger.logError("NetData", prefix + " result: " + result)
            return Failure(ServerException(-9999, "data error"))
        } else {
            // Set ahead of the branching, so each parsed reply records its code whatever the
            // outcome.
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            // Example: code 12000 returns Success with the typed data and message. Code 14003 is
            // delegated to errorResult. An unlisted code such as 401 returns
            // Failure(ServerException(401, message)).
            return when (val code = apiResponse.code) {
                // business success code
                12000 -> Success(
                    data = apiResponse.data,
                    message = apiResponse.message,
                )

                15001,
                15004,
                -> {
                    // Codes 15001 and 15004 trigger the dialog with the server message, and the
                    // caller still receives a Failure with that code.
                    LoginExpireDialogHelper.show(apiResponse.message)
                    Failure(ServerException(code, apiResponse.message))
                }

                14003 -> errorResult(code, apiResponse.message)
                else -> Failure(ServerException(code, apiResponse.message))
            }
        }
    } catch (e: Exception) {
        // Logs every caught exception, cancellation included, because the rethrow sits in the when
        // that follows.
        AppLogger.logError(
            "NetData",
            "Call failure requestId:" + requestId + " service: " + service + " interfaceName:" + interfaceName + "  params: " + buildQuery(params) + " error: " + e.message,
        )
        // Cancellation is matched first and rethrown. The listed network and TLS
        // exceptions map to the shared network message; anything else keeps its own message, or
        // empty when null.
        val errMsg = when (e) {
            is CancellationException -> throw e
            is StreamResetException,
            is UnknownHostException, // 无网络
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException,
            -> getString(R.string.network_error_msg)

            else -> e.message ?: ""
        }
        // Example: an SSLException maps to the localized network message. RuntimeException("y")
        // maps to "y". A null message maps to an empty string.
        return Failure(ApiException(errMsg))

    }
}
