/*
 * Sends one RPC call and returns ApiResult<RelationshipList>, parsing the reply's data as
 * RelationshipList. The companion invoke creates an instance and runs doNetWork, which records the
 * request's cost under its id and sends the RpcRequestBody. A missing or unparseable reply fails
 * with -9999. Otherwise the business code is recorded and selects the result. An exception raised
 * inside the try is logged and wrapped in ApiException, except a cancellation, which propagates.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.RelationshipList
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

internal class RealCallSecondLambda(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any>
) {
    companion object {
        suspend operator fun invoke(
            service: String,
            interfaceName: String,
            params: Map<String, Any>
        ): ApiResult<RelationshipList> =
            RealCallSecondLambda(service, interfaceName, params).doNetWork(service, interfaceName, params)
    }

    /**
     * Success comes only from code 12000. Code 14003 returns handleErrorCode's value, and
     * everything else, including exceptions inside the try, returns Failure.
     */
    private suspend fun doNetWork(
        service: String,
        interfaceName: String,
        params: Map<String, Any>
    ): ApiResult<RelationshipList> {
        // id that ties this call to its cost record
        val requestId = describe()

        return try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )

            val rpcRequestBody = RpcRequestBody(service, interfaceName, params)
            // The same requestId links this request to its cost record; a transport exception here
            // goes to the catch.
            val result = getRepository().sendServiceRequest(rpcRequestBody, requestId)

            // null and "" both return -9999 "Response is null"; the cost record is left as it is
            // on this path.
            if (result.isNullOrEmpty()) {
                LogHelper.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(
                    ServerException(
                        -9999,
                        "Response is null"
                    )
                )
            }


            // The explicit type makes RelationshipList the data type despite generic erasure; a
            // null return is handled just below, and a thrown error goes to the catch.
            val apiResponse: ApiResponse<RelationshipList>? = JsonHelper.fromJsonType<ApiResponse<RelationshipList>>(
                result,
                ParameterizedTypeImpl(
                    ApiResponse::class.java,
                    RelationshipList::class.java
                )
            )

            if (apiResponse == null) {
                // The cost record is removed only on this path, before -9999 "data error" is
                // returned.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                )
                return ApiResult.Failure(
                    ServerException(
                        -9999,
                        "data error"
                    )
                )
            }
            // Recorded ahead of the when, so the code is stored for every parsed reply, success or
            // not.
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            // dispatch on the business code returned by the server
            when (apiResponse.code) {
                12000 -> {
                    ApiResult.Success(
                        apiResponse.data,
                        apiResponse.message
                    )
                }

                15001, 15004 -> {
                    // The login-expire dialog appears, and the result is still a Failure with the
                    // server's code.
                    LoginExpireDialogHelper.instance.show(apiResponse.message)
                    ApiResult.Failure(
                        ServerException(
                            apiResponse.code,
                            apiResponse.message
                        )
                    )
                }

                14003 -> {
                    // The result of handleErrorCode is returned directly, so it must be an
                    // ApiResult<RelationshipList>.
                    handleErrorCode(apiResponse.code, apiResponse.message)
                }

                else -> {
                    // Example: code 13000 and message "busy" give Failure(ServerException(13000,
                    // "busy")).
                    ApiResult.Failure(
                        ServerException(
                            apiResponse.code,
                            apiResponse.message
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Runs before the exception type is checked, so cancellations are logged too.
            LogHelper.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                    buildQuery(params)
                } error: ${e.message}"
            )
            // A CancellationException is thrown again from inside the when, so no Failure is made
            // for it. The listed network exceptions use network_connect_fail, and others use their
            // message, or "" if that is null.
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
