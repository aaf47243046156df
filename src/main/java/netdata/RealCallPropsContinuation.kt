/*
 * Sends one RPC request for PropsInfo and turns the reply, or any thrown exception, into an
 * ApiResult. One request id ties the steps together. NetCostCollectHelper gets a record for it
 * before sending, receives the server's business code once the JSON parses, and has the record
 * deleted when parsing fails. The parsed code then picks Success, a result built by
 * NetData.errorResult, a login-expire dialog followed by Failure, or a plain Failure.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.GsonHelper
import app.log.LogHelper
import app.log.getString
import app.net.ApiException
import app.net.ServerException
import app.user.info.ApiResponse
import com.solvotec.commonbase.R
import com.solvotec.commonbase.dao.resp.PropsInfo
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Same flow for PropsInfo. No exception other than cancellation leaves this function;
 * cancellation is rethrown.
 */
internal suspend inline fun NetData.realCallPropsContinuation(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<PropsInfo> {
    // Taken before try so the catch block can still log it; the same id is passed to the send and
    // to every NetCostCollectHelper call.
    val requestId = NetData.describe()
    return try {
        // Opens the cost record with the runtime state and the current time as its start, before
        // any network work begins.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        
        val repository = NetData.getRepository()
        val requestBody = app.rpc.RpcRequestBody(service, interfaceName, params)
        
        val result = repository.sendServiceRequest(requestBody, requestId)

        return if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            // ParameterizedTypeImpl gives the parser ApiResponse with PropsInfo as its type
            // argument, so the payload's type reaches the parser.
            val response = GsonHelper.fromJson<ApiResponse<PropsInfo>>(
                result,
                app.net.ParameterizedTypeImpl(
                    ApiResponse::class.java,
                    PropsInfo::class.java
                )
            )

            if (response != null) {
                // Set before the when, so each parsed reply, successful or not, tags its record
                // with the code.
                NetCostCollectHelper.setNetBusCode(requestId, response.code)

                // Example: code 15004 shows the login-expire dialog with the server message, then
                // returns Failure(ServerException(15004, message)); an unlisted code such as 200
                // falls to else.
                when (response.code) {
                    12000 -> {
                        ApiResult.Success(response.data, response.message)
                    }

                    14003 -> {
                        NetData.errorResult(response.code, response.message)
                    }

                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }

                    else -> {
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }
            } else {
                // Only an unparsable reply removes its record here; the empty-reply branch above
                // makes no NetCostCollectHelper call.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result"
                )
                // -9999 is shared with the empty-reply branch; only the message, "data error"
                // versus "Response is null", tells them apart.
                ApiResult.Failure(ServerException(-9999, "data error"))
            }
        }
    } catch (e: Exception) {
        // 记录详细错误信息
        LogHelper.logError(
            "NetData", "Call failure requestId:$requestId service: $service " +
                    "interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} " +
                    "error: ${e.message}"
        )

        // 请求被取消时继续抛出
        ApiResult.Failure(
            if (e is CancellationException) throw e
            else when (e) {
                is StreamResetException, is UnknownHostException,
                is TimeoutException, is SSLException, is NoRouteToHostException,
                is SocketTimeoutException, is ConnectException -> {
                    // 网络相关异常
                    ApiException(getString(R.string.net_error_to_toast))
                }

                else -> {
                    // Exceptions outside the network list keep their own text, so
                    // IllegalStateException("bad") becomes ApiException("bad"); every listed
                    // network type maps to the same localized toast string instead.
                    ApiException(e.message ?: "")
                }
            }
        )
    }
}
