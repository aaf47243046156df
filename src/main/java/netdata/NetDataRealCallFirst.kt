/*
 * Sends one RPC request through the repository, parses the JSON reply envelope and maps its
 * business code to an ApiResult. A cost record keyed by the request id is opened before sending
 * and gets the business code after parsing. If parsing yields null, the record is deleted instead.
 */
package netdata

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
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Runs one RPC call and maps every outcome to an ApiResult. Any Exception except cancellation ends
 * as a Failure rather than propagating; cancellation is rethrown.
 */
internal suspend fun NetData.netDataRealCallFirst(
    service: String,
    interfaceName: String,
    params: Map<String, @JvmSuppressWildcards Any?>,
): ApiResult<Any?> {

    // Taken before the try so the catch log can print it; it also keys the cost record and is
    // passed along with the request.
    val requestId = describe()
    try {
        // Recorded before sending, so the timestamp marks the start of the call.
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
        val repository = NetData.getRepository()
        val dataString =
            repository.sendServiceRequest(RpcRequestBody(service, interfaceName, params), requestId)

        // Null and "" both fail with code -9999 before any parsing is attempted.
        if (dataString.isNullOrEmpty()) {
            AppLogger.error("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        val data: ApiResponse<Any?>? = JsonHelper.fromJson(
            dataString, (ParameterizedTypeImpl(
                ApiResponse::class.java, Any::class.java
            ))
        )

        // A null parse result drops the cost record, logs the raw reply with its params and fails
        // with -9999.
        if (data == null) {
            //服务器数据结构有问题
            NetCostCollectHelper.deleteNetRecord(requestId)
            AppLogger.error("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $dataString")
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }

        // Set before branching, so failing business codes are recorded as well as 12000.
        NetCostCollectHelper.setNetBusCode(requestId, data.code)

        val bizCode = data.code
        val message = data.message
        // 12000 is the success code; the other listed codes get special handling
        return when (bizCode) {
            12000 -> {
                ApiResult.Success(data.data, message)
            }

            14003 -> {
                // Code 14003 returns whatever NetData.errorResult builds from the code and
                // message.
                NetData.errorResult(bizCode, message)
            }

            15001, 15004 -> {
                // The dialog is shown, yet a Failure is still returned so callers take their error
                // path too.
                LoginExpireDialogHelper.instance.show(message)
                ApiResult.Failure(
                    ServerException(bizCode, message)
                )
            }

            else -> ApiResult.Failure(ServerException(bizCode, message))
        }

    } catch (e: Exception) {
        // Runs before the when below, so a cancellation that is rethrown is still logged.
        AppLogger.error("NetData", "Call failure requestId:${requestId} service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}")
        return ApiResult.Failure(
            ApiException(
                when (e) {

                    is CancellationException -> throw e

                    is StreamResetException,
                    is UnknownHostException,
                    is TimeoutException,
                    is SSLException,
                    is NoRouteToHostException,
                    is SocketTimeoutException,
                    is ConnectException,
                    -> getString(R.string.tips_msg_network_exception)

                    else -> {
                        // The listed network exceptions map to the localized network tip; any
                        // other exception keeps its own message, or "" when it has none, e.g.
                        // IllegalStateException("bad") gives "bad".
                        e.message ?: ""
                    }
                }
            )
        )
    }
}
