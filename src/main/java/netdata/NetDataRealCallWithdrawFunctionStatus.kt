/*
 * Performs one remote call for the withdraw function status and turns its outcome into an
 * ApiResult<WithdrawFunctionStatus>, rethrowing coroutine cancellation rather than wrapping it.
 * The id from NetData.describe() is shared by the cost record opened before sending, the business
 * code stored after parsing, the record deletion on a parse failure, and the catch-block log. The
 * interface name may be null here.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.GsonHelper
import app.log.getString
import app.model.WithdrawFunctionStatus
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import com.solvotec.commonbase.R
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

// Sends the service request and maps the server response to an ApiResult.
private suspend inline fun realCallWithdrawFunctionStatus(service: String, interfaceName: String?, params: Map<String, Any?>?): ApiResult<WithdrawFunctionStatus> {
    val requestId = NetData.describe()
    return try {
        // orEmpty turns a null interfaceName into "" for the cost record. Service is non-null, so
        // its orEmpty leaves it unchanged, and RpcRequestBody receives the nullable name as
        // passed.
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service.orEmpty(), interfaceName.orEmpty())
        val result = NetData.getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), requestId)
        if (result.isNullOrEmpty()) {
            AppLogger.logError("NetData", "result isNullOrEmpty")
            // Returning here leaves the function before parsing, so an empty body never reaches
            // setNetBusCode.
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        val response: ApiResponse<WithdrawFunctionStatus> = GsonHelper.fromJsonType(
            result,
            ParameterizedTypeImpl(ApiResponse::class.java, WithdrawFunctionStatus::class.java)
        ) ?: return run {
            NetCostCollectHelper.deleteNetRecord(requestId)
            // String templates print a null interfaceName as the text null in this log line.
            AppLogger.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result")
            ApiResult.Failure(ServerException(-9999, "data error"))
        }
        NetCostCollectHelper.setNetBusCode(requestId, response.code)
        // 12000 is the only code mapped to Success, and 14003 is delegated to NetData.errorResult.
        // 15001 and 15004 show the login-expired dialog before failing, and any other code becomes
        // a ServerException with the server's code and message.
        when (response.code) {
            12000 -> ApiResult.Success(response.data, response.message)
            14003 -> NetData.errorResult(response.code, response.message)
            15001, 15004 -> {
                LoginExpireDialogHelper.show(response.message)
                ApiResult.Failure(ServerException(response.code, response.message))
            }
            else -> ApiResult.Failure(ServerException(response.code, response.message))
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        AppLogger.logError("NetData", "Call failure requestId:${requestId} service: $service interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${e.message}")
        var message = ""
        // Cancellation is rethrown above; the listed network exceptions use one localized
        // string; others keep their message or "".
        if (e !is CancellationException) {
            message = when (e) {
                is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException, is NoRouteToHostException,
                is SocketTimeoutException, is ConnectException -> getString(R.string.network_internet_error1)
                else -> e.message ?: ""
            }
        }
        // Example: an UnknownHostException gives an ApiException with the localized network text,
        // while a RuntimeException with a null message gives ApiException("").
        ApiResult.Failure(ApiException(message))
    }
}
