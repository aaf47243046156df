/*
 * Sends one RPC call through the NetData repository and turns the raw reply into an ApiResult.
 * There are two overloads: one parses ApiResponse<MemberPage> from nullable map params, and the
 * other parses ApiResponse<Any?> from String-keyed params. Both run the same steps under one
 * request id: open a cost record, send, reject an empty body, parse, attach the business code,
 * then branch on it. Thrown exceptions are logged with the id and params and returned as an
 * ApiException failure, but the two overloads treat cancellation differently.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.AppLogger
import app.log.JsonHelper
import app.model2.MemberPage
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.util.concurrent.TimeoutException
import java.util.concurrent.CancellationException
import app.log.GsonHelper
import app.log.LogHelper
import app.log.getString
import okhttp3.internal.http2.StreamResetException
import java.net.UnknownHostException

/**
 * Only code 12000 returns Success, and 14003 is delegated to NetData.errorResult. 15001 and 15004
 * show the login dialog and then fall through to the same failure as any other code. For example,
 * code 15004 with message m shows the dialog and yields Failure(ServerException(15004, m)).
 */
suspend fun realCallAny(service: String, interfaceName: String, params: Map<*, *>?): ApiResult<MemberPage> {
    val requestId = NetData.describe()
    try {
        // The timestamp is read before the request is sent, so the record's start precedes the
        // network call.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )

        val req = RpcRequestBody(service, interfaceName, params)
        val result = NetData.getRepository().sendServiceRequest(req, requestId)
        // Null and empty replies both fail here with -9999, and the cost record is left in place.
        if (result.isNullOrEmpty()) {
            AppLogger.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // The explicit ParameterizedTypeImpl makes MemberPage the type argument of ApiResponse, so
        // the data field is parsed as that class.
        val rsp = JsonHelper.fromJson<ApiResponse<MemberPage>>(
            result,
            ParameterizedTypeImpl(ApiResponse::class.java, MemberPage::class.java)
        )
        if (rsp == null) {
            // A null parse removes the cost record for this id and logs the raw reply alongside
            // the query built from params.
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

        // The code is stored before branching, so replies that end in errorResult or a failure
        // still have their code recorded.
        NetCostCollectHelper.setNetBusCode(requestId, rsp.code)
        when (rsp.code) {
            12000 -> {
                return ApiResult.Success(rsp.data, rsp.message)
            }

            15001, 15004 -> {
                // There is no return here, so control leaves the when and reaches the generic
                // ServerException below.
                LoginExpireDialogHelper.show(rsp.message)
            }

            14003 -> {
                return NetData.errorResult(rsp.code, rsp.message)
            }
        }
        return ApiResult.Failure(ServerException(rsp.code, rsp.message))
    } catch (e: Exception) {
        // The catch also covers exceptions from the send and from the parser, so a throwing parser
        // lands here rather than in the null-parse branch.
        AppLogger.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                NetData.buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        // Cancellation is rethrown. The listed network errors share one localized
        // string. Any other exception keeps its own message, or an empty one.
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
        // Thrown errors yield an ApiException with only a message, while parsed replies above
        // yield a ServerException carrying the reply code.
        return ApiResult.Failure(ApiException(errorMessage))
    }
}

/**
 * Both overloads erase to (String, String, Map, Continuation) on the JVM, so this distinct JVM
 * name avoids a declaration clash. Kotlin callers still call it realCallAny.
 */
@JvmName("realCallAnyTyped")
suspend fun realCallAny(
    service: String,
    interfaceName: String,
    params: Map<String, Any>,
): ApiResult<Any?> {
    val requesid = NetData.describe()
    // The try is an expression: its catch branch supplies the returned Failure, while the other
    // paths use explicit returns.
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

        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        // Using Any as the type argument leaves data untyped as Any?, so callers must inspect or
        // cast it.
        val genType = ParameterizedTypeImpl(
            ApiResponse::class.java,
            Any::class.java
        )
        val model: ApiResponse<Any?>? =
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
            return ApiResult.Failure(ServerException(-9999, "data error"))
        } else {
            NetCostCollectHelper.setNetBusCode(requesid, model.code)
            // Every branch returns directly here, and 15001 and 15004 still end in a
            // ServerException built from the reply code.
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
                    LoginExpireDialogHelper.show(model.message)
                    return ApiResult.Failure(
                        ServerException(
                            model.code,
                            model.message
                        )
                    )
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
        LogHelper.logError(
            "NetData",
            "Call failure requestId:" + requesid + " service: " + service + " interfaceName:" + interfaceName + "  params: " + NetData.buildQuery(
                params
            ) + " error: " + error.message
        )
        // Cancellation is not rethrown in this overload; it becomes a Failure with an empty
        // message. Network errors use a different localized string than the MemberPage overload.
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
                error.message ?: ""
            }
        }
        ApiResult.Failure(ApiException(errorMsg))
    }

}
