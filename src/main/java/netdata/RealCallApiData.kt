/*
 * Sends one RPC call and returns its reply as an ApiResult typed to RoomMysticCuriousNumInfo. The
 * id from NetData.describe ties together three things: the cost record opened before sending, the
 * business code set after parsing, and the log lines on failure. An empty reply and an unparseable
 * reply both give a ServerException with code -9999, told apart only by message. A parsed reply
 * branches on its code. Thrown exceptions other than cancellation are logged and become an
 * ApiException Failure.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.GsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.RoomMysticCuriousNumInfo
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import okhttp3.internal.http2.StreamResetException

/**
 * Every Exception other than cancellation ends as a Failure; only code 12000 yields Success, and its data may still be
 * null.
 */
suspend fun realCallApiData(
    service: String,
    interfaceName: String,
    params: Map<String, Any>,
): ApiResult<RoomMysticCuriousNumInfo?> {
    val requestid = NetData.describe()
    return try {
        // Runs inside the try, so an exception while opening the record is caught and mapped to a
        // Failure like any other.
        NetCostCollectHelper.addNetRecord(
            requestid,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val result =
            NetData.getRepository()
                .sendServiceRequest(RpcRequestBody(service, interfaceName, params), requestid)

        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        // Names the generic envelope type so the parser is told the data field should become
        // RoomMysticCuriousNumInfo.
        val genType = ParameterizedTypeImpl(
            ApiResponse::class.java,
            RoomMysticCuriousNumInfo::class.java
        )
        val model: ApiResponse<RoomMysticCuriousNumInfo?>? =
            GsonHelper.fromJsonType(result, genType)
        // Only this failure path deletes the cost record; the raw reply is logged with the query
        // form of the parameters.
        if (model == null) {
            NetCostCollectHelper.deleteNetRecord(requestid)
            LogHelper.logError(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                    NetData.buildQuery(
                        params
                    )
                } result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        } else {
            NetCostCollectHelper.setNetBusCode(requestid, model.code)
            when (model.code) {
                12000 -> {
                    return ApiResult.Success(model.data, model.message)
                }

                // What Failure form code 14003 produces is decided inside NetData.errorResult, not
                // here.
                14003 -> {
                    return NetData.errorResult(model.code, model.message)
                }

                // login expired
                15001, 15004 -> {
                    // The dialog is shown before returning, so it appears even if the caller
                    // ignores the Failure.
                    LoginExpireDialogHelper.show(model.message)
                    return ApiResult.Failure(ServerException(model.code, model.message))
                }

                else -> {
                    return ApiResult.Failure(
                        ServerException(
                            model.code,
                            model.message
                        )
                    )
                }
            }
        }
    } catch (error: Exception) {
        // Checked before logging, so a cancelled coroutine leaves no failure log and the
        // cancellation keeps propagating to the caller.
        if (error is CancellationException) throw error
        LogHelper.logError(
            "NetData",
            "Call failure requestId:" + requestid + " service: " + service + " interfaceName:" + interfaceName + "  params: " + NetData.buildQuery(
                params
            ) + " error: " + error.message
        )
        // CancellationException is rethrown above; the listed connection errors share one
        // localized text; others keep their message or "".
        val errorMsg = when (error) {
            is CancellationException -> ""
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is javax.net.ssl.SSLException,
            is java.net.NoRouteToHostException,
            is java.net.SocketTimeoutException,
            is java.net.ConnectException -> {
                // For example, a SocketTimeoutException gives this resource text, whatever its own
                // message says.
                getString(R.string.weak_network_connection_or_restart_app)
            }

            else -> {
                error.message ?: ""
            }
        }
        // This is the try expression's value on every caught path; these failures carry no server
        // code.
        ApiResult.Failure(ApiException(errorMsg))
    }

}
