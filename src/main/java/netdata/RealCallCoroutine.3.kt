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
import http2.StreamResetException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import network.TimeoutException

/**
 * Sends one RPC call built from service, interfaceName and params and maps the reply to an
 * ApiResult. Any Exception thrown inside is caught and returned as a Failure, not rethrown.
 */
internal class RealCallCoroutine(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>
) {
    suspend operator fun invoke(): ApiResult<Any?> {
        // Taken before the try so the catch block can still log it. The same id links the cost
        // record, the request and the business code.
        val requestId = NetData.describe()
        try {
            // Opens the cost record before sending. It is deleted if the reply cannot be parsed,
            // and tagged with the code once it is parsed.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.RunTimeState,
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val repository = NetData.getRepository()
            val result =
                repository.sendServiceRequest(
                    RpcRequestBody(
                        service,
                        interfaceName,
                        params
                    ),
                    requestId
                )
            val jsonInfo = result
            // An empty string is treated like null, and both give code -9999 "Response is null".
            if (jsonInfo.isNullOrEmpty()) {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(
                    ServerException(
                        -9999,
                        "Response is null"
                    )
                )
            }
            // With Any as the payload type, data is handed on in whatever form the parser builds
            // for Any.
            val response = JsonHelper.fromJsonType<ApiResponse<Any>>(
                jsonInfo, ParameterizedTypeImpl(
                    ApiResponse::class.java,
                    Any::class.java
                )
            )
            if (response == null) {
                // Removes the record opened above so an unparsable reply leaves no cost entry.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(
                        params
                    )} result: $jsonInfo"
                )
                return ApiResult.Failure(
                    ServerException(
                        -9999,
                        "data error"
                    )
                )
            }
            // Set before branching so every parsed reply records its code, whether it succeeded or
            // not.
            NetCostCollectHelper.setNetBusCode(
                requestId,
                response.code
            )
            // 12000 is the only success code. Every other code ends as a Failure carrying the
            // server's code and message.
            return when (response.code) {
                12000 -> ApiResult.Success(
                    data = response.data,
                    message = response.message
                )

                // these codes also show the login-expired dialog
                15001, 15004 -> {
                    LoginExpireDialogHelper.instance.show(response.message)
                    ApiResult.Failure(
                        ServerException(
                            response.code,
                            response.message
                        )
                    )
                }

                // For 14003 the result comes from NetData.errorResult.
                14003 -> NetData.errorResult(response.code, response.message)
                else -> ApiResult.Failure(
                    ServerException(
                        response.code,
                        response.message
                    )
                )
            }
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${NetData.buildQuery(
                    params
                )} error: ${e.message}"
            )
            // Cancellation gives an empty message. The listed connection and TLS errors give the
            // shared network-error text. Any other exception passes on its own message, or an
            // empty one if it has none.
            val errorMessage = when (e) {
                is CancellationException -> {
                    ""
                }

                is StreamResetException, is UnknownHostException,
                is TimeoutException, is SSLException, is NoRouteToHostException,
                is SocketTimeoutException, is ConnectException -> {
                    getString(R.string.md_network_error)
                }

                else -> {
                    e.message ?: ""
                }
            }
            return ApiResult.Failure(
                ApiException(
                    errorMsg = errorMessage
                )
            )
        }
    }
}
