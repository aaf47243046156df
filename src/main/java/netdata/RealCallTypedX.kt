package netdata

import app.R
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.HistoryAvatarResult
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

class RealCallTypedX(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>) {

    /**
     * Any Exception from recording, sending or parsing, other than cancellation, ends as an
     * ApiResult.Failure rather than being thrown.
     */
    suspend fun call(): ApiResult<HistoryAvatarResult> {
        // Taken before the try so the catch block can log the same id.
        val requestId = NetData.describe()
        try {
            // 记录请求数据
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            // 构造请求体
            val jsonResult = NetData.getRepository().sendServiceRequest(
                RpcRequestBody(service, interfaceName, params), requestId
            )
            // A null and an empty body both fall to the "Response is null" branch.
            // ParameterizedTypeImpl supplies the HistoryAvatarResult argument that erasure drops
            // from ApiResponse.
            jsonResult?.takeIf { it.isNotEmpty() }?.also { json ->
                // json 解析
                JsonHelper.fromJson<ApiResponse<HistoryAvatarResult>>(
                    json,
                    ParameterizedTypeImpl(ApiResponse::class.java, HistoryAvatarResult::class.java)
                )?.also { response ->
                    // 记录请求业务状态码
                    NetCostCollectHelper.setNetBusCode(requestId, response.code)
                    // Every branch returns, so the run block after this also runs only when
                    // parsing yields null.
                    when (response.code) {
                        // 解析成功
                        12000 -> {
                            val result = response.data
                            return ApiResult.Success(result, response.message)
                        }
                        14003 -> {
                            return NetData.errorResult(response.code, response.message)
                        }
                        15001,
                        15004 -> {
                            // Login-expired codes show the dialog first, then still return a
                            // Failure with the same code.
                            LoginExpireDialogHelper.show(response.message)
                            return ApiResult.Failure(
                                ServerException(
                                    response.code,
                                    response.message
                                )
                            )
                        }
                        else -> {
                            // Any other code becomes a ServerException with the server's code and
                            // message.
                            return ApiResult.Failure(
                                ServerException(
                                    response.code, response.message
                                )
                            )
                        }
                    }
                } ?: run {
                    // Only a parse failure removes the cost record. No bus code was set on it.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.e(
                        "NetData",
                        "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                            NetData.buildQuery(
                                params
                            )
                        } result: $json"
                    )
                    // -9999 is shared with the empty-body case. Only the message tells them apart.
                    return ApiResult.Failure(
                        ServerException(
                            -9999,
                            "data error"
                        )
                    )
                }
            } ?: run {
                LogHelper.e("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(
                    ServerException(-9999, "Response is null")
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            LogHelper.e(
                "NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                    NetData.buildQuery(
                        params
                    )
                } error: ${e.message}"
            )
            // Coroutine cancellation is this CancellationException type on the JVM, so it is
            // rethrown above. The listed connection, DNS, TLS and timeout errors map
            // to net_error. Anything else keeps its own message, or "" when it has none.
            return ApiResult.Failure(
                ApiException(
                    when (e) {
                        //取消请求不处理
                        is CancellationException -> ""
                        else -> if (e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException || e is NoRouteToHostException || e is SocketTimeoutException || e is ConnectException) getString(
                            R.string.net_error
                        )
                        else e.message ?: ""
                    }
                )
            )
        }
    }

}
