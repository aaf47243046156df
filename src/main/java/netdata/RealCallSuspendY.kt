/*
 * Runs a single service request and returns its data as ApiResult<Any>. A request id from NetData
 * ties together the cost record, the repository send and the later business-code update, and the
 * raw reply string is parsed into ApiResponse<Any>. Empty replies, unparseable replies,
 * non-success codes and thrown exceptions each lead to a different Failure, and only code 12000
 * gives Success.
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
 * Sends one RPC call and returns the reply's data as Any. An Exception other than cancellation is
 * caught and returned as a Failure.
 */
class RealCallSuspendY(
    val service: String,
    val interfaceName: String,
    val params: Map<String, Any?>
) {
    suspend operator fun invoke(): ApiResult<Any> {
        val requestId = NetData.describe()
        try {
            NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
            // The call runs inside the try, so transport errors thrown here go straight to the
            // catch block.
            val result = NetData.getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), requestId)
            if (!result.isNullOrEmpty()) {
                val apiResponse = JsonHelper.fromJsonType(result, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)) as ApiResponse<Any>?
                apiResponse?.let {
                    NetCostCollectHelper.setNetBusCode(requestId, it.code)
                    // 14003 returns whatever NetData.errorResult builds, while 15001 and 15004
                    // show the dialog before failing; the trailing comma in that list is allowed
                    // and adds no case.
                    when (it.code) {
                        12000 -> return ApiResult.Success(it.data, it.message)
                        14003 -> {
                            return NetData.errorResult(14003, it.message)
                        }
                        15001,
                        15004,
                        -> {
                            // An exception from showing the dialog is caught below, so the call
                            // then returns an ApiException failure instead of the ServerException.
                            LoginExpireDialogHelper.instance.show(it.message)
                            return ApiResult.Failure(ServerException(it.code, it.message))
                        }
                        else -> return ApiResult.Failure(ServerException(it.code, it.message))
                    }
                } ?: run {
                    // Drops the cost record for a reply that parsed to null, then reports code
                    // -9999 with the text 'data error'.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result")
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                }
            }
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${NetData.buildQuery(
                    params
                )} error: ${e.message}"
            )
            // Cancellation is rethrown, and connection-level exceptions share one
            // localized string.
            val errorMessage = if (e is CancellationException) {
                // The logging above has already run, so cancellation is logged before it
                // propagates.
                throw e
            } else if (
                e is SSLException ||
                e is StreamResetException ||
                e is SocketTimeoutException ||
                e is UnknownHostException ||
                e is TimeoutException ||
                e is ConnectException ||
                e is NoRouteToHostException
            ) {
                getString(R.string.network_connection_problem)
            } else {
                // An exception with a null message yields an empty string, so the Failure still
                // carries a non-null message.
                e.message ?: ""
            }
            return ApiResult.Failure(ApiException(errorMessage))
        }
    }
}
