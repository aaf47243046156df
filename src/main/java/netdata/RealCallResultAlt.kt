/*
 * Sends one RPC request through NetData's repository, parses the string reply into an ApiResponse
 * with untyped data, and maps its code to an ApiResult. A NetCostCollectHelper record keyed by the
 * request id is opened before sending, given the response code after a successful parse, and
 * deleted when parsing yields null; thrown Exceptions are logged and wrapped in ApiException.
 */
package netdata

import app.R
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
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.TimeoutException
import okhttp3.internal.http2.StreamResetException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

/**
 * Runs one service call and turns every outcome, thrown Exceptions other than cancellation
 * included, into an ApiResult, so callers only branch on the result.
 */
internal class RealCallResultAlt(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<*, *>,
) {
    suspend operator fun invoke(scope: CoroutineScope): ApiResult<Any?> {
        // Created before the try so the catch block logs the same id that keys the cost record and
        // the request.
        val requestId = NetData.describe()
        try {
            NetCostCollectHelper.addNetRecord(
                requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName
            )
            val result = NetData.getRepository().sendServiceRequest(
                RpcRequestBody(service, interfaceName, params),
                requestId
            )
            // Checked before parsing so the parser never gets null or empty input; such a reply
            // fails with code -9999.
            if (result.isNullOrEmpty()) {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            val apiResponse =
                JsonHelper.fromJsonType<ApiResponse<Any>>(
                    result,
                    ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
                )
            // Parse failure is logged with service, interfaceName, the query from params and the
            // raw reply, since only a generic -9999 message reaches the caller.
            if (apiResponse == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                        NetData.buildQuery(
                            params
                        )
                    } result: $result"
                )
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            // Only 12000 gives Success; 14003 is handed to NetData.errorResult, and any other
            // code, say 500, reaches else as Failure(ServerException(500, message)).
            return when (apiResponse.code) {
                12000 -> {
                    ApiResult.Success(apiResponse.data, apiResponse.message)
                }

                14003 -> NetData.errorResult(
                    apiResponse.code, apiResponse.message
                )

                15001,
                15004 -> {
                    // The dialog is a side effect; the caller still gets an ordinary Failure
                    // carrying the same code and message.
                    LoginExpireDialogHelper.instance.show(apiResponse.message)
                    ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                }
                else -> {
                    ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                }
            }
        } catch (e: Exception) {
            // Only Exception subclasses land here, so Errors leave invoke uncaught; because the
            // throw sits inside the ApiException argument, a cancellation exits invoke without
            // building any Failure, which lets coroutine cancellation keep propagating to the
            // caller's scope.
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                    NetData.buildQuery(
                        params
                    )
                } error: ${e.message}"
            )
            // Cancellation is rethrown; the listed connection, TLS and timeout errors
            // share the localized network_error text; anything else keeps its own message, or
            // empty when null.
            return ApiResult.Failure(
                ApiException(
                    when (e) {
                        is CancellationException -> throw e
                        is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException, is java.net.NoRouteToHostException, is SocketTimeoutException, is java.net.ConnectException -> getString(
                            R.string.network_error
                        )
                        else -> e.message.orEmpty()
                    }
                )
            )
        }
    }

}
