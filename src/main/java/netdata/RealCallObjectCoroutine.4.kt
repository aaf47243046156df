package netdata

import Hl.i_2
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.model.MemberResponse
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

suspend fun NetData.realCallObject(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?> = emptyMap()
): ApiResult<MemberResponse> {
    val requestId = describe()
    try {
        // Opened before sending and keyed by requestId, which later steps use to tag or drop the
        // record.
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
        // A null or empty body never reaches the parser and fails with -9999.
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

        val data = JsonHelper.fromJsonType<ApiResponse<MemberResponse>>(
            result,
            ParameterizedTypeImpl(
                ApiResponse::class.java,
                MemberResponse::class.java
            )
        )
        return if (data == null) {
            // Removes the cost record opened above. The failure reuses -9999 but says "data
            // error", which sets it apart from an empty body.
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
            // The code is stored before branching, so failing codes are recorded as well as
            // successes.
            app.helper.NetCostCollectHelper.setNetBusCode(
                requestId,
                data.code
            )
            // Only 12000 yields Success. 15001 and 15004 both show the login-expire dialog before
            // failing, 14003 goes through errorResult, and every other code fails with the
            // server's code and message.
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
        // A cancelled call yields an empty message. Each listed exception type maps to the shared
        // network_unreachable text. Anything else keeps its own message, or "" when it has none.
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
