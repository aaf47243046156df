/*
 * Sends one RPC request and returns the reply parsed as DiscountPackageEntrance inside an
 * ApiResult. The id from describe() links the cost record opened before sending, the business code
 * stored after parsing and the failure log line. A null or empty body and an unparseable body both
 * fail with code -9999. A parsed reply's code selects Success, delegation to NetData.errorResult,
 * or Failure. Exceptions other than CancellationException are logged and wrapped in ApiException.
 */
package netdata

import java.util.concurrent.TimeoutException
import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.DiscountPackageEntrance
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import app.dialog.LoginExpireDialogHelper
import okhttp3.internal.http2.StreamResetException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

internal suspend fun realCallResponseData(
    service: String,
    method: String,
    param: Map<String, Any>
): ApiResult<DiscountPackageEntrance> {
    val requestId = NetData.describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            method
        )

        // The repository returns the raw reply as a string; parsing happens below, only after the
        // null-or-empty check passes.
        val result = NetData.getRepository().sendServiceRequest(
            RpcRequestBody(service, method, param),
            requestId,
        )

        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        // The parameterized runtime type keeps DiscountPackageEntrance as the argument of
        // ApiResponse, so data is parsed into that class.
        val dataModel: ApiResponse<DiscountPackageEntrance>? = JsonHelper.fromJsonType(
            json = result,
            type = ParameterizedTypeImpl(ApiResponse::class.java, DiscountPackageEntrance::class.java)
        )
        if (dataModel == null) {
            // The cost record is dropped only on this path; an empty body or an exception leaves
            // it in place.
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $method params ${NetData.buildQuery(
                    param
                )} result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }

        NetCostCollectHelper.setNetBusCode(requestId, dataModel.code)

        // For example, code 15001 with message m shows the login-expired dialog and returns
        // Failure(ServerException(15001, m)); any unlisted code fails the same way without the
        // dialog.
        return when (dataModel.code) {
            12000 -> ApiResult.Success(dataModel.data, dataModel.message)
            14003 -> NetData.errorResult(dataModel.code, dataModel.message)
            15001, 15004 -> {
                LoginExpireDialogHelper.instance.show(dataModel.message)
                ApiResult.Failure(ServerException(dataModel.code, dataModel.message))
            }
            else -> {
                ApiResult.Failure(ServerException(dataModel.code, dataModel.message))
            }
        }
    } catch (e: Exception) {
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$method  params: ${NetData.buildQuery(
                param
            )} error: ${e.message}"
        )

        // 网络类异常使用统一的资源文案，协程取消时继续抛出
        val err = if (e is CancellationException) {
            throw e
        } else if (e is StreamResetException || e is UnknownHostException || e is TimeoutException
            || e is SSLException || e is NoRouteToHostException
            || e is SocketTimeoutException || e is ConnectException
        ) {
            // Every listed transport exception maps to this one string resource, looked up by
            // numeric id.
            getString(2131887309)
        } else {
            // Any other exception passes on its message, or an empty string when the message is
            // null.
            e.message ?: ""
        }
        return ApiResult.Failure(ApiException(err))
    }
}
