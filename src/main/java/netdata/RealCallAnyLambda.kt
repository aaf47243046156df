/*
 * Runs one RPC call by service and interface name and turns its outcome into an ApiResult<Any>. It
 * does this in two forms: a companion invoke that builds an instance and runs doNetWork, and a
 * second class whose invoke does the same work inside NetData.run. Both follow the same path. They
 * open a cost record under the request id, send the RpcRequestBody, and fail with code -9999 on an
 * empty or unparseable reply. Otherwise they store the server's business code and branch on it.
 * Exceptions thrown inside the try are logged and wrapped as ApiException failures, except
 * cancellation, which propagates to the caller.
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
 * Holds the call's service, interface name and parameters; callers go through the companion
 * invoke, which also hands the same three values to doNetWork as arguments.
 */
internal class RealCallAnyLambda(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any>
) {
    companion object {
        /**
         * Suspends until the call finishes and returns its ApiResult; a coroutine cancellation
         * reaches the caller as a thrown exception, not as a result.
         */
        suspend operator fun invoke(
            service: String,
            interfaceName: String,
            params: Map<String, Any>
        ): ApiResult<Any> =
            RealCallAnyLambda(service, interfaceName, params).doNetWork(service, interfaceName, params)
    }

    /**
     * Returns Success for business code 12000 and whatever handleErrorCode gives for 14003. Any
     * other code, an empty reply, a parse failure or an exception thrown inside the try yields
     * Failure.
     */
    private suspend fun doNetWork(
        service: String,
        interfaceName: String,
        params: Map<String, Any>
    ): ApiResult<Any> {
        // id that ties this call to its cost record
        val requestId = describe()

        // The try is an expression: the when below is its last value, so the chosen branch is what
        // doNetWork returns, while the early returns leave the method directly.
        return try {
            // Opened before sending, so the record exists before sendServiceRequest receives the
            // same requestId; if this call throws, the catch still turns that into a Failure.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )

            val rpcRequestBody = RpcRequestBody(service, interfaceName, params)
            // The requestId goes along with the body, so the repository sees the same id as the
            // cost record; transport errors thrown here land in the catch.
            val result = getRepository().sendServiceRequest(rpcRequestBody, requestId)

            // Both null and "" count as no reply; this path returns -9999 without touching the
            // cost record, whereas the parse-failure path below deletes it.
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(
                    ServerException(
                        -9999,
                        "Response is null"
                    )
                )
            }


            // The parameterized type is built by hand because the generic argument is erased at
            // runtime; a null return is handled below, while a thrown parse error goes to the
            // catch.
            val apiResponse: ApiResponse<Any>? = JsonHelper.fromJsonType<ApiResponse<Any>>(
                result,
                ParameterizedTypeImpl(
                    ApiResponse::class.java,
                    Any::class.java
                )
            )

            if (apiResponse == null) {
                // Drops the cost record opened above before reporting the unparseable reply.
                NetCostCollectHelper.deleteNetRecord(requestId)
                // Logs the raw reply and the parameters as rendered by buildQuery.
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                )
                // Same -9999 code as the empty-reply case; only the messages "Response is null"
                // and "data error" tell the two apart.
                return ApiResult.Failure(
                    ServerException(
                        -9999,
                        "data error"
                    )
                )
            }
            // Stored before the when, so every reply that parsed has its server code recorded,
            // whichever branch follows.
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            // dispatch on the business code returned by the server
            when (apiResponse.code) {
                // Only code 12000 produces Success, carrying the parsed data and the server
                // message unchanged.
                12000 -> {
                    ApiResult.Success(
                        apiResponse.data,
                        apiResponse.message
                    )
                }

                15001, 15004 -> {
                    // The dialog is a side effect and the call still fails with the server's code;
                    // if show throws, the catch replaces this result with an ApiException failure.
                    LoginExpireDialogHelper.instance.show(apiResponse.message)
                    ApiResult.Failure(
                        ServerException(
                            apiResponse.code,
                            apiResponse.message
                        )
                    )
                }

                14003 -> {
                    // The value returned by handleErrorCode becomes doNetWork's result as is.
                    handleErrorCode(apiResponse.code, apiResponse.message)
                }

                else -> {
                    // Example: code 13000 with message "busy" becomes
                    // Failure(ServerException(13000, "busy")).
                    ApiResult.Failure(
                        ServerException(
                            apiResponse.code,
                            apiResponse.message
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Logging runs before the exception type is checked, so a cancelled call is logged too
            // before it is rethrown.
            LogHelper.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                    buildQuery(params)
                } error: ${e.message}"
            )
            // The when is evaluated before ApiException is built, so a CancellationException
            // leaves from inside it and no Failure is created. An UnknownHostException yields the
            // network_connect_fail string, while another exception whose message is null yields
            // "".
            ApiResult.Failure(
                ApiException(
                    when (e) {
                        is CancellationException -> throw e
                        is StreamResetException,
                        is UnknownHostException,
                        is TimeoutException,
                        is SSLException,
                        is NoRouteToHostException,
                        is SocketTimeoutException,
                        is ConnectException -> getString(R.string.network_connect_fail)

                        else -> e.message.orEmpty()
                    }
                )
            )
        }
    }
}

/**
 * Sends one RPC call and maps each outcome, including exceptions thrown inside the try, to an
 * ApiResult; only cancellation is rethrown.
 */
internal class RealCallAnyLambda2(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>
) {
    /**
     * Reads the call data from the constructor; unlike the first class, params may hold null
     * values and the result's data is nullable.
     */
    internal suspend operator fun invoke(): ApiResult<Any?> {
        // run is inline, so a return inside this block leaves invoke itself; otherwise the block's
        // last value, from try or catch, is the result.
        return NetData.run {
            // Taken outside the try, so an exception here propagates instead of becoming a
            // Failure.
            val requestId = describe()
            try {
                // ✅ 添加网络监控记录
                NetCostCollectHelper.addNetRecord(
                    requestId,
                    AppConfig.getRuntimeState(),
                    System.currentTimeMillis(),
                    service,
                    interfaceName
                )
                // Casting to String? throws ClassCastException for any other non-null type, and
                // the catch turns that into Failure(ApiException) with the cast's message.
                val result = getRepository().sendServiceRequest(
                    RpcRequestBody(service, interfaceName, params),
                    requestId
                ) as String?
                val call = if (result.isNullOrEmpty()) {
                    LogHelper.logError("NetData", "result isNullOrEmpty")
                    // Returns from invoke through the inline run, so call is only assigned in the
                    // else branch.
                    return ApiResult.Failure(
                        ServerException(-9999, "Response is null")
                    )
                } else {
                    // The ApiResponse type is given explicitly since the generic argument is
                    // erased; a null return takes the else branch below, while a thrown parse
                    // error goes to the catch.
                    val data = JsonHelper.fromJson<ApiResponse<Any?>>(
                        result, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
                    )
                    if (data != null) {
                        // ✅ 设置业务码到监控系统
                        NetCostCollectHelper.setNetBusCode(requestId, data.code)
                        // Same outcome table as doNetWork in a different order; the order does not
                        // matter, because each code matches only one branch.
                        when (data.code) {
                            12000 -> {
                                ApiResult.Success(data.data, data.message)
                            }
                            14003 -> {
                                // The value returned by errorResult for 14003 becomes call
                                // unchanged.
                                errorResult(
                                    serverCode = data.code,
                                    message = data.message
                                )
                            }
                            15001, 15004 -> {
                                //设备的认证token已过期
                                LoginExpireDialogHelper.show(data.message)
                                // The dialog is shown before the Failure is built; if show throws,
                                // the catch replaces this result.
                                ApiResult.Failure(
                                    ServerException(data.code, data.message)
                                )
                            }
                            else -> {
                                // Every code other than 12000, 14003, 15001 and 15004 ends here
                                // with the server's code and message.
                                ApiResult.Failure(
                                    ServerException(data.code, data.message)
                                )
                            }
                        }
                    } else {
                        // ✅ 删除无效的监控数据项
                        NetCostCollectHelper.deleteNetRecord(requestId)
                        // The log text holds the raw reply and the buildQuery rendering of params.
                        var errorStr =
                            "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                        LogHelper.logError("NetData", errorStr)
                        // Shares -9999 with the empty-reply case; only "data error" distinguishes
                        // it.
                        ApiResult.Failure(
                            ServerException(-9999, "data error")
                        )
                    }
                }
                // call is the try's value; the early return above never reaches this point.
                call
            } catch (e: Exception) {
                // CancellationException is caught too, and a cancelled call is rethrown rather than
                // returned as a Failure.
                var errorStr =
                    "Call failure requestId:${requestId} service: ${service} interfaceName:${interfaceName} " +
                            " params: ${buildQuery(params)} error: ${e.message}"
                LogHelper.logError("NetData", errorStr)
                // Cancellation is rethrown; network failures get a generic text
                val errMsg = when {
                    e is CancellationException -> throw e
                    // Example: a SocketTimeoutException yields the text from getString, and an
                    // exception outside this list yields its own message, or "" when that is null.
                    e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException ||
                            e is NoRouteToHostException || e is SocketTimeoutException || e is ConnectException ->
                        getString(2131887309)
                    else -> e.message ?: ""
                }
                // Reached only for exceptions other than cancellation, since the rethrow leaves
                // before errMsg is assigned.
                ApiResult.Failure(
                    ApiException(errMsg)
                )
            }
        }
    }
}
