/*
 * Holds three variants of the same RPC call flow whose reply data stays untyped (Any): the
 * RealCallObject class, the RealCallObject2 class with an operator invoke, and the NetData
 * extension realCallObject3. Each one opens a cost record for a request id, sends the request
 * through the NetData repository, parses the string reply into an ApiResponse and maps its code to
 * an ApiResult, with 12000 as the only success. They differ in which logger they use, in whether
 * cancellation is rethrown before or after logging, in the network error string, and in whether
 * params values and result data may be null.
 */
package netdata

import java.util.concurrent.TimeoutException
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.JsonHelper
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
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException
import app.log.LogHelper

/**
 * 通用实现类
 * 默认 泛型 data
 */
class RealCallObject(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String,Any>
) {
    // 公共方法
    suspend fun invoke(): ApiResult<Any?> {
        // Taken before the try so that the catch block can log it.
        val requestId = NetData.describe()
        return try {
            // 数据采集
            NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)

            // 执行网络请求
            val result = NetData.getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), requestId)

            if (!result.isNullOrEmpty()) {
                val response = JsonHelper.fromJsonType<ApiResponse<Any>>(
                    result,
                    ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
                )

                // A null parse deletes the cost record, while a null or empty reply leaves the
                // record in place.
                if (response != null) {
                    NetCostCollectHelper.setNetBusCode(requestId, response.code)

                    // 正常使用
                    when (response.code) {
                        12000 -> ApiResult.Success(response.data, response.message)
                        // Code 14003 is handed to NetData.errorResult, and its ApiResult is
                        // returned unchanged.
                        14003 -> NetData.errorResult(response.code, response.message)
                        15001, 15004 -> {
                            LoginExpireDialogHelper.instance.show(response.message)
                            ApiResult.Failure(ServerException(response.code, response.message))
                        }
                        else -> ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }else{
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    AppLogger.instance.logError("NetData", "GsonHelper.fromJson failure service " + service+ " interfaceName "+ interfaceName + " params "+ NetData.buildQuery(params) + " result: " +result);
                    ApiResult.Failure(ServerException(-9999,"data error"))
                }
            } else{
                AppLogger.instance.logError("NetData", "result isNullOrEmpty")
                ApiResult.Failure(ServerException(-9999,"Response is null"))
            }
        } catch (e: Exception) {
            // Logging runs before the cancellation check, so cancelled calls are logged here too,
            // unlike in RealCallObject2.
            AppLogger.instance.logError("NetData", "Call failure requestId:"+ requestId +" service: " + service + " interfaceName:"+interfaceName + "  params: " + NetData.buildQuery(params) + " error: " + e.message)
            var errorMessage: String = ""
            // Cancellation is rethrown, so it never becomes a failure.
            if (e is CancellationException) {
                // 取消时继续抛出
                throw e
            } else if (e is StreamResetException
                || e is UnknownHostException
                || e is TimeoutException
                || e is SSLException
                || e is NoRouteToHostException
                || e is SocketTimeoutException
                || e is ConnectException) {
                errorMessage = getString(R.string.error_network)
            } else {
                // A non-network exception whose message is null yields an empty message string.
                errorMessage = e.message ?: errorMessage
            }

            // Every exception other than cancellation ends here as an ApiException failure and
            // does not propagate.
            ApiResult.Failure(ApiException(errorMessage))
        }
    }
}

/**
 * Runs one RPC call and turns every outcome, including any thrown Exception other than
 * cancellation, into an ApiResult.
 */
class RealCallObject2(
    private val serviceName: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>
) {
    /**
     * operator lets callers write instance() instead of instance.invoke(); each call takes a new
     * request id and sends a new request.
     */
    suspend operator fun invoke(): ApiResult<Any?> {
        // Declared outside try so the catch block can fill it; it stays empty if the exception has
        // no message.
        var errorMessage = ""
        val requestId = NetData.describe()
        try {
            val runtimeState = AppConfig.getRuntimeState()
            val nowTime = System.currentTimeMillis()
            NetCostCollectHelper.addNetRecord(requestId, runtimeState, nowTime, serviceName, interfaceName)
            val request = RpcRequestBody(serviceName, interfaceName, params)
            val serviceRequest = NetData.getRepository().sendServiceRequest(request, requestId)
            val result = serviceRequest
            // An empty reply string is treated the same as null here, and unlike a failed parse it
            // leaves the cost record in place.
            return if (!result.isNullOrEmpty()) {
                // The declared ApiResponse type is nullable, so the null check below is what
                // guards the access to code.
                val response = JsonHelper.fromJsonType<ApiResponse<Any?>?>(result,
                    ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java))
                if (response == null) {
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    // Logs the service, interface, encoded params and raw reply, so a parse
                    // failure can be traced back to its input.
                    AppLogger.logError(
                        "NetData",
                        "GsonHelper.fromJson failure " +
                                "service ${serviceName} " +
                                "interfaceName ${interfaceName} " +
                                "params ${NetData.buildQuery(params)} " + "result: $result"
                    )
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                }
                // Runs only after a non-null parse, so every reply that reaches the code mapping
                // has its business code recorded.
                NetCostCollectHelper.setNetBusCode(requestId,response.code)

                return when (response.code) {
                    12000 -> {
                        ApiResult.Success(response.data, response.message)
                    }

                    // The dialog is shown before returning, so each 15001 or 15004 reply triggers
                    // it once per call.
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                    14003 -> {
                        NetData.errorResult(response.code, response.message)
                    }
                    else -> {
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                }
            } else {
                AppLogger.logError("NetData", "result isNullOrEmpty")
                ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (e: Exception) {
            // Cancellation leaves before the log call, so cancelled requests are not logged in
            // this class.
            if (e is CancellationException) throw e
            AppLogger.logError(
                "NetData",
                "Call failure requestId:" + requestId + " service: " + serviceName + " interfaceName:" + interfaceName +
                        "  params: " + NetData.buildQuery(params) + " error: " + e.message
            )
            val exception: Exception = e
            // Cancellation is rethrown above and never reaches this point.
            if (exception !is CancellationException) {
                // Example: a ConnectException gives the app_check_network string, an IOException
                // with message "closed" gives "closed", and an exception with a null message gives
                // an empty string.
                errorMessage = when (exception) {
                    is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException, is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> {
                        getString(R.string.app_check_network)
                    }

                    else -> {
                        exception.message ?: ""
                    }
                }
            }
            return ApiResult.Failure(
                ApiException(
                    errorMessage
                )
            )
        }
    }
}

/**
 * As an extension on NetData, the calls to describe, getRepository, buildQuery and errorResult
 * resolve against that receiver.
 */
suspend fun NetData.realCallObject3(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any> {
    val requestId = describe()
    return try {
        // Opened before the request is sent, so the record exists when setNetBusCode or
        // deleteNetRecord runs later.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )

        val result = getRepository().sendServiceRequest(
            RpcRequestBody(
                service,
                interfaceName,
                params
            ),
            requestId
        )
        // Returns early for null or empty replies without touching the cost record.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // Uses fromJson rather than fromJsonType; the second argument again names ApiResponse with
        // Any as its type argument.
        val response = JsonHelper.fromJson<ApiResponse<Any>>(
            result,
            ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
        )
        if (response == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            // Logged through LogHelper rather than AppLogger, with the same fields as the other
            // variants.
            LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result")
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }

        NetCostCollectHelper.setNetBusCode(requestId, response.code)

        when (response.code) {
            12000 -> ApiResult.Success(response.data, response.message)
            // Passes the literal 14003, which equals response.code on this branch.
            14003 -> errorResult(14003, response.message)
            15001, 15004 -> {
                LoginExpireDialogHelper.instance.show(response.message)
                ApiResult.Failure(ServerException(response.code, response.message))
            }
            else -> {
                ApiResult.Failure(ServerException(response.code, response.message))
            }
        }
    } catch (e: Exception) {
        // Logged before the when, so cancellations are also logged before they are rethrown.
        LogHelper.instance.logError("NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}")
        // Cancellation is rethrown, the listed connection errors map to one string
        // resource, and anything else to its own message.
        val msg = when (e) {
            is CancellationException -> throw e
            is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException,
            is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> getString(2131887309)
            else -> e.message.orEmpty()
        }
        // The when above either throws for cancellation or produces msg, so only exceptions other
        // than cancellation reach this line.
        ApiResult.Failure(ApiException(msg))
    }
}
