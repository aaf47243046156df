/*
 * Sends one RPC through the NetData repository and converts the JSON reply, read as an ApiResponse
 * carrying AllBuiltRelationData, into an ApiResult. A cost record is opened under requestId before
 * sending. A parse failure deletes that record, and a parsed reply tags it with the business code.
 * An empty reply or a caught exception leaves the record untouched. The business code then selects
 * Success or one of several Failure shapes, and caught exceptions are logged and wrapped in
 * ApiException.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.AllBuiltRelationData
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
 * Runs one RPC for AllBuiltRelationData; every Exception but cancellation ends as
 * ApiResult.Failure and is never thrown. Cancellation is rethrown.
 */
internal class RealCallAltTypedCoroutine(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>
) {

    /**
     * Fixed when the object is built, so calling invoke twice on one instance reuses the same id
     * for both requests and both cost records.
     */
    val requestId = NetData.describe()

    suspend fun invoke(): ApiResult<AllBuiltRelationData?> {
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
            if (!result.isNullOrEmpty()) {
                // Builds the runtime type ApiResponse<AllBuiltRelationData> so the parser can
                // create data with its real class, which a plain class token would lose to
                // erasure.
                val typeRef = ParameterizedTypeImpl(ApiResponse::class.java, AllBuiltRelationData::class.java)
                val any: ApiResponse<AllBuiltRelationData?>? = JsonHelper.fromJsonType(result, typeRef)
                if (any == null) {
                    // Only this path deletes the cost record; the raw reply is logged so the text
                    // that failed to parse can be seen.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError(
                        "NetData",
                        "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result"
                    )
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                }
                NetCostCollectHelper.setNetBusCode(requestId, any.code)
                // Server business codes: 12000 is success, 15001/15004 show the login-expired dialog
                return when (any.code) {
                    12000 -> ApiResult.Success(any.data, any.message)
                    15001, 15004 -> {
                        // The dialog is requested before the failure is returned; for example code
                        // 15001 with message m shows m and yields ServerException(15001, m).
                        LoginExpireDialogHelper.instance.show(any.message)
                        ApiResult.Failure(ServerException(any.code, any.message))
                    }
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
            // Logging happens before the type check, so a cancelled call is logged too before it
            // is rethrown.
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${exception.message}"
            )
            // Unreachable host, timeouts, TLS and refused connections share one localized message;
            // cancellation is rethrown.
            val errorMessage = when (exception) {
                is CancellationException -> throw exception
                is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException,
                is NoRouteToHostException, is SocketTimeoutException, is ConnectException ->
                    getString(R.string.network_error_please_try_again)
                else -> exception.message ?: ""
            }
            // An exception with a null message ends as an ApiException with an empty string.
            return ApiResult.Failure(
                ApiException(
                    errorMessage
                )
            )

        }
    }
}
