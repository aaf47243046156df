/*
 * Holds two RPC call helpers named realCallSuspendH. One is an inline extension on NetData that
 * decodes GroupConvExtData; the other is a top-level function that uses NetData directly and
 * decodes AlipayUserCertifyResult. Both share the same id from describe(), take the same steps
 * (record, send, empty check, parse, business-code branch) and map each business code in the same
 * way. They differ in the JsonHelper method used to parse, in whether params may be null, and in
 * the string resource used for network errors. In both, cancellation is logged and then thrown,
 * and every other exception becomes a Failure.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.GroupConvExtData
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.util.concurrent.CancellationException
import app.net.ApiService
import app.model.AlipayUserCertifyResult
import java.util.concurrent.TimeoutException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Performs one RPC call and returns every outcome, including exceptions other than cancellation,
 * as an ApiResult.
 */
suspend inline fun NetData.realCallSuspendH(service: String, interfaceName: String, params: Map<String, Any?>?): ApiResult<GroupConvExtData?> {
    val requestId = this.describe()
    return try {
        // The record is added inside the try, so if this step throws, the error is caught and
        // logged below like any other failure.
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
        val requestBody = RpcRequestBody(service, interfaceName, params)
        val call = getRepository().sendServiceRequest(requestBody, requestId)
        // A null or empty body gives -9999 with "Response is null" before any parsing is
        // attempted.
        return if (call.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            val result: ApiResponse<GroupConvExtData?>? =
                JsonHelper.fromJsonType(call, ParameterizedTypeImpl(ApiResponse::class.java, GroupConvExtData::class.java))
            // A null parse result takes the else branch, which removes the record; a parsed result
            // has its code stored first.
            return if (result != null) {
                NetCostCollectHelper.setNetBusCode(requestId, result.code)
                // 12000 is the only code that gives Success. The codes 15001 and 15004 show the
                // login-expired dialog and return Failure, 14003 goes to errorResult, and any
                // other code returns Failure with that code and message.
                when (result.code) {
                    12000 -> ApiResult.Success(result.data, result.message)
                    14003 -> errorResult(result.code, result.message)
                    15001,
                    15004 -> {
                        LoginExpireDialogHelper.instance.show(result.message)
                        ApiResult.Failure(ServerException(result.code, result.message))
                    }

                    else -> ApiResult.Failure(ServerException(result.code, result.message))
                }
            } else {
                // The record is deleted only on this parse-failure path, and the raw body is
                // written to the log alongside the query form of params.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${this.buildQuery(params)} result: $call"
                )
                ApiResult.Failure(ServerException(-9999, "data error"))
            }
        }
    } catch (e: Exception) {
        // Every exception is logged here first, including a cancellation, which the when below
        // then throws again.
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${this.buildQuery(params)} error: ${e.message}"
        )
        // For example, UnknownHostException gives the localized network-error text, while
        // RuntimeException("x") gives ApiException("x").
        ApiResult.Failure(
            ApiException(
                when (e) {
                    is CancellationException -> throw e
                    is StreamResetException, is java.net.UnknownHostException, is TimeoutException, is javax.net.ssl.SSLException, is java.net.NoRouteToHostException, is java.net.SocketTimeoutException, is java.net.ConnectException -> getString(
                        R.string.net_server_network_error
                    )
                    else -> e.message ?: ""
                }
            )
        )
    }
}

/**
 * Same flow as the other call helpers, but the response data is deserialized as
 * AlipayUserCertifyResult. Any Exception thrown inside the try, other than cancellation, comes back
 * as a Failure, never as a throw.
 */
internal suspend fun realCallSuspendH(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<AlipayUserCertifyResult> {
    // Because this function is not an extension, every NetData member is reached through NetData
    // explicitly.
    val requestId: String = NetData.describe()

    return try {

        // Adding the record inside the try means a failure here is also returned as a Failure.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName
        )

        // The repository is fetched inside the try, so if getRepository throws, the exception is
        // mapped to a Failure too.
        val repository: ApiService = NetData.getRepository()

        val requestBody: RpcRequestBody = RpcRequestBody(serviceName, interfaceName, params)


        // A null reply is a normal outcome here, not an exception, and it is handled by the
        // empty-body check below.
        val result: String? = repository.sendServiceRequest(requestBody, requestId)



        // Early return: a null or empty body yields -9999 with "Response is null", and the record
        // is not removed.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        // This uses fromJson rather than fromJsonType, and the generic type
        // ApiResponse<AlipayUserCertifyResult> comes from the ParameterizedTypeImpl argument.
        val response: ApiResponse<AlipayUserCertifyResult>? = JsonHelper.fromJson(
            result,
            ParameterizedTypeImpl(
                ApiResponse::class.java,
                AlipayUserCertifyResult::class.java
            )
        )
        // A null parse result removes the record and returns -9999 with "data error" after logging
        // the raw body.
        if(response == null){
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError("NetData",
                "GsonHelper.fromJson failure service "+serviceName+" interfaceName "+ interfaceName+" params "+ NetData.buildQuery(params)+" result: "+result)
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        // The code is stored before branching, so it is recorded for success, login expiry and
        // every other code alike.
        NetCostCollectHelper.setNetBusCode(requestId, response.code)


        // This when is the last expression of the try, so its value becomes the return value. For
        // example, code 12000 returns Success(data, message), while code 15001 shows the dialog
        // and returns Failure(15001, message).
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
        // Logging happens before the cancellation check, so a cancelled call is logged and then
        // rethrown.
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${e.message}"
        )

        // Cancellation is rethrown so that it propagates.
        val msg = if (e is CancellationException) {
            throw e
        } else {
            // The seven listed connection-level types map to the net_err_net string; any other
            // exception gives its message, or "" when the message is null.
            when (e) {
                is StreamResetException,
                is UnknownHostException,
                is TimeoutException,
                is SSLException,
                is NoRouteToHostException,
                is SocketTimeoutException,
                is ConnectException -> {
                    getString(R.string.net_err_net)
                }
                else -> e.message.orEmpty()
            }
        }
        // Every non-cancellation exception ends here as an ApiException wrapping the text chosen
        // above.
        ApiResult.Failure(ApiException(msg))
    }
}
