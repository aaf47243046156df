/*
 * Performs a single RPC via the NetData repository and maps the reply, parsed as ApiResponse with
 * RelationshipData as its payload, to an ApiResult. A cost record is added under requestId before
 * the send. It is later removed if the reply cannot be parsed, or given the server's business code
 * if it can. An empty reply or a caught exception leaves the record unchanged. Business code 12000
 * yields Success, 14003 is delegated to NetData.errorResult, and every other code or
 * non-cancellation exception becomes a Failure.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.RelationshipData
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
 * Runs one RPC for RelationshipData and reports every result, including thrown exceptions other
 * than cancellation, as an ApiResult.
 */
internal class RealCallOtherTypedCoroutine(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>
) {

    /**
     * One id per instance; it ties the cost record, the request and the failure log line together.
     */
    val requestId = NetData.describe()

    suspend fun invoke(): ApiResult<RelationshipData?> {
        try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val result = NetData.getRepository() .sendServiceRequest(
                RpcRequestBody(service, interfaceName, params),
                requestId
            )
            // Null and "" both take the else branch, giving ServerException(-9999, "Response is
            // null") without any parse attempt.
            if (!result.isNullOrEmpty()) {
                val typeRef = ParameterizedTypeImpl(ApiResponse::class.java, RelationshipData::class.java)
                val any: ApiResponse<RelationshipData?>? = JsonHelper.fromJsonType(result, typeRef)
                if (any == null) {
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError(
                        "NetData",
                        "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result"
                    )
                    // A reply that parses to null is reported as -9999 "data error", distinct from
                    // the empty-reply message.
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                }
                // Recorded right after a successful parse, so the cost record carries the server
                // code, e.g. 15004, whatever branch follows.
                NetCostCollectHelper.setNetBusCode(requestId, any.code)
                // Server business codes: 12000 is success, 15001/15004 show the login-expired dialog
                return when (any.code) {
                    12000 -> ApiResult.Success(any.data, any.message)
                    15001, 15004 -> {
                        LoginExpireDialogHelper.instance.show(any.message)
                        ApiResult.Failure(ServerException(any.code, any.message))
                    }
                    // The result for 14003 comes entirely from NetData.errorResult, built from the
                    // code and message.
                    14003 -> NetData.errorResult(
                        any.code,
                        any.message
                    )
                    else -> ApiResult.Failure(ServerException(any.code, any.message))
                }
            } else {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (exception: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${exception.message}"
            )
            // Cancellation leaves through the throw after having been logged. The seven network
            // types share one resource string, and any other exception keeps its own message, with
            // null becoming an empty string.
            val errorMessage = when (exception) {
                is CancellationException -> throw exception
                is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException,
                is NoRouteToHostException, is SocketTimeoutException, is ConnectException ->
                    getString(R.string.network_error_please_try_again)
                else -> exception.message ?: ""
            }
            return ApiResult.Failure(
                ApiException(
                    errorMessage
                )
            )

        }
    }
}
