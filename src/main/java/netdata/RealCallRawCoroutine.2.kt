package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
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
 * Untyped variant with the same flow, but data is decoded against Any, so callers get whatever
 * shape the JSON helper produces.
 */
internal class RealCallRawCoroutine(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>
) {

    /**
     * One id per instance, shared by the cost record, the request and the business code.
     */
    val requestId = NetData.describe()

    suspend fun invoke(): ApiResult<Any?> {
        try {
            // Opened before sending so the recorded start time covers the full round trip.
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
                val typeRef = ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
                val any: ApiResponse<Any>? = JsonHelper.fromJsonType(result, typeRef)
                if (any == null) {
                    // Decode failure removes the cost record and returns -9999 "data error"; an
                    // empty reply also uses -9999 but says "Response is null".
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError(
                        "NetData",
                        "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result"
                    )
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                }
                // Recorded for every decoded reply, success or not.
                NetCostCollectHelper.setNetBusCode(requestId, any.code)
                // Server business codes: 12000 is success, 15001/15004 show the login-expired dialog
                return when (any.code) {
                    12000 -> ApiResult.Success(any.data, any.message)
                    15001, 15004 -> {
                        LoginExpireDialogHelper.instance.show(any.message)
                        ApiResult.Failure(ServerException(any.code, any.message))
                    }
                    // 14003 goes through NetData.errorResult instead of a plain ServerException.
                    14003 -> NetData.errorResult<Any?>(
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
            // Only Exception is caught, and the ApiException built below carries a message but no
            // code.
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${exception.message}"
            )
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
