/*
 * Sends one RPC request and returns its reply data as GroupDetailResponse inside an ApiResult.
 * invoke takes a request id, opens a cost record, sends the request through the NetData repository
 * and parses the reply string with ApiResponse<GroupDetailResponse> as the target type. The
 * business code then picks the result: 12000 is the only Success and 14003 is delegated to
 * NetData.errorResult. Codes 15001 and 15004 also show the login-expired dialog, and every other
 * code fails with a ServerException carrying that code.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.JsonHelper
import app.log.getString
import app.model.GroupDetailResponse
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
 * 直接返回 data 泛型
 */
class RealCallTyped(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String,Any>
) {
    // 公共方法
    suspend fun invoke(): ApiResult<GroupDetailResponse?> {
        // Read once before try, so the failure log in catch can name the same id that the cost
        // record uses.
        val requestId = NetData.describe()
        return try {
            // 数据采集
            NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)

            // 执行网络请求
            val result = NetData.getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), requestId)

            // Null and empty strings both fall to the else branch and return -9999 without
            // deleting the cost record.
            if (!result.isNullOrEmpty()) {
                // The type object names GroupDetailResponse as the single type argument of
                // ApiResponse for the parser.
                val response = JsonHelper.fromJsonType<ApiResponse<GroupDetailResponse>>(
                    result,
                    ParameterizedTypeImpl(ApiResponse::class.java, GroupDetailResponse::class.java)
                )
                if (response != null) {
                    NetCostCollectHelper.setNetBusCode(requestId, response.code)

                    // 带data的特殊使用
                    when (response.code) {
                        // Success carries the server message along with the data, and the result
                        // type allows that data to be null.
                        12000 -> ApiResult.Success(response.data, response.message)
                        14003 -> NetData.errorResult(response.code, response.message)
                        15001, 15004 -> {
                            LoginExpireDialogHelper.instance.show(response.message)
                            ApiResult.Failure(ServerException(response.code, response.message))
                        }
                        else -> ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }else{
                    // A reply that parses to null has no business code, so its cost record is
                    // removed instead of tagged.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    AppLogger.instance.logError("NetData", "GsonHelper.fromJson failure service " + service+ " interfaceName "+ interfaceName + " params "+ NetData.buildQuery(params) + " result: " +result);
                    ApiResult.Failure(ServerException(-9999,"data error"))
                }
            } else{
                AppLogger.instance.logError("NetData", "result isNullOrEmpty")
                ApiResult.Failure(ServerException(-9999,"Response is null"))
            }
        } catch (e: Exception) {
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
                // Example: an UnknownHostException gives the error_network string, not its own
                // host message.
                errorMessage = getString(R.string.error_network)
            } else {
                errorMessage = e.message ?: errorMessage
            }

            // Caught exceptions other than cancellation become a failure here and are not rethrown.
            ApiResult.Failure(ApiException(errorMessage))
        }
    }
}
