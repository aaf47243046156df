/*
 * Sends RPC calls through the NetData repository and maps each reply or thrown exception to an
 * ApiResult, in three variants: a private extension reached through callCoroutineA, a top-level
 * realCallCoroutineA whose params may be null, and realCallA, which parses data as AccountInfo.
 * Each one adds a net-cost record keyed by the requestId from describe before sending, sets its
 * business code once the reply parses, and deletes it when parsing yields null. Codes map alike in
 * all three: 12000 is Success, 14003 is delegated to errorResult, and 15001 and 15004 show the
 * login-expired dialog before failing; other codes, null or empty replies, and failed parses
 * become Failure. Caught exceptions are logged and returned as Failure(ApiException), except
 * CancellationException, which is rethrown after the log.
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
import app.model.AccountInfo

/**
 * Sends one RPC through repository and maps every outcome to an ApiResult. Any Exception but
 * cancellation is caught, so callers get a Failure instead of a throw; cancellation is rethrown.
 */
private suspend fun NetData.realCallCoroutineA(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    // requestId is read before the try so the catch can log it and so every record call below uses
    // one key.
    val requestId = this.describe()
    return try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName,
        )

        // Whatever sendServiceRequest throws is handled by the catch, which keeps the same
        // requestId for its log line.
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(service, interfaceName, params), requestId
        )

        // A null or empty reply returns without setNetBusCode or deleteNetRecord, leaving the
        // record as added.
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
        // The log is written before the when, so a cancelled call is logged and only then
        // rethrown.
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName " +
                    " params: ${buildQuery(params)} error: ${ex.message}"
        )
        // Cancellation is rethrown. The listed connection and TLS errors give the
        // localized network error. Others keep their own message, or "".
        val msg = when (ex) {
            is CancellationException -> throw ex
            is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException,
            is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> getString(
                R.string.net_work_error
            )
            else -> ex.message ?: ""
        }
        // Example: a SocketTimeoutException ends as Failure(ApiException) with the net_work_error
        // text, and IllegalStateException("x") ends as Failure(ApiException("x")).
        ApiResult.Failure(ApiException(msg))
    }
}

/**
 * service  domain的项目英文名
 * interfaceName 接口名
 * params 请求参数
*/
suspend fun NetData.callCoroutineA(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    // Forwards the three arguments unchanged and returns whatever ApiResult the call produces.
    return realCallCoroutineA(service, interfaceName, params)
}

/**
 * Sends one RPC call and maps the reply to an ApiResult. Any Exception thrown inside, other than
 * cancellation, is caught and returned as Failure instead of propagating.
 */
internal suspend fun realCallCoroutineA(serviceName: String, interfaceName: String, params: Map<String, Any?>? = null): ApiResult<Any?> {
    // This top-level form has no NetData receiver and accepts a null params map, which is passed
    // into RpcRequestBody as given and logged through JsonHelper.toJson.
    val requestId = NetData.describe()
    try {
        // curtime is taken before the request goes out, so the record marks when the call started.
        val curtime = System.currentTimeMillis()
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), curtime, serviceName, interfaceName)
        val responseText = NetData.getRepository().sendServiceRequest(RpcRequestBody(serviceName, interfaceName, params), requestId)
        if (responseText.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        val resultData = JsonHelper.fromJsonType<ApiResponse<Any?>>(responseText, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java))
        if (resultData == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            // The failure logs in this function serialize params with JsonHelper.toJson instead of
            // buildQuery.
            LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${JsonHelper.toJson(params)} result: $responseText")
            return ApiResult.Failure(ServerException(-9999, "data error"))
        } else {
            // The null branch has already returned, so the when below always works on a parsed
            // resultData whose code is already in the record.
            NetCostCollectHelper.setNetBusCode(requestId, resultData.code)
        }
        when (resultData.code) {
            12000 -> {
                return ApiResult.Success(resultData.data, resultData.message)
            }
            14003 -> return NetData.errorResult(resultData.code, resultData.message)
            // Example: code 15004 with message m shows the dialog, then returns
            // Failure(ServerException(15004, m)).
            15001, 15004 -> {
                LoginExpireDialogHelper.show(resultData.message)
                return ApiResult.Failure(ServerException(resultData.code, resultData.message))
            }
            else -> return ApiResult.Failure(ServerException(resultData.code, resultData.message))
        }
    } catch (e: Exception) {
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
        // Example: a ConnectException becomes Failure(ApiException) with the str_no_connect_net
        // text; IllegalArgumentException("bad") becomes Failure(ApiException("bad")).
        return ApiResult.Failure(ApiException(msg))
    }
}

/**
 * Sends one RPC and maps every outcome to an ApiResult; any Exception thrown inside the try, other
 * than cancellation, comes back as a Failure instead of propagating.
 */
suspend fun realCallA(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>,
): ApiResult<AccountInfo> {
    // Same path as realCallCoroutineA, but data is parsed as AccountInfo and the logs go through
    // LogHelper.logError.
    val requestId = NetData.describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val response = NetData.getRepository().sendServiceRequest(
            RpcRequestBody(
                serviceName = service,
                interfaceName = interfaceName,
                params = params
            ),
            requestId,
        )
        // A null or zero-length reply returns here, leaving the record added above without a
        // business code.
        if (response.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(
                ServerException(
                    -9999,
                    "Response is null"
                )
            )
        }
        val mType =
            ParameterizedTypeImpl(ApiResponse::class.java, AccountInfo::class.java)
        // The !! cannot throw, since a null reply has already returned above; the cast to
        // ApiResponse<AccountInfo>? does not check the data type at runtime.
        val apiResponse =
            JsonHelper.fromJsonType(response!!, mType) as ApiResponse<AccountInfo>?
        if (apiResponse == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.logError(
                "NetData",
                "GsonHelper.fromJson failure service " +
                        service + " interfaceName " + interfaceName +
                        " params " + NetData.buildQuery(params) + " result: " + response
            )
            return ApiResult.Failure(
                ServerException(
                    -9999,
                    "data error"
                )
            )
        }
        // Only a parsed reply reaches this point, so every branch of the when below runs with its
        // code already recorded.
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        when (apiResponse.code) {
            12000 -> return ApiResult.Success(
                apiResponse.data,
                apiResponse.message
            )
            // The literal 14003 passed here equals apiResponse.code on this branch, so the call
            // matches the other variants.
            14003 -> return NetData.errorResult(
                serverCode = 14003,
                message = apiResponse.message
            )
            15001, 15004 -> {
                LoginExpireDialogHelper.show(apiResponse.message)
                return ApiResult.Failure(
                    ServerException(
                        apiResponse.code,
                        apiResponse.message
                    )
                )
            }
            else -> {
                return ApiResult.Failure(
                    ServerException(
                        apiResponse.code, apiResponse.message
                    )
                )
            }
        }
    } catch (e: Exception) {
        LogHelper.logError(
            tag = "NetData",
            msg = "Call failure requestId:" + requestId + " service: " + service + " interfaceName:" + interfaceName +
                    "  params: " + NetData.buildQuery(params) + " error: " + e.message,
        )
        // Cancellation is rethrown, the listed network errors share one localized
        // string, and any other exception keeps its own message or empty.
        return ApiResult.Failure(
            ApiException(
                when (e) {
                    is CancellationException -> {
                        // The rethrow happens while ApiException's argument is being computed, so
                        // neither an ApiException nor a Failure is built for a cancelled call.
                        throw e
                    }

                    is StreamResetException,
                    is UnknownHostException,
                    is TimeoutException,
                    is SSLException,
                    is NoRouteToHostException,
                    is SocketTimeoutException,
                    is ConnectException,
                    -> getString(R.string.network_request_error)

                    else -> e.message.orEmpty()
                }
            )
        )
    }
}
