/*
 * Sends one RPC request and returns its reply data untyped, as Any, inside an ApiResult. invoke
 * opens a cost record under a fresh request id, sends the request through the NetData repository,
 * parses the reply string into an ApiResponse and maps its code. Code 12000 gives Success, 14003
 * goes to NetData.errorResult, 15001 and 15004 show a login-expired dialog and then fail, and any
 * other code fails. Null or empty replies and failed parses give code -9999, and exceptions other
 * than cancellation become an ApiException failure.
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
 * 快速实现类
 * 直接返回 data
 */
class RealCallRaw(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String,Any>
) {
    // 公共方法
    suspend fun invoke(): ApiResult<Any?> {
        val requestId = NetData.describe()
        // The cost record is opened first inside try, so setNetBusCode and deleteNetRecord below
        // find a record for this id.
        return try {
            // 数据采集
            NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)

            // 执行网络请求
            val result = NetData.getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), requestId)

            // A null reply and an empty reply both take the else branch, which leaves the cost
            // record in place.
            if (!result.isNullOrEmpty()) {
                val response = JsonHelper.fromJsonType<ApiResponse<Any>>(
                    result,
                    ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
                )
                // Only a parsed reply records its business code; a null parse removes the record
                // instead.
                if (response != null) {
                    NetCostCollectHelper.setNetBusCode(requestId, response.code)

                    // 快速使用
                    when (response.code) {
                        12000 -> ApiResult.Success(response.data, response.message)
                        // Whatever NetData.errorResult returns for 14003 is passed through
                        // unchanged.
                        14003 -> NetData.errorResult(response.code, response.message)
                        15001, 15004 -> {
                            LoginExpireDialogHelper.instance.show(response.message)
                            ApiResult.Failure(ServerException(response.code, response.message))
                        }
                        else -> ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }else{
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    AppLogger.instance.logError("NetData", "GsonHelper.fromJson failure service " + service+ " interfaceName "+ interfaceName + " params "+ NetData.buildQuery(params) + " result: " +result);
                    ApiResult.Failure(ServerException(-9999,"data error"))
                }
            } else{
                AppLogger.instance.logError("NetData", "result isNullOrEmpty")
                ApiResult.Failure(ServerException(-9999,"Response is null"))
            }
        } catch (e: Exception) {
            // Logged before the cancellation check, so cancelled calls also leave a log entry.
            AppLogger.instance.logError("NetData", "Call failure requestId:"+ requestId +" service: " + service + " interfaceName:"+interfaceName + "  params: " + NetData.buildQuery(params) + " error: " + e.message)
            var errorMessage: String = ""
            // Cancellation is rethrown, so it never becomes a failure.
            if (e is CancellationException) {
                // 取消时继续抛出
                throw e
            } else if (e is StreamResetException
                || e is UnknownHostException
                || e is TimeoutException
                || e is SSLException
                || e is NoRouteToHostException
                || e is SocketTimeoutException
                || e is ConnectException) {
                errorMessage = getString(R.string.error_network)
            } else {
                // Example: IllegalStateException("bad") yields "bad", and an exception with a null
                // message leaves the empty default.
                errorMessage = e.message ?: errorMessage
            }

            ApiResult.Failure(ApiException(errorMessage))
        }
    }

}
