package netdata

import Hl.i_2
import app.R
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.GsonHelper
import app.log.LogHelper
import app.log.getString
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import wm.m_2
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

 suspend fun realCallObjectContinuation(service: String, interfaceName: String, params: Map<String, Any?>): ApiResult<*>{
    // Taken before the try so the catch block can log the same id that tags the cost record and
    // the request.
    val currentRequestId = describe()
    try {
        val result: String?
        NetCostCollectHelper.addNetRecord(currentRequestId, AppConfig.runtimeState, System.currentTimeMillis(), service, interfaceName)
        result = getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), currentRequestId)
        return if (!result.isNullOrEmpty()) {
            // The parameterized type carries the data type argument, which erasure would drop from
            // the plain ApiResponse class.
            val json = GsonHelper.fromJson<ApiResponse<Any>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
            )
            if (json != null) {
                val code = json.code
                // The business code is attached to the cost record only when the body parses.
                NetCostCollectHelper.setNetBusCode(currentRequestId, code)
                when (code) {
                    //请求数据成功
                    12000 -> ApiResult.Success(json.data, json.message)
                    // 14003 goes to errorResult instead of being wrapped here.
                    14003 -> errorResult(code, json.message)
                    // login no longer valid: show the dialog, then fail
                    15001, 15004 -> {
                        LoginExpireDialogHelper.showLoginInvalidDialog(json.message)
                        ApiResult.Failure(
                            ServerException(code, json.message)
                        )
                    }
                    else -> ApiResult.Failure(
                        ServerException(code, json.message)
                    )
                }
            } else {
                // A body that fails to parse drops its cost record.
                NetCostCollectHelper.deleteNetRecord(currentRequestId)
                LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service ${service} interfaceName ${interfaceName} params ${buildQuery(params)} result: $result")
                // Parse failure and empty body both report -9999; only the message tells them
                // apart.
                ApiResult.Failure(ServerException(-9999, "data error"))
            }

        } else {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (error: Exception) {
        LogHelper.instance.logError("NetData", "Call failure requestId:$currentRequestId service: ${service} interfaceName:${interfaceName}  params: ${buildQuery(params)} error: ${error.message}")
        // A cancelled call returns a Failure with an empty message instead of rethrowing. The
        // listed connection errors become the localized network error text. Any other exception
        // keeps its own message, or an empty one if it has none.
        return ApiResult.Failure(ApiException(message = if (error is CancellationException) "" else if (error is i_2 || error is UnknownHostException || error is m_2 || error is SSLException || error is NoRouteToHostException || error is SocketTimeoutException || error is ConnectException) getString(R.string.network_error) else error.message ?: ""))
    }
}
