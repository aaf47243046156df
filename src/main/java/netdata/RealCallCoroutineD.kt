/*
 * Turns one RPC service call into an ApiResult, in two forms: a top-level function that parses the
 * reply data as Any? and a NetData extension that parses it as OtherHomepageInfoV2. Both take a
 * request id from describe, open a cost record, send an RpcRequestBody through the repository and
 * tag the record with the business code once the reply parses. The business code then picks the
 * outcome: 12000 is success, 15001 and 15004 also show the login-expiry dialog, 14003 is handed to
 * errorResult, and any other code becomes a ServerException failure. Empty or unparseable replies
 * fail with code -9999, and thrown network errors become a localized message.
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
import java.util.concurrent.TimeoutException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException
import app.model.OtherHomepageInfoV2

/**
 * Sends one RPC call and maps the reply to an ApiResult. Any Exception thrown inside, other than
 * cancellation, is caught and returned as Failure instead of propagating.
 */
internal suspend fun realCallCoroutineD(serviceName: String, interfaceName: String, params: Map<String, Any?>? = null): ApiResult<Any?> {
    // The id is taken before the try so the catch block can log it, and the same id keys every
    // NetCostCollectHelper call for this request.
    val requestId = NetData.describe()
    try {
        val curtime = System.currentTimeMillis()
        // Opens the cost record with the start time; later calls tag or delete it by requestId.
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), curtime, serviceName, interfaceName)
        val responseText = NetData.getRepository().sendServiceRequest(RpcRequestBody(serviceName, interfaceName, params), requestId)
        // A null body and an empty string both fail here with -9999, before any parsing.
        if (responseText.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // ParameterizedTypeImpl supplies the full generic type ApiResponse<Any> at runtime, which
        // a plain class literal cannot carry; a null result means the text did not parse.
        val resultData = JsonHelper.fromJsonType<ApiResponse<Any?>>(responseText, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java))
        if (resultData == null) {
            // The record is removed instead of tagged, because no business code could be read.
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${JsonHelper.toJson(params)} result: $responseText")
            return ApiResult.Failure(ServerException(-9999, "data error"))
        } else {
            NetCostCollectHelper.setNetBusCode(requestId, resultData.code)
        }
        // Example: code 15001 shows the login dialog with the server message and returns
        // Failure(ServerException(15001, message)); code 13000 falls to else and returns the same
        // shape of failure without the dialog.
        when (resultData.code) {
            12000 -> {
                return ApiResult.Success(resultData.data, resultData.message)
            }
            14003 -> return NetData.errorResult(resultData.code, resultData.message)
            15001, 15004 -> {
                LoginExpireDialogHelper.show(resultData.message)
                return ApiResult.Failure(ServerException(resultData.code, resultData.message))
            }
            else -> return ApiResult.Failure(ServerException(resultData.code, resultData.message))
        }
    } catch (e: Exception) {
        // Logging runs before the type check below, so cancelled calls are logged too.
        LogHelper.instance.logError("NetData", "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${JsonHelper.toJson(params)} error: ${e.message}")
        // Cancellation is rethrown. The listed network errors share one localized
        // no-connection text.
        val msg: String = when (e) {
            is CancellationException -> throw e
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException,
            -> getString(R.string.str_no_connect_net)
            else -> e.message ?: ""
        }
        // ApiException carries only the message text; no business code is kept for thrown errors.
        return ApiResult.Failure(ApiException(msg))
    }
}

suspend fun NetData.realCallCoroutineD(
    serviceName: String, interfaceName: String, params: Map<String, Any?>
): ApiResult<OtherHomepageInfoV2> {
    // describe and getRepository resolve on the NetData receiver, as the NetData-qualified calls
    // do in the function above.
    val requestId = describe()

    try {
        NetCostCollectHelper.addNetRecord(
            requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), serviceName, interfaceName
        )
        val result: String? = getRepository().sendServiceRequest(
            RpcRequestBody(serviceName, interfaceName, params), requestId
        )

        // 本地解析 ：可放在一个公共方法里 ？？？
        if (!result.isNullOrEmpty()) {
            // The same parse as the untyped function, but the data field is read as
            // OtherHomepageInfoV2, so the Success holds typed data.
            val apiResponse: ApiResponse<OtherHomepageInfoV2>? =
                JsonHelper.fromJsonType(
                    result, ParameterizedTypeImpl(
                        ApiResponse::class.java, OtherHomepageInfoV2::class.java
                    )
                )
            if (apiResponse != null) {
                NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
                // Same mapping as the untyped function; the branch order differs, but each branch
                // matches distinct constants, so the outcome is the same.
                when (apiResponse.code) {
                    12000 -> {
                        return ApiResult.Success(apiResponse.data, apiResponse.message)
                    }

                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(apiResponse.message)
                        return ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                    }

                    14003 -> {
                        return errorResult(apiResponse.code, apiResponse.message)
                    }

                    else -> return ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                }
            } else {
                NetCostCollectHelper.deleteNetRecord(requestId)
                // Params are logged through buildQuery here, not as JSON.
                LogHelper.logError("NetData", "GsonHelper.fromJson failure service ${serviceName} interfaceName ${interfaceName} params ${buildQuery(params)} result: $result")
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
        } else {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {
        LogHelper.logError("NetData",
            "Call failure requestId:${requestId} service: ${serviceName} interfaceName:${interfaceName}  params: ${buildQuery(params)} error: ${e.message}")
        // Network errors here use the network_error string, not str_no_connect_net.
        val error = when(e){
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException -> getString(R.string.network_error)
            else -> e.message?:""
        }
        // Cancellation is rethrown. All other caught exceptions end as a Failure,
        // none propagate.
        return ApiResult.Failure(ApiException(if(e is CancellationException) throw e else error))
    }
}
