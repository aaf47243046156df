/*
 * Sends one RPC call and decodes the reply into an ApiResult typed to RedPacketRainOpenResult.
 * Control runs from a cost record opened under a fresh request id, through the repository send and
 * envelope parsing, to a branch on the reply's business code. Code 12000 alone yields Success.
 * Failures come as a ServerException for empty, unparseable or non-success replies, or as an
 * ApiException when an exception was thrown.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.GsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.RedPacketRainOpenResult
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import okhttp3.internal.http2.StreamResetException

suspend fun realCallDataResult(
    service: String,
    interfaceName: String,
    params: Map<String, Any>,
): ApiResult<RedPacketRainOpenResult?> {
    // Taken outside the try so the same id reaches the record calls, the send and the catch
    // block's log.
    val requesid = NetData.describe()
    return try {
        NetCostCollectHelper.addNetRecord(
            requesid,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val result =
            NetData.getRepository()
                .sendServiceRequest(RpcRequestBody(service, interfaceName, params), requesid)

        // An empty reply returns here without deleting the cost record, which keeps its start time
        // but gets no business code.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        // Pairs ApiResponse with RedPacketRainOpenResult so the parsed envelope's data field is of
        // that type.
        val genType = ParameterizedTypeImpl(
            ApiResponse::class.java,
            RedPacketRainOpenResult::class.java
        )
        val model: ApiResponse<RedPacketRainOpenResult?>? =
            GsonHelper.fromJsonType(result, genType)
        // A null model from fromJsonType drops the record and logs the raw reply with the query
        // form of params.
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
            return ApiResult.Failure(ServerException(-9999, "data error"))
        } else {
            // Recorded whatever the code is, so 12000 and error codes alike are tagged before
            // returning.
            NetCostCollectHelper.setNetBusCode(requesid, model.code)
            when (model.code) {
                12000 -> {
                    return ApiResult.Success(model.data, model.message)
                }

                14003 -> {
                    return NetData.errorResult(model.code, model.message)
                }

                // login expired
                15001, 15004 -> {
                    // Codes 15001 and 15004 both show the dialog with the server message; the
                    // Failure matches the else branch's form.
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
        // Rethrowing ahead of the log keeps cancelled calls out of the failure log and lets
        // cancellation reach the caller.
        if (error is CancellationException) throw error
        LogHelper.logError(
            "NetData",
            "Call failure requestId:" + requesid + " service: " + service + " interfaceName:" + interfaceName + "  params: " + NetData.buildQuery(
                params
            ) + " error: " + error.message
        )
        // Cancellation is rethrown above; the listed connection errors give one localized text,
        // anything else its own message or "".
        val errorMsg = when (error) {
            is CancellationException -> ""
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
                // An exception with no message gives an empty string, so the Failure's text can be
                // blank.
                error.message ?: ""
            }
        }
        ApiResult.Failure(ApiException(errorMsg))
    }

}
