/*
 * Sends one RPC request through the repository and maps the reply to an ApiResult that carries
 * GroupApplyInfo. A request ID from describe keys a cost record: the record is added before
 * sending, given the business code after parsing, and deleted when the reply cannot be parsed.
 * Parsed replies are sorted by code. 12000 gives Success, 14003 goes through errorResult, 15001
 * and 15004 also show the login-expire dialog, and any other code gives a ServerException failure.
 * Thrown exceptions become ApiException failures, except cancellation.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.dialog.LoginExpireDialogHelper
import app.model2.GroupApplyInfo
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.util.concurrent.TimeoutException
import java.util.concurrent.CancellationException
import okhttp3.internal.http2.StreamResetException

/**
 * NetData.run makes NetData the receiver of the block. Because run is inline, the return inside it
 * exits realCallBaseSuspend, so the try expression is the function's result.
 */
suspend fun realCallBaseSuspend(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<GroupApplyInfo> =
    NetData.run {
        //生成请求ID
        val requestId = describe()
        // requestId is assigned before this try, so the catch can log it; an exception thrown by
        // describe itself is not caught here and reaches the caller.
        return try {


            NetCostCollectHelper.instance.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )


            val result  = getRepository().sendServiceRequest(
                RpcRequestBody(service,interfaceName,params),
                requestId
            )

            // A null or empty reply is never parsed. For example, "" yields
            // Failure(ServerException(-9999, "Response is null")), and no business code is set on
            // the record.
            if (!result.isNullOrEmpty()) {

                // ParameterizedTypeImpl supplies GroupApplyInfo as the generic argument so the
                // data field is built as that class; a null result is handled as a parse failure
                // in the else branch below.
                val apiResponse: ApiResponse<GroupApplyInfo>? =
                    JsonHelper.fromJsonType(
                        result,
                        ParameterizedTypeImpl(
                            ApiResponse::class.java,
                            GroupApplyInfo::class.java
                        )
                    )

                when {
                    apiResponse != null -> {
                        NetCostCollectHelper.instance.setNetBusCode(requestId, apiResponse.code)

                        when (apiResponse.code) {
                            12000 -> {
                                ApiResult.Success(apiResponse.data, apiResponse.message)
                            }
                            14003 -> {
                                errorResult(apiResponse.code, apiResponse.message)
                            }
                            15001,
                            15004 -> {
                                LoginExpireDialogHelper.instance.show(apiResponse.message)
                                ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
                            }

                            else -> {
                                ApiResult.Failure(
                                    ServerException(
                                        apiResponse.code,
                                        apiResponse.message
                                    )
                                )

                            }
                        }

                    }
                    else -> {
                        //业务数据异常
                        NetCostCollectHelper.instance.deleteNetRecord(requestId)
                        LogHelper.instance.logError("NetData","GsonHelper.fromJson failure service $service"+" interfaceName $interfaceName params ${buildQuery(params)}"+ " result: $result")
                        ApiResult.Failure(ServerException(-9999, "data error"))
                    }
                }
            } else {
                LogHelper.instance.logError("NetData","result isNullOrEmpty")
                ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (ex: Exception) {
            // The log is written before the exception type is checked, so a cancelled call is
            // logged too and is then rethrown instead of wrapped.
            LogHelper.instance.logError("NetData","Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${ex.message}")
            ApiResult.Failure(
                ApiException(
                    when {
                        // Cancellation is rethrown to the caller.
                        ex is CancellationException -> {
                            throw ex
                        }
                        // These transport failures, such as a SocketTimeoutException from
                        // sendServiceRequest, are replaced by the localized
                        // app_global_network_error text; other exceptions keep their message, or
                        // an empty string when it is null.
                        ex is StreamResetException ||
                                ex is java.net.UnknownHostException ||
                                ex is TimeoutException ||
                                ex is javax.net.ssl.SSLException ||
                                ex is java.net.NoRouteToHostException ||
                                ex is java.net.SocketTimeoutException ||
                                ex is java.net.ConnectException -> {
                            getString(R.string.app_global_network_error)
                        }
                        else -> {
                            ex.message ?: ""
                        }
                    }
                )
            )
        }
    }
