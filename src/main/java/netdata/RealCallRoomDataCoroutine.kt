/*
 * Performs the same request flow as the untyped variant, but parses the body as
 * ApiResponse<RoomData> so a success carries a RoomData payload. A request id is taken, the call
 * is logged for cost collection, and the RPC body is sent through the repository. An empty reply,
 * a parse failure or a non-success business code becomes a Failure. Exceptions other than
 * cancellation are logged with the request details and returned as an ApiException failure.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import com.solvotec.commonbase.dao.resp.RoomData
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

suspend fun NetData.realCallRoomData(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?> = emptyMap()
): ApiResult<RoomData> {
    // describe() supplies the single id that links the cost record, the business-code tag and the
    // failure log for this call.
    val requestId = describe()
    try {
        // Recording happens inside the try, so an exception thrown while adding the record is also
        // turned into a Failure rather than escaping.
        app.helper.NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName
        )
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(
                serviceName,
                interfaceName,
                params
            ), requestId
        )
        // This check runs before JsonHelper, so an empty reply never reaches parsing and gets the
        // "Response is null" message rather than "data error".
        if (result.isNullOrEmpty()) {
            LogHelper.logError(
                "NetData",
                "result isNullOrEmpty"
            )
            return ApiResult.Failure(
                ServerException(
                    -9999,
                    "Response is null"
                )
            )
        }

        // The explicit ParameterizedTypeImpl tells the parser that the data field is a RoomData;
        // only a null result is treated as a parse failure here.
        val data = JsonHelper.fromJsonType<ApiResponse<RoomData>>(
            result,
            ParameterizedTypeImpl(
                ApiResponse::class.java,
                RoomData::class.java
            )
        )
        return if (data == null) {
            // The cost record is removed only when parsing fails, so no business code is ever
            // attached to it.
            app.helper.NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.logError(
                "NetData",
                "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${buildQuery(params)} result: $result"
            )
            ApiResult.Failure(
                ServerException(
                    -9999,
                    "data error"
                )
            )
        } else {
            // Every successfully parsed response has its code recorded, even when it then maps to
            // a Failure.
            app.helper.NetCostCollectHelper.setNetBusCode(
                requestId,
                data.code
            )
            // Codes 15001 and 15004 take the same path: the server message is shown through
            // LoginExpireDialogHelper, then a ServerException carrying that code is returned.
            when (data.code) {
                12000 -> {
                    ApiResult.Success(data.data, data.message)
                }
                15001 -> {
                    LoginExpireDialogHelper.show(data.message)
                    ApiResult.Failure(ServerException(data.code, data.message))
                }
                15004 -> {
                    LoginExpireDialogHelper.show(data.message)
                    ApiResult.Failure(ServerException(data.code, data.message))
                }
                14003 -> {
                    // 14003 is the only code whose result comes from errorResult; every other
                    // unlisted code falls to the else branch.
                    errorResult(
                        data.code,
                        data.message
                    )
                }
                else -> {
                    ApiResult.Failure(
                        ServerException(
                            data.code,
                            data.message
                        )
                    )
                }
            }
        }
    } catch (e: Exception) {
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: ${serviceName} interfaceName:${interfaceName}  params: ${
                buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        // Cancellation is rethrown. The listed exception types share
        // the network_unreachable string. Any other exception passes its message through,
        // defaulting to "" when null.
        val msg = if (e is CancellationException) {
            // Rethrowing lets structured concurrency cancel the caller normally; catching
            // Exception would otherwise swallow coroutine cancellation.
            throw e
        } else if ((e is StreamResetException
                || e is UnknownHostException
                || e is TimeoutException
                || e is SSLException
                || e is NoRouteToHostException
                || e is SocketTimeoutException
                || e is ConnectException)
        ) {
            app.log.getString(R.string.network_unreachable)
        } else {
            // Exceptions outside the listed network types keep their own message, or "" if that
            // message is null.
            e.message?:""
        }
        return ApiResult.Failure(
            ApiException(
                msg
            )
        )
    }
}
