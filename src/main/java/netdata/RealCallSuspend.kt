package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.dialog.LoginExpireDialogHelper
import app.model.ChatCallMediaStatusChangeResult
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import Hl.i_2
import java.util.concurrent.CancellationException

suspend fun realCallSuspend(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<ChatCallMediaStatusChangeResult> =
    NetData.run {
        //生成请求ID
        val requestId = describe()
        // describe() runs before the try so the catch log can include requestId; an exception
        // thrown by describe() itself is not caught here.
        return try {


            NetCostCollectHelper.instance.addNetRecord(
                requestId,
                AppConfig.runtimeState,
                System.currentTimeMillis(),
                service,
                interfaceName
            )


            val result  = repository.sendServiceRequest(
                RpcRequestBody(service,interfaceName,params),
                requestId
            )

            if (!result.isNullOrEmpty()) {
                // The parameterized type keeps the type argument that erasure would drop, so data
                // is parsed as ChatCallMediaStatusChangeResult.
                val apiResponse: ApiResponse<ChatCallMediaStatusChangeResult>? =
                    JsonHelper.fromJsonType(
                        result,
                        ParameterizedTypeImpl(
                            ApiResponse::class.java,
                            ChatCallMediaStatusChangeResult::class.java
                        )
                    )

                when {
                    apiResponse != null -> {
                        // The business code is recorded for every parsed response, before
                        // branching, so failure codes are tracked as well.
                        NetCostCollectHelper.instance.setNetBusCode(requestId, apiResponse.code)

                        when (apiResponse.code) {
                            12000 -> {
                                // 12000 is the only code that yields Success.
                                ApiResult.Success(apiResponse.data, apiResponse.message)
                            }
                            14003 -> {
                                // Only 14003 goes through errorResult; every other failure code
                                // builds its ServerException in this function.
                                errorResult(apiResponse.code, apiResponse.message)
                            }
                            15001,
                            15004 -> {
                                // The dialog is shown as a side effect; the caller still receives
                                // a Failure carrying the server code.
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
                        // -9999 is shared with the empty-body case below; only the message tells
                        // the two apart.
                        ApiResult.Failure(ServerException(-9999, "data error"))
                    }
                }
            } else {
                LogHelper.instance.logError("NetData","result isNullOrEmpty")
                ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (ex: Exception) {
            LogHelper.instance.logError("NetData","Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${ex.message}")
            ApiResult.Failure(
                ApiException(
                    message = when {
                        // A cancelled call becomes a Failure with an empty message.
                        ex is CancellationException -> {
                            ""
                        }
                        // All of these types map to the same localized network-error text.
                        ex is i_2 ||
                                ex is java.net.UnknownHostException ||
                                ex is wm.m_2 ||
                                ex is javax.net.ssl.SSLException ||
                                ex is java.net.NoRouteToHostException ||
                                ex is java.net.SocketTimeoutException ||
                                ex is java.net.ConnectException -> {
                            getString(R.string.app_global_network_error)
                        }
                        else -> {
                            // An exception without a message gives an empty string.
                            ex.message ?: ""
                        }
                    }
                )
            )
        }
    }
