package netdata

import Hl.i_2
import app.api.AppConfig
import app.common.flow.ApiResult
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
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import wm.m_2

/**
 * Runs one RPC call and turns every outcome, including any thrown Exception, into an ApiResult.
 */
class RealCallObject(
    private val serviceName: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>
) {
    suspend operator fun invoke(): ApiResult<Any?> {
        var s = ""
        val requestId = NetData.describe(NetData)
        try {
            val runtimeState = AppConfig.runtimeState
            val nowTime = System.currentTimeMillis()
            // The cost record is opened before the request is sent. Only the parse-failure branch
            // deletes it.
            NetCostCollectHelper.addNetRecord(requestId, runtimeState, nowTime, serviceName, interfaceName)
            val request = RpcRequestBody(serviceName, interfaceName, params)
            val serviceRequest = NetData.getRepository(NetData).sendServiceRequest(request, requestId)
            val result = serviceRequest
            // Null and "" both count as no reply. They give a -9999 failure and leave the cost
            // record in place.
            return if (!result.isNullOrEmpty()) {
                val response = JsonHelper.fromJsonType<ApiResponse<Any?>?>(result,
                    ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java))
                if (response == null) {
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    AppLogger.logError(
                        "NetData",
                        "GsonHelper.fromJson failure " +
                                "service ${serviceName} " +
                                "interfaceName ${interfaceName} " +
                                "params ${NetData.buildQuery(NetData, params)} " + "result: $result"
                    )
                    // -9999 is a local code shared with the empty-reply case, so callers cannot
                    // tell a server code apart from it.
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                }
                // Stored for every parsed reply, success or not, before branching on it.
                NetCostCollectHelper.setNetBusCode(requestId,response.code)

                return when (response.code) {
                    12000 -> {
                        ApiResult.Success(response.data, response.message)
                    }

                    15001, 15004 -> {
                        // Showing the dialog is a side effect only. The caller still receives a
                        // normal failure that carries the server code.
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                    14003 -> {
                        NetData.errorResult(NetData, response.code, response.message)
                    }
                    else -> {
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }
            } else {
                AppLogger.logError("NetData", "result isNullOrEmpty")
                ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (e: Exception) {
            AppLogger.logError(
                "NetData",
                "Call failure requestId:" + requestId + " service: " + serviceName + " interfaceName:" + interfaceName +
                        "  params: " + NetData.buildQuery(NetData, params) + " error: " + e.message
            )
            val exception: Exception = e
            // On cancellation s stays empty, so the failure carries an empty message.
            if (exception !is CancellationException) {
                // Connection-level errors share one localized check-network text. Any other
                // exception passes on its own message, or "" when it has none.
                s = when (exception) {
                    is i_2, is UnknownHostException, is m_2, is SSLException, is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> {
                        getString(R.string.app_check_network)
                    }

                    else -> {
                        exception.message ?: ""
                    }
                }
            }
            return ApiResult.Failure(
                ApiException(
                    errorMsg = s
                )
            )
        }
    }
}
