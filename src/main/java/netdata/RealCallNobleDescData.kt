/*
 * Sends one RPC call through the NetData repository and parses the reply as
 * ApiResponse<NobleDescData>, returning Success only for code 12000. The steps run in a fixed
 * order under one request id: open a cost record, send, reject an empty body, parse, store the
 * business code, then branch. Thrown exceptions other than cancellation are logged and returned as
 * an ApiException failure.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.JsonHelper
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import com.solvotec.commonbase.dao.resp.NobleDescData
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import okhttp3.internal.http2.StreamResetException

suspend fun realCallNobleDescData(
    service: String,
    interfaceName: String,
    params: Map<*, *>?
): ApiResult<NobleDescData> {
    // The same id ties together the cost record, the repository call and the catch-block log line.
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
        val result = NetData.getRepository().sendServiceRequest(req, requestId)
        if (result.isNullOrEmpty()) {
            AppLogger.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        val rsp = JsonHelper.fromJson<ApiResponse<NobleDescData>>(
            result,
            ParameterizedTypeImpl(ApiResponse::class.java, NobleDescData::class.java)
        )
        // Only this parse-failure path removes the cost record; the empty-body path above keeps
        // it.
        if (rsp == null) {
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

        // Storing the code before the when means codes routed to errorResult or to a failure are
        // recorded too.
        NetCostCollectHelper.setNetBusCode(requestId, rsp.code)
        when (rsp.code) {
            12000 -> {
                return ApiResult.Success(rsp.data, rsp.message)
            }

            // After the dialog, control falls through to the ServerException built below from the
            // reply code and message.
            15001, 15004 -> {
                LoginExpireDialogHelper.show(rsp.message)
            }

            14003 -> {
                return NetData.errorResult(rsp.code, rsp.message)
            }
        }
        // Any code besides 12000 and 14003 ends here; for example, code 13000 with message m gives
        // Failure(ServerException(13000, m)).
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
        // Cancellation is rethrown. The named network errors share one localized
        // string. Anything else uses its own message, or empty when there is none.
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
        // The result is an ApiException with only a message, unlike the ServerException used when
        // a reply was parsed.
        return ApiResult.Failure(ApiException(errorMessage))
    }
}
