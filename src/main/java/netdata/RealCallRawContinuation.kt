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
import app.model.WxPayParams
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

 suspend fun realCallRawContinuation(service: String, interfaceName: String, params: Map<String, Any?>): ApiResult<WxPayParams>{
    // Held outside the try so the catch block logs the id that the cost record and the request
    // carry.
    val currentRequestId = describe()
    try {
        val result: String?
        NetCostCollectHelper.addNetRecord(currentRequestId, AppConfig.runtimeState, System.currentTimeMillis(), service, interfaceName)
        result = getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), currentRequestId)
        return if (!result.isNullOrEmpty()) {
            // WxPayParams is given as the type argument so data is built as that class, which
            // erasure would otherwise hide.
            val json = GsonHelper.fromJson<ApiResponse<WxPayParams>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, WxPayParams::class.java)
            )
            if (json != null) {
                val code = json.code
                // The cost record receives a business code only once the body has parsed.
                NetCostCollectHelper.setNetBusCode(currentRequestId, code)
                when (code) {
                    //请求数据成功
                    12000 -> ApiResult.Success(json.data, json.message)
                    // 14003 is passed to errorResult, not wrapped here.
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
                // When parsing fails, the cost record is deleted.
                NetCostCollectHelper.deleteNetRecord(currentRequestId)
                LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service ${service} interfaceName ${interfaceName} params ${buildQuery(params)} result: $result")
                // Shares -9999 with the empty-body case; only the message differs.
                ApiResult.Failure(ServerException(-9999, "data error"))
            }

        } else {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (error: Exception) {
        LogHelper.instance.logError("NetData", "Call failure requestId:$currentRequestId service: ${service} interfaceName:${interfaceName}  params: ${buildQuery(params)} error: ${error.message}")
        // A cancelled call returns a Failure with an empty message rather than rethrowing. The
        // listed network failures show the localized network error text. Any other exception keeps
        // its message, or an empty string if it has none.
        return ApiResult.Failure(ApiException(message = if (error is CancellationException) "" else if (error is i_2 || error is UnknownHostException || error is m_2 || error is SSLException || error is NoRouteToHostException || error is SocketTimeoutException || error is ConnectException) getString(R.string.network_error) else error.message ?: ""))
    }
}
