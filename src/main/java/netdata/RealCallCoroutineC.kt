/*
 * Sends RPC calls through the NetData repository and maps each reply or thrown exception to an
 * ApiResult: a private extension reached through callCoroutineC, a top-level realCallCoroutineC
 * that parses data as ApplyRoomScreenShareResult and accepts null params, and realCallCoroutineC3,
 * which parses data as NobleIdentityCardInfo. Each adds a net-cost record keyed by the requestId
 * from describe before sending, sets its business code after a successful parse, and deletes it
 * when parsing returns null. 12000 gives Success, 14003 goes to errorResult, and 15001 and 15004
 * show the login-expired dialog before failing; other codes, null or empty replies, and failed
 * parses give Failure. Every catch here rethrows CancellationException as its first step, so a
 * cancelled call is neither logged nor turned into a Failure; other exceptions are logged and
 * returned as Failure(ApiException).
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
import okhttp3.internal.http2.StreamResetException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import com.solvotec.commonbase.dao.resp.ApplyRoomScreenShareResult
import app.model.NobleIdentityCardInfo

/**
 * Sends one RPC through repository and maps every outcome to an ApiResult. Any Exception is
 * caught except cancellation, which is rethrown, so callers get a Failure instead of a throw.
 */
private suspend fun NetData.realCallCoroutineC(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    // requestId is taken before the try so the catch can log it; every record call below uses it
    // as the key.
    val requestId = this.describe()
    return try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName,
        )

        val result = getRepository().sendServiceRequest(
            RpcRequestBody(service, interfaceName, params), requestId
        )

        // Both null and zero-length replies return here, leaving the record without a business
        // code.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError(
                "NetData",
                "result isNullOrEmpty"
            )
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            val apiResponse = JsonHelper.fromJson<ApiResponse<Any?>>(
                result, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
            )
            if (apiResponse == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                        buildQuery(params)
                    } result: $result"
                )
                ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                // Example: code 15001 with message m shows the dialog with m and returns
                // Failure(ServerException(15001, m)); code 12000 returns Success(data, m).
                NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
                val code = apiResponse.code
                val message = apiResponse.message
                // 12000 为成功码，其余业务码按错误返回
                when (code) {
                    12000 -> ApiResult.Success(apiResponse.data, message)
                    14003 -> errorResult(code, message)
                    15001, 15004 -> {
                        LoginExpireDialogHelper.instance.show(message)
                        ApiResult.Failure(ServerException(code, message))
                    }
                    else -> ApiResult.Failure(ServerException(code, message))
                }
            }
        }
    } catch (ex: Exception) {
        // Running this check first means a cancelled call leaves without a log line and without a
        // Failure, and the record added above is left as is.
        if (ex is CancellationException) throw ex
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName " +
                    " params: ${buildQuery(params)} error: ${ex.message}"
        )
        // Cancellation is rethrown above. The listed connection and TLS errors give the
        // localized network error. Others keep their own message, or "".
        val msg = when (ex) {
            is CancellationException -> ""
            is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException,
            is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> getString(
                R.string.net_work_error
            )
            else -> ex.message ?: ""
        }
        // Example: a NoRouteToHostException gives Failure(ApiException) with the net_work_error
        // text; IllegalStateException("x") gives Failure(ApiException("x")).
        ApiResult.Failure(ApiException(msg))
    }
}

/**
 * service  domain的项目英文名
 * interfaceName 接口名
 * params 请求参数
*/
suspend fun NetData.callCoroutineC(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    // Passes the arguments through unchanged and returns the private function's ApiResult.
    return realCallCoroutineC(service, interfaceName, params)
}

/**
 * Sends one RPC call and maps the reply to a typed ApiResult. Any Exception thrown inside is
 * caught and returned as Failure instead of propagating, except cancellation, which is rethrown.
 */
internal suspend fun realCallCoroutineC(serviceName: String, interfaceName: String, params: Map<String, Any?>? = null): ApiResult<ApplyRoomScreenShareResult> {
    // This top-level form has no NetData receiver and accepts null params, which go into
    // RpcRequestBody as given and are logged with JsonHelper.toJson.
    val requestId = NetData.describe()
    try {
        val curtime = System.currentTimeMillis()
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), curtime, serviceName, interfaceName)
        val responseText = NetData.getRepository().sendServiceRequest(RpcRequestBody(serviceName, interfaceName, params), requestId)
        if (responseText.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // The type argument given to the parser is ApplyRoomScreenShareResult, so Success carries
        // data of that type.
        val resultData = JsonHelper.fromJsonType<ApiResponse<ApplyRoomScreenShareResult>>(responseText, ParameterizedTypeImpl(ApiResponse::class.java, ApplyRoomScreenShareResult::class.java))
        if (resultData == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${JsonHelper.toJson(params)} result: $responseText")
            return ApiResult.Failure(ServerException(-9999, "data error"))
        } else {
            // The null branch has already returned, so the when below always runs on a parsed
            // resultData.
            NetCostCollectHelper.setNetBusCode(requestId, resultData.code)
        }
        // Example: code 14003 returns NetData.errorResult(14003, message); code 15004 shows the
        // dialog and returns Failure(ServerException(15004, message)).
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
        if (e is CancellationException) throw e
        LogHelper.instance.logError("NetData", "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${JsonHelper.toJson(params)} error: ${e.message}")
        // Cancellation is rethrown above. The listed network errors share one localized
        // no-connection text.
        val msg: String = when (e) {
            is CancellationException -> ""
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
        // Example: a TimeoutException gives Failure(ApiException) with the str_no_connect_net
        // text.
        return ApiResult.Failure(ApiException(msg))
    }
}

/**
 * Sends one RPC and parses data as NobleIdentityCardInfo, nesting the checks instead of returning
 * early: non-empty reply first, then a non-null parse, with each else holding its failure path.
 * Exceptions other than cancellation become Failure(ApiException); cancellation is rethrown before
 * anything is logged.
 */
suspend fun NetData.realCallCoroutineC3(
    serviceName: String, interfaceName: String, params: Map<String, Any?>
): ApiResult<NobleIdentityCardInfo> {
    val requestId = describe()

    try {
        // The record goes in before the send, so its timestamp marks the start of the call.
        NetCostCollectHelper.addNetRecord(
            requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), serviceName, interfaceName
        )
        val result: String? = getRepository().sendServiceRequest(
            RpcRequestBody(serviceName, interfaceName, params), requestId
        )

        // 本地解析 ：可放在一个公共方法里 ？？？
        if (!result.isNullOrEmpty()) {
            val apiResponse: ApiResponse<NobleIdentityCardInfo>? =
                JsonHelper.fromJsonType(
                    result, ParameterizedTypeImpl(
                        ApiResponse::class.java, NobleIdentityCardInfo::class.java
                    )
                )
            if (apiResponse != null) {
                NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
                // Example: code 12000 returns Success with the parsed NobleIdentityCardInfo and
                // message; code 30000 falls to else and returns Failure(ServerException(30000,
                // message)).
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
                // A null parse removes the record for this requestId before logging the raw reply
                // and the query built from params.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError("NetData", "GsonHelper.fromJson failure service ${serviceName} interfaceName ${interfaceName} params ${buildQuery(params)} result: $result")
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
        } else {
            // An empty reply keeps the record, unlike the parse-failure branch above.
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LogHelper.logError("NetData",
            "Call failure requestId:${requestId} service: ${serviceName} interfaceName:${interfaceName}  params: ${buildQuery(params)} error: ${e.message}")
        // Example: an SSLException maps to the network_error text; an exception with a null
        // message maps to an empty string.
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
        // A cancelled call is rethrown above. No other exception escapes this
        // function.
        return ApiResult.Failure(ApiException(if(e is CancellationException)"" else error))
    }
}
