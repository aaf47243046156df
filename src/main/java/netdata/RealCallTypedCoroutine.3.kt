package netdata

import Hl.i_2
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
import wm.m_2
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

/**
 * Parses the reply as RoomMysticCuriousNumInfo inside the ApiResponse wrapper.
 */
suspend inline fun NetData.realCallTyped(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?> = emptyMap()
): ApiResult<app.model.RoomMysticCuriousNumInfo> {
    val requestId = describe()
    try {
        // Created before sending under requestId, the same key that the tag and delete steps below
        // use.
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
        // A null or empty body fails at once with -9999 and is never parsed.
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

        val data = JsonHelper.fromJsonType<ApiResponse<app.model.RoomMysticCuriousNumInfo>>(
            result,
            ParameterizedTypeImpl(
                ApiResponse::class.java,
                app.model.RoomMysticCuriousNumInfo::class.java
            )
        )
        return if (data == null) {
            // Deletes the cost record created at the start. This -9999 failure says "data error",
            // unlike the empty-body case.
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
            // Set before the branch, so the record carries the business code for failures too.
            app.helper.NetCostCollectHelper.setNetBusCode(
                requestId,
                data.code
            )
            // Success comes only from 12000. Both 15001 and 15004 raise the login-expire dialog
            // with the server message before failing, 14003 defers to errorResult, and other codes
            // fail unchanged.
            when (data.code) {
                12000 -> {
                    ApiResult.Success(data.data, msg = data.message)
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
        // An empty message is used for cancellation. Every listed exception type gets the
        // network_unreachable string, and any other exception supplies its own message, or "" if
        // that is null.
        val msg = if (e is CancellationException) {
            ""
        } else if ((e is i_2
                || e is UnknownHostException
                || e is m_2
                || e is SSLException
                || e is NoRouteToHostException
                || e is SocketTimeoutException
                || e is ConnectException)
        ) {
            app.log.getString(R.string.network_unreachable)
        } else {
            e.message?:""
        }
        return ApiResult.Failure(
            ApiException(
                msg = msg
            )
        )
    }
}
