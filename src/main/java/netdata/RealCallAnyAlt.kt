/*
 * Sends one RPC call named by service and interface and turns the reply into an ApiResult whose
 * data stays untyped. A cost record is opened under the id from NetData.describe before the send.
 * It is tagged with the reply's business code once the reply parses, and deleted only when parsing
 * fails. The reply's code then picks Success, NetData.errorResult, a login-expiry dialog with a
 * Failure, or a plain ServerException Failure. Exceptions are logged with the id and parameters
 * and mapped to an ApiException message.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.GsonHelper
import app.log.LogHelper
import app.log.getString
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import okhttp3.internal.http2.StreamResetException

/**
 * Every Exception but cancellation, which is rethrown, ends as a Failure; only code 12000 yields
 * Success, with data that may be null.
 */
suspend fun realCallAnyAlt(
    service: String,
    interfaceName: String,
    params: Map<String, Any>,
): ApiResult<Any?> {
    // NetData here is NetData, named in full; taken before try so the catch can log
    // the id.
    val requesid = NetData.describe()
    return try {
        // Opened before the send, with the current time, so the record's start comes before the
        // request it measures.
        NetCostCollectHelper.addNetRecord(
            requesid,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val result =
            NetData.getRepository()
                .sendServiceRequest(app.rpc.RpcRequestBody(service, interfaceName, params), requesid)

        // Null and an empty string both end here; unlike a parse failure, the cost record is not
        // deleted.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(app.net.ServerException(-9999, "Response is null"))
        }

        // The data type argument is Any, so the reply's data is not bound to a model class here.
        val genType = app.net.ParameterizedTypeImpl(
            app.user.info.ApiResponse::class.java,
            Any::class.java
        )
        val model: app.user.info.ApiResponse<Any?>? =
            GsonHelper.fromJsonType(result, genType)
        if (model == null) {
            NetCostCollectHelper.deleteNetRecord(requesid)
            LogHelper.logError(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                    NetData.buildQuery(
                        params
                    )
                } result: $result"
            )
            return ApiResult.Failure(app.net.ServerException(-9999, "data error"))
        } else {
            // Stored before branching, so every parsed reply, success or not, leaves its code in
            // the cost record.
            NetCostCollectHelper.setNetBusCode(requesid, model.code)
            when (model.code) {
                12000 -> {
                    return ApiResult.Success(model.data, model.message)
                }

                14003 -> {
                    return NetData.errorResult(
                        model.code,

                        model.message
                    )
                }

                // login expired
                15001, 15004 -> {
                    // For example, code 15004 shows the dialog with the server's message, then
                    // returns Failure(ServerException(15004, message)).
                    LoginExpireDialogHelper.show(model.message)
                    return ApiResult.Failure(
                        app.net.ServerException(
                            model.code,
                            model.message
                        )
                    )
                }

                else -> {
                    return ApiResult.Failure(
                        app.net.ServerException(
                            model.code,
                            model.message
                        )
                    )
                }
            }
        }
    } catch (error: Exception) {
        // Here logging runs before the cancellation check, so cancelled calls are logged as
        // failures too.
        LogHelper.logError(
            "NetData",
            "Call failure requestId:" + requesid + " service: " + service + " interfaceName:" + interfaceName + "  params: " + NetData.buildQuery(
                params
            ) + " error: " + error.message
        )
        // Cancellation is rethrown, the listed connection errors to one localized
        // text, others to their message or "".
        val errorMsg = when (error) {
            is CancellationException -> throw error
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is javax.net.ssl.SSLException,
            is java.net.NoRouteToHostException,
            is java.net.SocketTimeoutException,
            is java.net.ConnectException -> {
                getString(R.string.weak_network_connection_or_restart_app)
            }

            else -> {
                error.message ?: ""
            }
        }
        // Unlike the ServerException failures above, this carries only text and no code.
        ApiResult.Failure(app.net.ApiException(errorMsg))
    }

}
