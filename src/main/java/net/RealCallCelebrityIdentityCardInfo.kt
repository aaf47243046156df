/*
 * Sends one RPC request for a service and interface pair and turns the raw string reply into an
 * ApiResult whose payload is parsed as CelebrityIdentityCardInfo. NetCostCollectHelper brackets
 * the call under one requestId: a record is added before sending, tagged with the business code
 * after parsing, or deleted if parsing fails. The business code then picks Success or Failure, and
 * thrown exceptions are logged and mapped to ApiException failures.
 */
package net

import app.R
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.CelebrityIdentityCardInfo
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
 * Runs one RPC call and turns every outcome into an ApiResult. Any Exception other than
 * cancellation is caught and returned as a Failure; cancellation is rethrown.
 */
internal class RealCallCelebrityIdentityCardInfo<T : Any>(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>
) {
    suspend fun call(): ApiResult<T> {
        //requestId生成器
        val requestId = NetData.describe()
        try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val result = NetData.getRepository().sendServiceRequest(
                RpcRequestBody(
                    service,
                    interfaceName,
                    params
                ), requestId
            )

            // Both null and "" count as no reply; this path returns without touching the cost
            // record added above.
            val apiResponse = if (result.isNullOrEmpty()) {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            } else {
                // The type token is built from CelebrityIdentityCardInfo, not from T, so data is
                // parsed into that class whatever T the caller chose; a null parse result takes
                // the run branch.
                JsonHelper.fromJsonType<ApiResponse<T>>(
                    result,
                    ParameterizedTypeImpl(
                        ApiResponse::class.java,
                        CelebrityIdentityCardInfo::class.java
                    )
                )
                    ?: run {
                        // Removes the record added before sending, since setNetBusCode below is
                        // never reached on this path.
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
            }
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            // For example, code 12000 with message "ok" yields Success(data, "ok"); 14003 is
            // handed to NetData.errorResult; any other code ends as a ServerException failure.
            when (apiResponse.code) {
                12000 -> {
                    return ApiResult.Success(apiResponse.data, apiResponse.message)
                }

                14003 -> {
                    return  NetData.errorResult(apiResponse.code, apiResponse.message)
                }

                // There is no return here, so after the dialog shows, 15004 still falls through to
                // Failure(ServerException(15004, message)).
                15001, 15004 -> {
                    LoginExpireDialogHelper.instance.show(apiResponse.message)
                }

                else -> {
                }
            }
            return ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                    NetData.buildQuery(params)
                } error: ${e.message}"
            )
            // Cancellation is rethrown. Connection-level errors share one localized
            // hint instead of the raw exception text.
            val message = if (e is CancellationException) {
                // kotlinx.coroutines.CancellationException is an alias of this class, so coroutine
                // cancellation propagates instead of becoming a Failure.
                throw e
            } else {
                when (e) {
                    is StreamResetException,
                    is UnknownHostException,
                    is TimeoutException,
                    is SSLException,
                    is NoRouteToHostException,
                    is SocketTimeoutException,
                    is ConnectException -> {
                        // SocketTimeoutException is listed on its own because it is an
                        // IOException, not a java.util.concurrent.TimeoutException.
                        getString(R.string.hint_server_connection_failure)
                    }

                    else -> {
                        // A null exception message becomes an empty string.
                        e.message ?: ""
                    }
                }
            }
            // Unlike the ServerException failures above, these carry no business code.
            return ApiResult.Failure(
                ApiException(
                    message
                )
            )
        }
    }
}
