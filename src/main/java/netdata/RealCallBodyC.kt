/*
 * Performs one RPC call, given service and interface names and a parameter map, and maps the reply
 * to an ApiResult<LoveManorInviteRecordData?>. A cost record keyed by the id from describe() is
 * added before the call. It is then tagged with the reply's business code, or deleted if parsing
 * fails. 12000 is the single success code; 14003 goes through errorResult, 15001 and 15004
 * additionally show the login-expire dialog, and remaining codes fail with the server's message.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.LoveManorInviteRecordData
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

suspend fun NetData.realCallBodyC(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<LoveManorInviteRecordData?> {
    // Declared before try so catch can still put it in the log.
    val requestId = describe()
    return try {
        // Records the current time ahead of the request, and the same requestId travels with
        // sendServiceRequest.
        NetCostCollectHelper.addNetRecord(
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
        // An absent or empty body fails with -9999, and the record never receives a business code.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            // With type erasure, only this parameterized type tells the parser that data is
            // LoveManorInviteRecordData.
            val responseType =
                ParameterizedTypeImpl(ApiResponse::class.java, LoveManorInviteRecordData::class.java)
            val response: ApiResponse<LoveManorInviteRecordData?>? =
                JsonHelper.fromJsonType(result, responseType)
            // Returning here lets response be non-null afterward; the -9999 code matches the
            // empty-body case, so the message is the only difference.
            if (response == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${
                        buildQuery(params)
                    } result: $result"
                )
                return ApiResult.Failure(
                    ServerException(
                        -9999,
                        "data error"
                    )
                )
            }
            NetCostCollectHelper.setNetBusCode(requestId, response.code)
            when (response.code) {
                12000 -> ApiResult.Success(
                    response.data,
                    response.message
                )

                14003 -> {
                    errorResult(response.code, response.message)
                }

                15001, 15004 -> {
                    val failure =
                        ApiResult.Failure(
                            ServerException(
                                response.code,
                                response.message
                            )
                        )
                    // The dialog is a side effect of these two codes; the caller still receives a
                    // ServerException carrying the same code.
                    LoginExpireDialogHelper.instance.show(response.message)

                    failure

                }

                else -> ApiResult.Failure(
                    ServerException(
                        response.code,
                        response.message  // 默认使用服务器返回的message
                    )
                )
            }
        }
    } catch (e: Exception) {
        // Because this runs before the type check, a cancelled call is logged before it is
        // rethrown.
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${
                buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        // 检测是否为连接相关异常
        val errorMessage = when (e) {
            is CancellationException -> throw e // 协程取消时继续抛出
            //连接相关异常
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException -> {

                // For example, SSLException maps to this resource string,
                // IllegalArgumentException("bad") keeps "bad", and a null message becomes "".
                getString(R.string.toast_server_error)
            }

            else -> e.message ?: ""
        }
        // Here the cost record is neither removed nor given a business code.
        ApiResult.Failure(
            ApiException(
                errorMessage
            )
        )
    }
}
