/*
 * Sends one RPC request for a given service and interface and turns the reply into an ApiResult
 * whose data is read as ConfirmWithdrawInfoResult. invoke takes a request id, opens a cost record
 * under it, sends the request through the NetData repository, parses the returned string into an
 * ApiResponse and branches on its business code. Thrown exceptions other than cancellation are
 * logged and turned into a Failure with a message for the user. The cost record is tagged with the
 * business code after a successful parse and deleted when parsing yields null.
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
import com.solvotec.commonbase.dao.resp.ConfirmWithdrawInfoResult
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
class RealCallConfirmWithdraw(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String,Any>
) {
    // 公共方法
    suspend fun invoke(): ApiResult<ConfirmWithdrawInfoResult?> {
        // The same id keys the cost record, goes out with the request and appears in the failure
        // log, so it is taken once before the try block and is still visible in catch.
        val requestId = NetData.describe()
        return try {
            // 数据采集
            NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)

            // 执行网络请求
            val result = NetData.getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), requestId)

            // Null and empty replies both land in the else branch, which returns code -9999
            // without deleting the cost record.
            if (!result.isNullOrEmpty()) {
                val response = JsonHelper.fromJsonType<ApiResponse<ConfirmWithdrawInfoResult>>(
                    result,
                    ParameterizedTypeImpl(ApiResponse::class.java, ConfirmWithdrawInfoResult::class.java)
                )
                if (response != null) {
                    NetCostCollectHelper.setNetBusCode(requestId, response.code)

                    // 带data的特殊使用
                    when (response.code) {
                        // Only code 12000 gives Success, and the result type still allows the data
                        // to be null.
                        12000 -> ApiResult.Success(response.data, response.message)
                        14003 -> NetData.errorResult(response.code, response.message)
                        // For 15001 or 15004 the login-expired dialog is shown with the server
                        // message before failing; for example, code 15004 shows the dialog and
                        // returns Failure(ServerException(15004, message)).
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
            AppLogger.instance.logError("NetData", "Call failure requestId:"+ requestId +" service: " + service + " interfaceName:"+interfaceName + "  params: " + NetData.buildQuery(params) + " error: " + e.message)
            var errorMessage: String = ""
            // Cancellation is rethrown, so no Failure is returned for it.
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
                // Any of the listed transport errors, such as a SocketTimeoutException, yields the
                // one localized network error string instead of its own message.
                errorMessage = getString(R.string.error_network)
            } else {
                errorMessage = e.message ?: errorMessage
            }

            // Every other caught exception ends as a failure and is not rethrown. Only cancellation
            // and Error subtypes escape.
            ApiResult.Failure(ApiException(errorMessage))
        }
    }
}
