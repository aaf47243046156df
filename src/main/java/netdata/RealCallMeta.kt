/*
 * Sends one RPC request and returns the reply parsed as MyDressList inside an ApiResult. The id
 * from describe() keys a cost record opened before sending, receives the business code after
 * parsing and is written into the failure log. Null or empty bodies and bodies that cannot be
 * parsed both fail with code -9999. Otherwise the business code decides between Success and
 * Failure. Exceptions other than CancellationException are logged and returned as ApiException.
 */
package netdata

import java.util.concurrent.TimeoutException
import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.MyDressList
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

internal suspend fun realCallMeta(
    service: String,
    method: String,
    param: Map<String, Any>
): ApiResult<MyDressList> {
    val requestId = NetData.describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            method
        )

        val result = NetData.getRepository().sendServiceRequest(
            RpcRequestBody(service, method, param),
            requestId
        )
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        // The parameterized runtime type carries MyDressList as the type argument, so data is
        // parsed into that class.
        val dataModel: ApiResponse<MyDressList>? = JsonHelper.fromJsonType(
            json = result,
            type = ParameterizedTypeImpl(ApiResponse::class.java, MyDressList::class.java)
        )
        if (dataModel == null) {
            // Only the parse-failure path removes the cost record before returning.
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

        // Code 12000 is the single success case; 15001 and 15004 show the login-expired dialog
        // before failing with the same code and message.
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
            // The listed transport exceptions share this string resource, looked up by numeric id,
            // in place of their own messages.
            getString(2131887309)
        } else {
            // Other exceptions keep their message, and a null message becomes an empty string.
            e.message ?: ""
        }
        return ApiResult.Failure(ApiException(err))
    }
}
