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
import wm.m_2
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

/**
 * Sends one RPC through repository and maps every outcome to an ApiResult. Any Exception is
 * caught, so callers get a Failure instead of a throw.
 */
private suspend fun NetData.realCallCoroutineB(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    // The same requestId keys the cost record and travels with the request.
    val requestId = this.describe()
    return try {
        NetCostCollectHelper.addNetRecord(
            key = requestId,
            stage = AppConfig.getRuntimeState(),
            serverTime = System.currentTimeMillis(),
            service = service,
            interface_ = interfaceName,
        )

        val result = repository.sendServiceRequest(
            RpcRequestBody(service, interfaceName, params), requestId
        )

        // Null and empty bodies both become code -9999, and the cost record is kept.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError(
                "NetData",
                "result isNullOrEmpty"
            )
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            // Any is the element type, so data is not bound to a model class.
            val apiResponse = JsonHelper.fromJson<ApiResponse<Any?>>(
                result, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
            )
            // Only a parse failure deletes the cost record. The raw body is logged with the query.
            if (apiResponse == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                        buildQuery(params)
                    } result: $result"
                )
                ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                // This runs before branching, so every parsed response records its business code.
                NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
                val code = apiResponse.code
                val message = apiResponse.message
                // 12000 为成功码，其余业务码按错误返回
                when (code) {
                    12000 -> ApiResult.Success(apiResponse.data, message)
                    // 14003 goes through errorResult instead of a plain ServerException.
                    14003 -> errorResult(code, message)
                    // The dialog is shown before the Failure is returned.
                    15001, 15004 -> {
                        LoginExpireDialogHelper.instance.show(message)
                        ApiResult.Failure(ServerException(code, message))
                    }
                    else -> ApiResult.Failure(ServerException(code, message))
                }
            }
        }
    } catch (ex: Exception) {
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName " +
                    " params: ${buildQuery(params)} error: ${ex.message}"
        )
        // Cancellation gives an empty message. The listed connection and TLS errors give the
        // localized network error. Others keep their own message, or "".
        val msg = when (ex) {
            is CancellationException -> ""
            is i_2, is UnknownHostException, is m_2, is SSLException,
            is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> getString(
                R.string.net_work_error
            )
            else -> ex.message ?: ""
        }
        ApiResult.Failure(ApiException(message = msg))
    }
}

/**
 * service  domain的项目英文名
 * interfaceName 接口名
 * params 请求参数
*/
suspend fun NetData.callCoroutineB(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    return realCallCoroutineB(service, interfaceName, params)
}
