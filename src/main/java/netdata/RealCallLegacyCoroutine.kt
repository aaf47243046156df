/*
 * Performs one RPC call and turns its JSON reply into an ApiResult carrying a TextInfo. invoke
 * gets a request id from NetData, opens a cost record with NetCostCollectHelper, sends an
 * RpcRequestBody through the repository, parses the reply as ApiResponse<TextInfo> and stores its
 * business code. That code picks one of four outcomes: Success, the login-expired dialog plus a
 * failure, NetData.errorResult, or a plain ServerException. Thrown exceptions other than
 * cancellation become ApiException failures.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.TextInfo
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
 * Same flow as RealCallCoroutine, except the payload is parsed as TextInfo, so a successful data
 * value arrives typed. Exceptions other than cancellation are returned as Failure, not rethrown.
 */
internal class RealCallLegacyCoroutine(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>
) {
    suspend operator fun invoke(): ApiResult<TextInfo?> {
        // The id is taken outside the try so the catch block can log it. It also links the add,
        // set and delete calls on NetCostCollectHelper.
        val requestId = NetData.describe()
        try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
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
            // Both a null reply and an empty string end here with code -9999, and the cost record
            // is kept, unlike on the parse-failure path below.
            if (jsonInfo.isNullOrEmpty()) {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(
                    ServerException(
                        -9999,
                        "Response is null"
                    )
                )
            }
            // ParameterizedTypeImpl builds the full generic type ApiResponse<TextInfo>, which a
            // bare class literal cannot express because of erasure.
            val response = JsonHelper.fromJsonType<ApiResponse<TextInfo>>(
                jsonInfo, ParameterizedTypeImpl(
                    ApiResponse::class.java,
                    TextInfo::class.java
                )
            )
            if (response == null) {
                // When parsing yields null, the cost record is removed, and the raw reply and
                // query string are logged.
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
            NetCostCollectHelper.setNetBusCode(
                requestId,
                response.code
            )
            return when (response.code) {
                // Only 12000 yields Success, and data may still be null, which the TextInfo?
                // result type allows.
                12000 -> ApiResult.Success(
                    response.data,
                    response.message
                )

                // these codes also show the login-expired dialog
                15001, 15004 -> {
                    // Showing the dialog is a side effect only. The caller still gets a failure
                    // with the server's code and message.
                    LoginExpireDialogHelper.instance.show(response.message)
                    ApiResult.Failure(
                        ServerException(
                            response.code,
                            response.message
                        )
                    )
                }

                14003 -> NetData.errorResult(response.code, response.message)
                else -> ApiResult.Failure(
                    ServerException(
                        response.code,
                        response.message
                    )
                )
            }
        } catch (e: Exception) {
            // This log runs before the type check, so cancellations are logged too, even though
            // they are rethrown.
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${NetData.buildQuery(
                    params
                )} error: ${e.message}"
            )
            // Cancellation is rethrown. The listed connection and TLS errors give the
            // shared network-error text. Other exceptions keep their own message, or an empty one
            // if none.
            val errorMessage = when (e) {
                is CancellationException -> {
                    // Rethrowing lets coroutine cancellation keep propagating instead of being
                    // turned into a Failure.
                    throw e
                }

                is StreamResetException, is UnknownHostException,
                is TimeoutException, is SSLException, is NoRouteToHostException,
                is SocketTimeoutException, is ConnectException -> {
                    getString(R.string.md_network_error)
                }

                else -> {
                    // An exception with a null message gives ApiException("").
                    e.message ?: ""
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
