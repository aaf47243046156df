/*
 * Runs the send, parse and map sequence, but parses the reply as ApiResponse<StatusResponse>, so a
 * 12000 Success carries a StatusResponse. The requestId ties the cost record opened before sending
 * to the business code stored after parsing, and only the parse-failure path deletes that record.
 */
package netdata

import app.net.ApiService
import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.StatusResponse
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import java.util.concurrent.TimeoutException
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import app.dialog.LoginExpireDialogHelper
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Calls the service and decodes data as StatusResponse. Any Exception raised inside the try is
 * logged and returned as a Failure, except cancellation, which is rethrown.
 */
internal suspend fun realCallSuspendM(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<StatusResponse> {
    val requestId: String = NetData.describe()

    // The try is used as an expression. The when at the end of the try block and the Failure at
    // the end of the catch are its two values, while the early returns inside leave the function
    // directly, so the when must stay the last expression in the block.
    return try {

        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName
        )

        val repository: ApiService = NetData.getRepository()

        val requestBody: RpcRequestBody = RpcRequestBody(serviceName, interfaceName, params)


        val result: String? = repository.sendServiceRequest(requestBody, requestId)


        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        // ParameterizedTypeImpl supplies the runtime type ApiResponse<StatusResponse>, so data is
        // built against the StatusResponse model.
        val response: ApiResponse<StatusResponse>? = JsonHelper.fromJson(
            result,
            ParameterizedTypeImpl(
                ApiResponse::class.java,
                StatusResponse::class.java
            )
        )
        if(response == null){
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError("NetData",
                "GsonHelper.fromJson failure service "+serviceName+" interfaceName "+ interfaceName+" params "+ NetData.buildQuery(params)+" result: "+result)
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }

        // Recorded for every parsed reply, whatever branch follows.
        NetCostCollectHelper.setNetBusCode(requestId, response.code)



        // Codes 15001 and 15004 show the login-expire dialog with the server message and then
        // still yield a Failure. 14003 defers to NetData.errorResult, and any other code except
        // 12000 becomes Failure(ServerException(code, message)).
        when (response.code) {
            12000 -> {
                ApiResult.Success(response.data, response.message)
            }
            14003 -> {
                NetData.errorResult(response.code, response.message)
            }
            15001, 15004 -> {
                LoginExpireDialogHelper.instance.show(response.message)
                ApiResult.Failure(ServerException(response.code, response.message))
            }
            else -> {
                ApiResult.Failure(ServerException(response.code, response.message))
            }
        }
    } catch (e: Exception) {
        // Logged before the cancellation test, so cancelled calls appear in the log too.
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${e.message}"
        )

        // Cancellation is rethrown rather than returned as a Failure.
        val msg = if (e is CancellationException) {
            throw e
        } else {
            when (e) {
                is StreamResetException,
                is UnknownHostException,
                is TimeoutException,
                is SSLException,
                is NoRouteToHostException,
                is SocketTimeoutException,
                is ConnectException -> {
                    // All seven listed network error types map to one localized message rather
                    // than to their own text.
                    getString(R.string.net_err_net)
                }
                else -> e.message.orEmpty()
            }
        }
        // A null exception message becomes an empty string here, and the exception type itself is
        // not passed on.
        ApiResult.Failure(ApiException(msg))
    }
}
