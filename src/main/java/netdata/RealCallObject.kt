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
 * 通用实现类
 * 默认 泛型 data
 */
class RealCallObject(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String,Any>
) {
    // 公共方法
    suspend fun invoke(): ApiResult<Any?> {
        // Taken outside the try so the failure log in the catch block carries the same id.
        val requestId = NetData.describe()
        return try {
            // 数据采集
            NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)

            // 执行网络请求
            val result = NetData.getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), requestId)

            // A null or empty body is never parsed and fails with -9999 and "Response is null".
            if (!result.isNullOrEmpty()) {
                // With Any as the data type, data keeps whatever generic form the parser builds,
                // and callers must cast it.
                val response = JsonHelper.fromJsonType<ApiResponse<Any>>(
                    result,
                    ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
                )

                if (response != null) {
                    // Records the business code for this request before the code is acted on.
                    NetCostCollectHelper.setNetBusCode(requestId, response.code)

                    // 正常使用
                    when (response.code) {
                        // Success only on 12000. Data may be null even then.
                        12000 -> ApiResult.Success(response.data, response.message)
                        14003 -> NetData.errorResult(response.code, response.message)
                        // The login-expired dialog is shown as a side effect, and the result is
                        // still a failure.
                        15001, 15004 -> {
                            LoginExpireDialogHelper.instance.show(response.message)
                            ApiResult.Failure(ServerException(response.code, response.message))
                        }
                        else -> ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }else{
                    // A parse failure drops the cost record started above.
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
            // Cancellation gives a failure with an empty message, so nothing is shown to the user.
            if (e is CancellationException) {
                // 取消时不带提示信息
            } else if (e is i_2
                || e is UnknownHostException
                || e is m_2
                || e is SSLException
                || e is NoRouteToHostException
                || e is SocketTimeoutException
                || e is ConnectException) {
                // All of these exception types collapse into one localized network error text.
                errorMessage = getString(R.string.error_network)
            } else {
                // If the exception has no message, the failure message stays empty.
                errorMessage = e.message ?: errorMessage
            }

            // Failures from here are ApiException, while server codes above come back as
            // ServerException.
            ApiResult.Failure(ApiException(message = errorMessage))
        }
    }
}
