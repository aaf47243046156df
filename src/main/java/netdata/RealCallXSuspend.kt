/*
 * Issues an RPC request via the repository and returns an ApiResult with CallInviteDetailInfo as
 * its data. A cost record keyed by the ID from describe is added before sending, tagged with the
 * reply's business code after parsing, and removed if the JSON does not parse. The code decides
 * the result: 12000 is Success, 14003 goes to errorResult, 15001 and 15004 show the login-expire
 * dialog first, and other codes fail with ServerException. Caught exceptions become ApiException
 * failures, apart from cancellation, which is rethrown.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.dialog.LoginExpireDialogHelper
import app.model.CallInviteDetailInfo
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.util.concurrent.TimeoutException
import java.util.concurrent.CancellationException
import okhttp3.internal.http2.StreamResetException

/**
 * With NetData.run the block has NetData as its receiver, and its return leaves realCallXSuspend
 * directly because run is inline.
 */
suspend fun realCallXSuspend(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<CallInviteDetailInfo> =
    NetData.run {
        //生成请求ID
        val requestId = describe()
        return try {


            NetCostCollectHelper.instance.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )


            // requestId is passed along with the body; it is the same key used for the cost record
            // above.
            val result  = getRepository().sendServiceRequest(
                RpcRequestBody(service,interfaceName,params),
                requestId
            )

            if (!result.isNullOrEmpty()) {

                // If JsonHelper returns null, the else branch deletes the cost record, logs the
                // raw reply and returns Failure(ServerException(-9999, "data error")).
                val apiResponse: ApiResponse<CallInviteDetailInfo>? =
                    JsonHelper.fromJsonType(
                        result,
                        ParameterizedTypeImpl(
                            ApiResponse::class.java,
                            CallInviteDetailInfo::class.java
                        )
                    )

                when {
                    apiResponse != null -> {
                        NetCostCollectHelper.instance.setNetBusCode(requestId, apiResponse.code)

                        // setNetBusCode has already run, so the record holds the code whichever
                        // branch is taken here, including 12000.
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
            // requestId is in scope here because describe ran before the try; a cancellation is
            // also logged here before it is rethrown.
            LogHelper.instance.logError("NetData","Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${ex.message}")
            ApiResult.Failure(
                ApiException(
                    when {
                        // Cancellation is rethrown so the coroutine stops.
                        ex is CancellationException -> {
                            throw ex
                        }
                        // Because is-checks match subclasses, any subclass of these transport
                        // exceptions also gets the localized app_global_network_error text; other
                        // exceptions keep ex.message, or "" when it is null.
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
