package net

import app.R
import app.common.flow.ApiResult
import app.model2.StatusHolder
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.RoomGiftSendResult
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import http2.StreamResetException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import timeout.TimeoutException
import javax.net.ssl.SSLException
import app.api.AppConfig

/**
 * Turns RPC responses into ApiResult. The three realCall methods differ only in the type that data
 * is parsed as, and safeCallString posts a behaviour report under a request id given by the
 * caller. Every Exception raised inside ends as a returned Failure, never as a throw.
 */
class NetData {

    /**
     * 普通的复杂数据结构
     */
    suspend fun realCallData(
        service: String, interfaceName:
        String, params: Map<String, Any>
    ): ApiResult<RoomGiftSendResult> {
        // requestId keys the cost record opened below and is also passed to sendServiceRequest.
        val requestId = describe()
        try {
            // The cost record is opened before sending, with the current time as its start. A body
            // that fails to parse deletes it, and a parsed body tags it with the business code.
            // Empty bodies and exceptions leave it as opened.
            NetCostCollectHelper.addNetRecord(
                requestId = requestId,
                source = AppConfig.runtimeState,
                costStart = System.currentTimeMillis(), service, interfaceName
            )
            var response: ApiResponse<RoomGiftSendResult>? = null
            val requestBody = RpcRequestBody(service, interfaceName, params)
            val result = getRepository().sendServiceRequest(requestBody, requestId)
            // Null and "" are treated alike as a missing body.
            if (!result.isNullOrEmpty()) {

                //标准数据格式
                response = JsonHelper.fromJsonType(
                    result,
                    ParameterizedTypeImpl(
                        ApiResponse::class.java,
                        RoomGiftSendResult::class.java
                    )
                ) as ApiResponse<RoomGiftSendResult>?

                if (response == null) {
                    //返回的数据错误，需要单独处理
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    // Reached when a non-empty body parses to null. The record is already deleted
                    // above, so no cost is kept for this call.
                    LogHelper.instance.logError(
                        "NetData", "GsonHelper.fromJson failure service $service " +
                                "interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                    )
                    // -9999 is a local code that none of the server branches below uses.
                    // Unparsable and empty bodies share it and differ only in the message.
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                } else {
                    //设置业务需要使用的code
                    NetCostCollectHelper.setNetBusCode(requestId, response.code)

                    //业务处理
                    when (response.code) {
                        // 12000 is the only code that gives Success, and the server message
                        // travels with the data.
                        12000 -> {
                            return ApiResult.Success(response.data, response.message)
                        }

                        // 14003 goes through errorResult instead of building the ServerException
                        // inline.
                        14003 -> {
                            return errorResult(
                                response.code, response.message
                            )
                        }

                        // 15001 and 15004 show the login-expired dialog before returning. The
                        // Failure itself is the same as for any other code.
                        15001, 15004 -> {
                            //Token 已失效
                            LoginExpireDialogHelper.instance.show(response.message)
                            return ApiResult.Failure(ServerException(response.code, response.message))
                        }

                        else -> {
                            return ApiResult.Failure(ServerException(response.code, response.message))
                        }
                    }

                }
            } else {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (
            e: Exception
        ) {

            //网络请求出错
            LogHelper.instance.logError(
                "NetData", "Call failure requestId:${requestId} service: $service " +
                        "interfaceName:$interfaceName  params: ${buildQuery(params)} " +
                        "error: ${e.message}"
            )
            // The log above keeps the raw exception message. Only the message handed back to the
            // caller is mapped here. CancellationException gives an empty message, transport
            // errors give the shared network_error text, and anything else keeps e.message with
            // null turned into "". Because the catch takes every Exception, cancellation also ends
            // as a Failure instead of propagating.
            val message = when (e) {

                is CancellationException -> ""
                is StreamResetException,
                is UnknownHostException,
                is TimeoutException,
                is java.net.NoRouteToHostException,
                is SSLException, -> {
                    getString(R.string.network_error)
                }

                is SocketTimeoutException, is ConnectException -> {
                    // This gives the same text as the branch above, so the split does not change
                    // the result.
                    getString(R.string.network_error)
                }

                else -> {
                    e.message.orEmpty()
                }
            }

            // Exceptions end as ApiException and server codes as ServerException, so callers can
            // tell the two kinds apart by type.
            return ApiResult.Failure(ApiException(errorMsg = message))
        }


    }

    /**
     * 普通的复杂数据结构
     */
    suspend fun realCallModel(
        service: String,
        interfaceName:
        String, params: Map<String, Any>
    ): ApiResult<StatusHolder> {
        val requestId = describe()
        try {
            NetCostCollectHelper.addNetRecord(
                requestId = requestId,
                source = AppConfig.runtimeState,
                costStart = System.currentTimeMillis(),
                service, interfaceName
            )
            var response: ApiResponse<StatusHolder>? = null
            // Same flow as realCallData, with data parsed as StatusHolder.
            val requestBody = RpcRequestBody(service, interfaceName, params)
            val result = getRepository().sendServiceRequest(requestBody, requestId)
            if (!result.isNullOrEmpty()) {

                //标准数据格式
                response =
                    JsonHelper.fromJsonType(
                        result,
                        ParameterizedTypeImpl(
                            ApiResponse::class.java, StatusHolder::class.java
                        )
                    ) as ApiResponse<StatusHolder>?

                if (response == null) {
                    //返回的数据错误，需要单独处理
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError(
                        "NetData", "GsonHelper.fromJson failure service $service " +
                                "interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                    )
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                } else {
                    //设置业务需要使用的code
                    NetCostCollectHelper.setNetBusCode(requestId, response.code)

                    //业务处理
                    when (response.code) {
                        12000 -> {
                            return ApiResult.Success(response.data, response.message)
                        }

                        14003 -> {
                            return errorResult(
                                response.code, response.message
                            )
                        }

                        15001, 15004 -> {
                            //Token 已失效
                            LoginExpireDialogHelper.instance.show(response.message)
                            return ApiResult.Failure(ServerException(response.code, response.message))
                        }

                        else -> {
                            return ApiResult.Failure(ServerException(response.code, response.message))
                        }
                    }

                }
            } else {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (
            e: Exception
        ) {

            //网络请求出错
            LogHelper.instance.logError(
                "NetData", "Call failure requestId:${requestId} service: $service " +
                        "interfaceName:$interfaceName  params: ${buildQuery(params)} " +
                        "error: ${e.message}"
            )
            val message = when (e) {

                is CancellationException -> ""
                is StreamResetException,
                is UnknownHostException,
                is TimeoutException,
                is java.net.NoRouteToHostException,
                is SSLException, -> {
                    getString(R.string.network_error)
                }

                is SocketTimeoutException, is ConnectException -> {
                    getString(R.string.network_error)
                }

                else -> {
                    e.message.orEmpty()
                }
            }

            return ApiResult.Failure(ApiException(errorMsg = message))
        }


    }

    /**
     * 返回的数据不透明
     */
    suspend fun realCallAny(
        service: String,
        interfaceName:
        String, params: Map<String, Any>
    ): ApiResult<Any> {
        val requestId = describe()
        try {
            NetCostCollectHelper.addNetRecord(
                requestId = requestId,
                source = AppConfig.runtimeState,
                costStart = System.currentTimeMillis(),
                service,
                interfaceName
            )


            // Data is requested as Any, so the parser gets no fixed data class and the caller
            // receives whatever shape it builds.
            val requestBody = RpcRequestBody(service, interfaceName, params)
            val result = getRepository().sendServiceRequest(requestBody, requestId)
            if (!result.isNullOrEmpty()) {

                //标准数据格式
                var response = JsonHelper.fromJsonType(
                    result,

                    ParameterizedTypeImpl(
                        ApiResponse::class.java,
                        Any::class.java
                    )

                ) as ApiResponse<Any>?

                if (response == null) {
                    //返回的数据错误，需要单独处理
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError(
                        "NetData", "GsonHelper.fromJson failure service $service " +
                                "interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                    )
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                } else {
                    //设置业务需要使用的code
                    NetCostCollectHelper.setNetBusCode(requestId, response.code)

                    //业务处理
                    when (response.code) {
                        12000 -> {
                            return ApiResult.Success(response.data, response.message)
                        }

                        14003 -> {
                            return errorResult(
                                response.code, response.message
                            )
                        }

                        15001, 15004 -> {
                            //Token 已失效
                            LoginExpireDialogHelper.instance.show(response.message)
                            return ApiResult.Failure(
                                ServerException(
                                    response.code,
                                    response.message
                                )
                            )
                        }

                        else -> {
                            return ApiResult.Failure(
                                ServerException(
                                    response.code,
                                    response.message
                                )
                            )
                        }
                    }

                }
            } else {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (
            e: Exception
        ) {

            //网络请求出错
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:${requestId} service: $service interfaceName:$interfaceName  params: ${
                    buildQuery(
                        params
                    )
                } error: ${e.message}"
            )
            val message = when (e) {

                is CancellationException -> ""
                is StreamResetException,
                is UnknownHostException,
                is TimeoutException,
                is java.net.NoRouteToHostException,
                is SSLException, -> {
                    getString(R.string.network_error)
                }

                is SocketTimeoutException, is ConnectException -> {
                    getString(R.string.network_error)
                }

                else -> {
                    e.message.orEmpty()
                }
            }

            return ApiResult.Failure(ApiException(errorMsg = message))
        }


    }

    /**
     * Opens no cost record of its own. The caller's requestId is only used to delete or tag a
     * record and in the logs.
     */
    suspend fun safeCallString(requestId: String, list: List<Any>): ApiResult<String> {
        try {
            var response: ApiResponse<String>? = null
            // The whole list is sent as the single entry "data", with no service or interface
            // name.
            val requestBody =
                RpcRequestBody(params = mapOf<String, Any>("data" to list))
            // Goes through postBehaviorReport rather than sendServiceRequest, and requestId is not
            // passed to it.
            val result = getRepository().postBehaviorReport(requestBody)
            if (!result.isNullOrEmpty()) {

                //标准数据格式
                response = JsonHelper.fromJsonType(
                    result,
                    ParameterizedTypeImpl(
                        ApiResponse::class.java, String::class.java
                    )
                ) as ApiResponse<String>?
                if (response == null) {
                    //返回的数据错误，需要单独处理
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError(
                        "NetData",
                        "safeCall GsonHelper.fromJson failure requestId $requestId result: $result"
                    )
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                } else {
                    //设置业务需要使用的code
                    NetCostCollectHelper.setNetBusCode(requestId, response.code)

                    //业务处理
                    when (response.code) {
                        12000 -> {
                            return ApiResult.Success(response.data, response.message)
                        }

                        14003 -> {
                            return errorResult(
                                response.code, response.message
                            )
                        }

                        15001, 15004 -> {
                            //Token 已失效
                            LoginExpireDialogHelper.instance.show(response.message)
                            return ApiResult.Failure(ServerException(response.code, response.message))
                        }

                        else -> {
                            return ApiResult.Failure(ServerException(response.code, response.message))
                        }
                    }

                }
            } else {
                // An empty body is logged as a warning here, while the realCall methods log it as
                // an error.
                LogHelper.instance.logWarn("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (
            e: Exception
        ) {

            //网络请求出错
            LogHelper.instance.logError(
                "NetData", "Call failure requestId: $requestId error: ${e.message}"
            )
            // NoRouteToHostException is not listed here, so it falls to else and returns its own
            // message instead of network_error.
            val message = when (e) {

                is CancellationException -> ""
                is StreamResetException,
                is UnknownHostException,
                is TimeoutException,
                is SSLException, -> {
                    getString(R.string.network_error)
                }

                is SocketTimeoutException, is ConnectException -> {
                    getString(R.string.network_error)
                }

                else -> {
                    e.message.orEmpty()
                }
            }

            return ApiResult.Failure(ApiException(errorMsg = message))
        }
    }

}
