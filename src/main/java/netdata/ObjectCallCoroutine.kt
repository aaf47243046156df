/*
 * Offers two ways to send an RPC call and decode the reply as ApiResponse with an untyped data
 * field: the suspend function objectCallCoroutine, and the class ObjectCallCoroutine, which is
 * itself a suspend function taking a CoroutineScope. Both get a request id, open a
 * NetCostCollectHelper entry, send through the repository, parse the JSON and branch on the
 * business code in the same order. They differ in a few ways: where describe, getRepository,
 * buildQuery and errorResult are reached, how LogHelper and the dialog are accessed, which JSON
 * helper is used, and which network string resource is returned.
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
import app.log.GsonHelper
import com.solvotec.commonbase.R
import kotlinx.coroutines.CoroutineScope

suspend fun objectCallCoroutine(server: String, service: String, params: Map<*, *>): ApiResult<Any?> {
    val describe = describe()

    try {
        // The cost entry is keyed by describe, so the later setNetBusCode and deleteNetRecord
        // calls must pass the same id.
        NetCostCollectHelper.addNetRecord(describe, AppConfig.getRuntimeState(), System.currentTimeMillis(), server, service)
        val result = getRepository().sendServiceRequest(RpcRequestBody(server, service, params), describe)

        if (!result.isNullOrEmpty()) {
            // The data type argument is Any, so whatever shape the parser gives the data field is
            // returned as is to the caller.
            val resultObj = JsonHelper.fromJsonType(result, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)) as ApiResponse<Any?>?
            if(resultObj == null){
                // The entry is dropped only when parsing yields null; empty bodies and exceptions
                // keep their entry.
                NetCostCollectHelper.deleteNetRecord(describe)
                LogHelper.instance.logError("NetData","GsonHelper.fromJson failure service $server interfaceName $service params ${buildQuery(params)} result: $result")
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }

            NetCostCollectHelper.setNetBusCode(describe, resultObj.code)
            // 12000 is the server's success code
            when (resultObj.code) {
                12000 -> {
                    return ApiResult.Success(resultObj.data, resultObj.message)
                }
                15001,15004 -> {
                    // Example: code 15001 with message "m" shows the dialog with "m" and returns
                    // Failure(ServerException(15001, "m")).
                    LoginExpireDialogHelper.instance.show(resultObj.message)
                    return ApiResult.Failure(ServerException(resultObj.code, resultObj.message))
                }

                14003 -> {
                    // The result of errorResult is returned directly for 14003.
                    return errorResult(resultObj.code, resultObj.message)
                }

                else -> {
                    return ApiResult.Failure(ServerException(resultObj.code, resultObj.message))
                }
            }
        } else {
            LogHelper.instance.logError("NetData","result isNullOrEmpty")
            // -9999 is shared with the parse-failure branch; the messages "Response is null" and
            // "data error" tell the two apart.
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {
        // Logging runs before the when, so a cancelled call is also logged before it is rethrown.
        LogHelper.instance.logError("NetData","Call failure requestId:${describe} service: $server interfaceName:$service  params: ${buildQuery(params)} error: ${e.message}")


        // Cancellation is rethrown. The grouped transport exceptions share one
        // localized network string. Anything else uses its own message, or an empty one if absent.
        val errorMsg = when(e){
            is CancellationException -> throw e
            is UnknownHostException,
            is StreamResetException,
            is SSLException,
            is TimeoutException,
            is ConnectException,
            is SocketTimeoutException,
            is NoRouteToHostException,  -> getString(R.string.net_error)
            else-> e.message ?: ""
        }

        // Transport and other failures become ApiException, while server-reported codes above use
        // ServerException.
        return ApiResult.Failure(
            ApiException(
                errorMsg
            )
        )
    }
}

/**
 * Sends one RPC call as a suspend lambda and wraps every outcome in ApiResult. Exceptions raised
 * inside the try become a Failure, except cancellation, which is rethrown.
 */
internal class ObjectCallCoroutine(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>,
) : suspend (CoroutineScope) -> ApiResult<Any?> {

    /**
     * invoke mirrors objectCallCoroutine step by step, but uses NetData members, the unqualified
     * LogHelper and LoginExpireDialogHelper calls, GsonHelper, and R.string.app_net_fail.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(coroutineScope: CoroutineScope): ApiResult<Any?> {
        val requestId = NetData.describe()
        // The branches inside try return from invoke directly, so only the catch block supplies a
        // value to the try expression.
        return try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val result = NetData.getRepository().sendServiceRequest(
                RpcRequestBody(service, interfaceName, params),
                requestId
            )
            // The empty check comes before parsing here, the reverse of the top-level function,
            // with the same outcome: Failure(-9999, "Response is null").
            if (result.isNullOrEmpty()) {
                LogHelper.logError(
                    "NetData",
                    "result isNullOrEmpty"
                )
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            // ApiResponse<Any> fixes the parsed type; the explicit ParameterizedTypeImpl passes
            // the same generic shape at runtime.
            val apiResponse = GsonHelper.fromJsonType<ApiResponse<Any>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
            )
            // A null parse result removes the cost entry, logs the raw body together with the
            // query built from params, and returns -9999 "data error".
            if (apiResponse == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                        NetData.buildQuery(params)
                    } result: $result"
                )
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
            // The business code is stored before the branch, so every parsed reply records its
            // code, whether it succeeds or fails.
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            val code = apiResponse.code
            val msg = apiResponse.message
            // 12000 is success; every other business code becomes a failure
            when (code) {
                12000 -> {
                    return ApiResult.Success(
                        apiResponse.data,
                        msg
                    )
                }

                15001, 15004 -> {
                    LoginExpireDialogHelper.show(apiResponse.message)
                    return ApiResult.Failure(ServerException(code, msg))
                }

                14003 -> {
                    // NetData.errorResult decides the result for code 14003.
                    return NetData.errorResult(code, msg)
                }

                else -> return ApiResult.Failure(ServerException(code, msg))
            }
        } catch (throwable: Exception) {
            // Cancellation is rethrown before logging, so unlike the top-level function, cancelled
            // calls leave no error log here.
            if (throwable is CancellationException) throw throwable
            LogHelper.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                    NetData.buildQuery(
                        params
                    )
                } error: ${throwable.message}"
            )
            // Cancellation also reaches this catch, because kotlinx.coroutines aliases this type
            // on the JVM, and it is rethrown above. The listed network errors map to one localized
            // string. Other exceptions pass on their message, or "".
            val msg = when {
                (throwable !is CancellationException) && ((throwable is StreamResetException) || (throwable is UnknownHostException) || (throwable is TimeoutException)
                        || (throwable is SSLException) || (throwable is NoRouteToHostException) || (throwable is SocketTimeoutException) || (throwable is ConnectException)) -> {
                    // Example: a SocketTimeoutException returns the app_net_fail string, not the
                    // net_error string used by objectCallCoroutine above.
                    getString(R.string.app_net_fail)
                }

                (throwable !is CancellationException) -> {
                    // Example: an IOException whose message is "closed" falls outside the listed
                    // types and yields "closed"; a null message yields "".
                    throwable.message ?: ""
                }

                else -> ""
            }
            // This Failure is the value of the whole try expression and so becomes the return
            // value of invoke.
            ApiResult.Failure(ApiException(msg))
        }
    }

}
