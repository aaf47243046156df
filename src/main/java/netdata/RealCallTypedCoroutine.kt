package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.RelationCheckInviteResult
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import Hl.i_2
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import wm.m_2

/**
 * Runs one RPC and maps every outcome to an ApiResult; no Exception escapes invoke.
 */
internal class RealCallTypedCoroutine(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>
) {

    /**
     * Fixed per instance, so the cost record, the request and the business code share one id.
     */
    val requestId = NetData.describe()

    suspend fun invoke(): ApiResult<RelationCheckInviteResult?> {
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
                // Builds ApiResponse<RelationCheckInviteResult> as a runtime type so the generic
                // argument survives erasure during decoding.
                val typeRef = ParameterizedTypeImpl(ApiResponse::class.java, RelationCheckInviteResult::class.java)
                val any: ApiResponse<RelationCheckInviteResult?>? = JsonHelper.fromJsonType(result, typeRef)
                if (any == null) {
                    // An undecodable reply drops its cost record; -9999 is shared with the
                    // empty-reply case, so only the message tells them apart.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError(
                        "NetData",
                        "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result"
                    )
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                }
                // Set before branching, so failure codes are recorded as well.
                NetCostCollectHelper.setNetBusCode(requestId, any.code)
                // Server business codes: 12000 is success, 15001/15004 show the login-expired dialog
                return when (any.code) {
                    12000 -> ApiResult.Success(any.data, any.message)
                    15001, 15004 -> {
                        // The dialog is shown, yet the call still fails so callers handle it like
                        // other errors.
                        LoginExpireDialogHelper.instance.show(any.message)
                        ApiResult.Failure(ServerException(any.code, any.message))
                    }
                    14003 -> NetData.errorResult<RelationCheckInviteResult?>(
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
            // Cancellation gives an empty message; connection-level failures get the shared retry
            // text instead of the raw exception message.
            val errorMessage = when (exception) {
                is CancellationException -> ""
                is i_2, is UnknownHostException, is m_2, is SSLException,
                is NoRouteToHostException, is SocketTimeoutException, is ConnectException ->
                    getString(R.string.network_error_please_try_again)
                else -> exception.message ?: ""
            }
            return ApiResult.Failure(
                ApiException(
                    message = errorMessage
                )
            )

        }
    }
}
