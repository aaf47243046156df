/*
 * Performs one RPC through the repository and wraps the reply in an ApiResult whose data is typed
 * only as Any. A null or empty reply fails first; otherwise it is parsed as ApiResponse<Any> and
 * the response code picks the result. NetCostCollectHelper keeps one record per requestId: added
 * before sending, given the business code after parsing, removed if parsing yields null.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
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
 * Untyped variant: data is parsed as Any. Every outcome becomes an ApiResult, and exceptions other
 * than cancellation are never thrown.
 */
private suspend fun NetData.realCall(
    service: String,
    interfaceName: String,
    params: MutableMap<String, Any?>
): ApiResult<Any> {

    // Kept outside try so the catch block can log it; the same id keys the cost record and goes
    // with the request.
    val requestId = describe()
    return try {
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
        val result =
            getRepository().sendServiceRequest(
                RpcRequestBody(
                    service,
                    interfaceName,
                    params
                ), requestId
            )?.takeIf { it.isNotEmpty() } ?: run {
                // Null and zero-length replies both end here; being inside inline run, this return
                // leaves realCall directly.
                LogHelper.e("NetData", "result isNullOrEmpty")
                val exception = ServerException(-9999, "Response is null")
                return ApiResult.Failure(exception)
            }
        (JsonHelper.fromJsonType(
            result,
            ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
        ) as ApiResponse<Any>?)?.let {
            // Stored before the when, so every parsed code is recorded, not only 12000.
            NetCostCollectHelper.setNetBusCode(requestId, it.code)
            // 12000 is success; 15001 and 15004 show the login expire dialog
            when (it.code) {
                12000 -> {
                    return ApiResult.Success(it.data, it.message)
                }
                // 14003 is left to errorResult, whose value is returned unchanged and without a
                // dialog.
                14003 ->{
                    val errResult = errorResult(it.code, it.message)
                    return errResult
                }
                // Example: code 15001 with message m shows the dialog with m and returns
                // Failure(ServerException(15001, m)).
                15001 -> {
                    LoginExpireDialogHelper.show(it.message)
                    val exception = ServerException(it.code, it.message)
                    return ApiResult.Failure(exception)
                }
                15004 -> {
                    LoginExpireDialogHelper.show(it.message)
                    val exception = ServerException(it.code, it.message)
                    return ApiResult.Failure(exception)
                }
                else -> {
                    val exception = ServerException(it.code, it.message)
                    return ApiResult.Failure(exception)
                }
            }
        } ?: run {
            // Only a null parse result reaches here; the cost record is removed rather than given
            // a business code.
            NetCostCollectHelper.deleteNetRecord(requestId)
             LogHelper.e(
            "NetData",
            "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result"
        )
            val exception = ServerException(-9999, "data error")
            return ApiResult.Failure(exception)
        }
    } catch (e: Exception) {
         // Errors thrown by parsing, errorResult or the dialog helper also come here, as all run
         // inside try.
         LogHelper.e(
        "NetData",
        "Call failure requestId:$requestId service: $service interfaceName:$interfaceName" +
                "  params: ${buildQuery(params)} error: ${e.message}"
    )
        // Coroutine cancellation also throws CancellationException. It is caught here and rethrown
        // so the coroutine stops.
        val errorMessage = when (e) {
            is CancellationException -> throw e
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException -> {
                // These transport failures all share one localized network-error text.
                getString(R.string.ui_tips_network_error)
            }

            else -> {
                e.message ?: ""
            }
        }
        return ApiResult.Failure(ApiException(errorMessage))
    }
}
