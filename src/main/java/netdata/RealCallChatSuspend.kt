/*
 * Performs an RPC call through the repository and converts the reply into an ApiResult holding
 * ChatCallData. One request ID from describe is used to add a cost record before the call, to set
 * its business code once the JSON is parsed, and to delete it if parsing returns null. Code 12000
 * is the only success. 14003 is routed through errorResult, 15001 and 15004 trigger the
 * login-expire dialog, and the rest become ServerException failures. Exceptions other than
 * cancellation are turned into ApiException failures with either a network message or their raw
 * message.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.dialog.LoginExpireDialogHelper
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import com.solvotec.commonbase.dao.resp.ChatCallData
import java.util.concurrent.TimeoutException
import java.util.concurrent.CancellationException
import okhttp3.internal.http2.StreamResetException

/**
 * The return inside NetData.run is a non-local return from realCallChatSuspend, which is allowed
 * because run is inline; the block also runs with NetData as its receiver.
 */
suspend fun realCallChatSuspend(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<ChatCallData> =
    NetData.run {
        //生成请求ID
        val requestId = describe()
        return try {


            // Recording happens inside the try, so a failure while recording, sending or parsing
            // ends up in the catch below.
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

            // isNullOrEmpty covers both a null reply and ""; either one gives
            // ServerException(-9999, "Response is null") and skips JSON parsing.
            if (!result.isNullOrEmpty()) {

                // The element type ChatCallData is passed at runtime through ParameterizedTypeImpl
                // because ApiResponse's type argument is erased on the JVM.
                val apiResponse: ApiResponse<ChatCallData>? =
                    JsonHelper.fromJsonType(
                        result,
                        ParameterizedTypeImpl(
                            ApiResponse::class.java,
                            ChatCallData::class.java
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
                                // The dialog is shown as a side effect, and the caller still gets
                                // a failure with the same code: for example, 15001 gives
                                // Failure(ServerException(15001, message)).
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
            // This log runs for every caught exception, including cancellation, since the type
            // check and rethrow come after it.
            LogHelper.instance.logError("NetData","Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${ex.message}")
            ApiResult.Failure(
                ApiException(
                    when {
                        // A cancelled request is rethrown.
                        ex is CancellationException -> {
                            throw ex
                        }
                        // These exception types and their subclasses map to
                        // app_global_network_error. Any other exception keeps its own message; for
                        // example, an IllegalStateException with no message yields
                        // ApiException("").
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
