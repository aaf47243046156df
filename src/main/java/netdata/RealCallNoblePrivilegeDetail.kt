/*
 * Sends one RPC call through the NetData repository and parses the reply as
 * ApiResponse<NoblePrivilegeDetail>. Control runs in a fixed order: open a cost record, send,
 * check for an empty body, parse, record the business code, then choose a result by that code.
 * Code 12000 gives Success, 14003 goes to NetData.errorResult, and any exception is logged and
 * returned as an ApiException unless it is a cancellation.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.JsonHelper
import app.model.NoblePrivilegeDetail
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import okhttp3.internal.http2.StreamResetException

suspend fun realCallNoblePrivilegeDetail(
    service: String,
    interfaceName: String,
    params: Map<*, *>?
): ApiResult<NoblePrivilegeDetail> {
    // Every later step, and the catch block's log line, refers to this one id.
    val requestId = NetData.describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )

        val req = RpcRequestBody(service, interfaceName, params)
        // Exceptions thrown by this send or by the parser are caught below and turned into
        // ApiException failures.
        val result = NetData.getRepository().sendServiceRequest(req, requestId)
        if (result.isNullOrEmpty()) {
            // This early return leaves the cost record in place, unlike the null-parse branch.
            AppLogger.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // The explicit generic type lets the parser build NoblePrivilegeDetail for the data field.
        val rsp = JsonHelper.fromJson<ApiResponse<NoblePrivilegeDetail>>(
            result,
            ParameterizedTypeImpl(ApiResponse::class.java, NoblePrivilegeDetail::class.java)
        )
        if (rsp == null) {
            // Drops this id's cost record, then logs the service, interface, query and raw reply.
            NetCostCollectHelper.deleteNetRecord(requestId)
            AppLogger.logError(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                    NetData.buildQuery(
                        params
                    )
                } result: $result"
            )
            return ApiResult.Failure(
                ServerException(
                    -9999,
                    "data error"
                )
            )
        }

        // The code is stored for every parsed reply, whichever branch follows.
        NetCostCollectHelper.setNetBusCode(requestId, rsp.code)
        when (rsp.code) {
            12000 -> {
                return ApiResult.Success(rsp.data, rsp.message)
            }

            15001, 15004 -> {
                // Shows the dialog without returning, so the result is the ServerException failure
                // built below.
                LoginExpireDialogHelper.show(rsp.message)
            }

            14003 -> {
                // 14003 is the one code whose Failure comes from NetData.errorResult rather than a
                // ServerException built here.
                return NetData.errorResult(rsp.code, rsp.message)
            }
        }
        // For example, code 13000 with message m ends as Failure(ServerException(13000, m)).
        return ApiResult.Failure(ServerException(rsp.code, rsp.message))
    } catch (e: Exception) {
        AppLogger.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                NetData.buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        // Cancellation is rethrown. The listed network errors share one localized
        // string. All other exceptions keep their message, or an empty one if absent.
        val errorMessage: String = when (e) {
            is CancellationException -> throw e
            is StreamResetException,
            is java.net.UnknownHostException,
            is java.net.SocketTimeoutException,
            is java.net.ConnectException,
            is javax.net.ssl.SSLException,
            is java.net.NoRouteToHostException,
            is TimeoutException,
                -> app.log.getString(R.string.api_error_network)

            else -> e.message ?: ""
        }
        // The failure is an ApiException holding only the message, distinct from the
        // ServerException used for parsed replies.
        return ApiResult.Failure(ApiException(errorMessage))
    }
}
