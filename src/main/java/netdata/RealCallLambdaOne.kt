/*
 * Fetches a ChargeYeeCoinPage over RPC and wraps it in ApiResult, so no Exception other than
 * cancellation escapes to the caller. A requestId from describe() keys a NetCostCollectHelper
 * record that is opened first and later tagged with the business code, or deleted when parsing
 * fails. The reply string is parsed as ApiResponse<ChargeYeeCoinPage> through an explicit
 * ParameterizedTypeImpl. Its code then selects Success, errorResult, a login dialog plus Failure,
 * or a plain Failure. Thrown exceptions are logged with the params from buildQuery and become an
 * ApiException that holds only a message.
 */
package netdata

import app.model.ChargeYeeCoinPage
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.api.AppConfig
import app.dialog.LoginExpireDialogHelper
import app.log.LogHelper
import app.log.JsonHelper
import app.log.getString
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.util.concurrent.TimeoutException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Only server code 12000 yields Success. Every other outcome, including an empty body, is a
 * Failure.
 */
suspend fun NetData.realCallChargeYeeCoinPage(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?> = emptyMap()
): ApiResult<ChargeYeeCoinPage> {
    val tag = "NetData"
    val requestId = describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName, interfaceName
        )
        val result =
            apiService.sendServiceRequest(
                RpcRequestBody(
                    serviceName,
                    interfaceName,
                    params
                ), requestId
            )
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError(tag, "result isNullOrEmpty")
            // -9999 is shared with the parse-failure path below. The messages "Response is null"
            // and "data error" are what separate the two.
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // 解析标准返回体
        val apiResponse =
            JsonHelper.fromJsonType<ApiResponse<ChargeYeeCoinPage>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, ChargeYeeCoinPage::class.java)
            )
        if (apiResponse == null) {
            // This is called only on this path. The empty-reply and exception paths never reach
            // it.
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError(
                tag,
                "GsonHelper.fromJson failure service ${serviceName} interfaceName ${interfaceName} params ${
                    buildQuery(
                        params
                    )
                } result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        // On the parsed path this when is the single return value. A newly handled code needs its
        // own branch here; otherwise it lands in else.
        return when (apiResponse.code) {
            12000 -> {
                ApiResult.Success(apiResponse.data, apiResponse.message)
            }

            14003 -> {
                errorResult(apiResponse.code, apiResponse.message)
            }

            15001, 15004 -> {
                // The dialog is triggered before the Failure is built. Callers that get 15001 or
                // 15004 therefore receive the Failure after the dialog is already showing.
                LoginExpireDialogHelper.instance.show(apiResponse.message)
                ApiResult.Failure(
                    ServerException(
                        apiResponse.code,
                        apiResponse.message
                    )
                )
            }

            else -> {
                ApiResult.Failure(
                    ServerException(
                        apiResponse.code,
                        apiResponse.message
                    )
                )
            }
        }
    } catch (e: Exception) {
        // 统一打印日志
        LogHelper.instance.logError(
            tag,
            "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${
                buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        // Cancellation is rethrown to the caller. Every listed network type yields the same
        // localized text. Others keep their own message, or empty if it is null.
        val errorMessage = if (e is CancellationException) {
            // Throwing inside the if expression leaves errorMessage unassigned on this path. The
            // error log above has already been written for the cancelled call.
            throw e
        } else if (e is StreamResetException) {
            getString(R.string.text_error_network_unstable)
        } else if (e is UnknownHostException) {
            getString(R.string.text_error_network_unstable)
        } else if (e is TimeoutException) {
            getString(R.string.text_error_network_unstable)
        } else if (e is SSLException) {
            getString(R.string.text_error_network_unstable)
        } else if (e is NoRouteToHostException) {
            getString(R.string.text_error_network_unstable)
        } else if (e is SocketTimeoutException) {
            getString(R.string.text_error_network_unstable)
        } else if (e is ConnectException) {
            getString(R.string.text_error_network_unstable)
        } else {
            e.message ?: ""
        }
        // Example: SocketTimeoutException yields ApiException with the network-unstable text. An
        // exception whose message is null yields ApiException with an empty message.
        return ApiResult.Failure(ApiException(errorMessage))
    }
}
