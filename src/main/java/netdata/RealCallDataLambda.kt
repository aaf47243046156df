/*
 * Runs one RPC call and decodes the reply into a NobleMysticSwitchResultInfo payload, returning an
 * ApiResult of that type. Through NetData.run it gets a request id from describe, which keys a
 * monitoring record that is added before the send and later tagged with the business code or
 * deleted. The reply string is parsed as ApiResponse<NobleMysticSwitchResultInfo>. Its code then
 * yields Success with the typed data, the errorResult path, a login-expiry dialog plus Failure, or
 * a plain Failure. Thrown exceptions other than cancellation are logged and turned into an
 * ApiException Failure.
 */
package netdata

import java.util.concurrent.TimeoutException
import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.dialog.LoginExpireDialogHelper
import app.model.NobleMysticSwitchResultInfo
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import okhttp3.internal.http2.StreamResetException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

internal class RealCallDataLambda(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>
) {
    /**
     * A suspending operator, so callers write RealCallDataLambda(s, i, p)() inside a coroutine.
     */
    internal suspend operator fun invoke(): ApiResult<NobleMysticSwitchResultInfo> {
        return NetData.run {
            // Declared before the try so that both the success path and the catch use the same id.
            val requestId = describe()
            try {
                // ✅ 添加网络监控记录
                NetCostCollectHelper.addNetRecord(
                    requestId,
                    AppConfig.getRuntimeState(),
                    System.currentTimeMillis(),
                    service,
                    interfaceName
                )
                // If the repository returns something other than a String or null, the cast fails
                // with ClassCastException and the catch returns its message as an ApiException.
                val result = getRepository().sendServiceRequest(
                    RpcRequestBody(service, interfaceName, params),
                    requestId
                ) as String?
                val call = if (result.isNullOrEmpty()) {
                    LogHelper.logError("NetData", "result isNullOrEmpty")
                    // run is inline, so this leaves invoke immediately; the monitoring record is
                    // then left untagged and undeleted.
                    return ApiResult.Failure(
                        ServerException(-9999, "Response is null")
                    )
                } else {
                    // Both the wrapper class and the payload class are given because the generic
                    // argument would otherwise be erased.
                    val data = JsonHelper.fromJson<ApiResponse<NobleMysticSwitchResultInfo>>(
                        result, ParameterizedTypeImpl(ApiResponse::class.java, NobleMysticSwitchResultInfo::class.java)
                    )
                    // Null here means the reply did not parse into the typed response, and the
                    // record is then deleted.
                    if (data != null) {
                        // ✅ 设置业务码到监控系统
                        NetCostCollectHelper.setNetBusCode(requestId, data.code)
                        // Only 12000 yields Success, with data.data typed as
                        // NobleMysticSwitchResultInfo; e.g. code 14003 goes to errorResult, and
                        // code 7 gives Failure(ServerException(7, message)).
                        when (data.code) {
                            12000 -> {
                                ApiResult.Success(data.data, data.message)
                            }
                            14003 -> {
                                errorResult(
                                    serverCode = data.code,
                                    message = data.message
                                )
                            }
                            // The dialog is shown before the Failure is built, and an exception
                            // from it is caught below as an ApiException.
                            15001, 15004 -> {
                                //设备的认证token已过期
                                LoginExpireDialogHelper.show(data.message)
                                ApiResult.Failure(
                                    ServerException(data.code, data.message)
                                )
                            }
                            else -> {
                                ApiResult.Failure(
                                    ServerException(data.code, data.message)
                                )
                            }
                        }
                    } else {
                        // ✅ 删除无效的监控数据项
                        NetCostCollectHelper.deleteNetRecord(requestId)
                        // Logging the raw reply with the buildQuery params ties a parse failure to
                        // the exact call.
                        var errorStr =
                            "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                        LogHelper.logError("NetData", errorStr)
                        ApiResult.Failure(
                            ServerException(-9999, "data error")
                        )
                    }
                }
                // The if-else value is what the try, run and invoke return.
                call
            } catch (e: Exception) {
                // CancellationException is rethrown so a cancelled call stops instead of
                // returning a Failure.
                if (e is CancellationException) throw e
                var errorStr =
                    "Call failure requestId:${requestId} service: ${service} interfaceName:${interfaceName} " +
                            " params: ${buildQuery(params)} error: ${e.message}"
                // Every non-cancelled failure is logged with the id, service, interface, params
                // and the exception message.
                LogHelper.logError("NetData", errorStr)
                // Cancellation gives no message; network failures get a generic text
                val errMsg = when {
                    e is CancellationException -> ""
                    // The seven listed network exception types share one fixed getString text;
                    // SocketTimeoutException is listed apart from TimeoutException since it is not
                    // a subtype of it.
                    e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException ||
                            e is NoRouteToHostException || e is SocketTimeoutException || e is ConnectException ->
                        getString(2131887309)
                    else -> e.message ?: ""
                }
                // Thrown failures always end as ApiException, while reply-based failures use
                // ServerException.
                ApiResult.Failure(
                    ApiException(errMsg)
                )
            }
        }
    }
}
