package net

import Hl.i_2
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.LotteryStatusData
import app.model.UserResponse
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
import javax.net.ssl.SSLException
import wm.m_2

/**
 * Four entry points share one flow: record the call, send it, parse the body as ApiResponse with a
 * payload type, then map the business code to an ApiResult. They differ only in the payload type,
 * so any change to the code mapping or error handling has to be made in all four to keep them
 * consistent.
 */
object NetData {

    /**
     * This function must stay inline for D to be reified, because D::class.java supplies the
     * payload type at runtime. Since the body is inlined into callers, requestIdNo, getRepository,
     * buildQuery and errorResult must stay reachable from public inline code.
     */
    suspend inline fun <reified D> realCallData(
        service: String,
        interfaceName: String,
        params: Map<*, *>
    ): ApiResult<D?> {
        // The id is read once so that the cost record, the request, the business code and the
        // failure log all share the same id.
        val requestId = requestIdNo
        // The cost record is added before the send, so its timestamp comes before the request. If
        // the send throws, the record is left in place.
        try {
            // 비용 수집
            NetCostCollectHelper.addNetRecord(
            requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )

            val rpcRequestBody = RpcRequestBody(service, interfaceName, params)
            val result = getRepository().sendServiceRequest(rpcRequestBody, requestId)
            // Null and "" are both treated as no response and return -9999 "Response is null". In
            // that case the cost record is kept and no business code is set.
            if (!result.isNullOrEmpty()) {
                // The body is parsed as ApiResponse<D> through an explicit parameterized type. A
                // null result means the body did not fit that shape.
                when (val apiResponse = JsonHelper.fromJsonType<ApiResponse<D>>(
                    result,
                    ParameterizedTypeImpl(
                        ApiResponse::class.java,
                        D::class.java
                    )
                )) {
                    // A parse failure is the only case that removes the cost record. Empty
                    // responses and exceptions leave it.
                    null -> {
                        // 잘못된 net record삭제
                        NetCostCollectHelper.deleteNetRecord(requestId)
                        LogHelper.instance.logError(
                            "NetData", "GsonHelper.fromJson failure service " + service +
                                    " interfaceName " + interfaceName + " params " + buildQuery(
                                params
                            ) + " result: " + result
                        )
                        // -9999 is also returned for an empty response. Callers can tell the two
                        // apart only by the message, "data error" versus "Response is null".
                        return ApiResult.Failure(ServerException(-9999, "data error"))

                    }

                    else -> {
                        // The business code is recorded for every parsed response before it is
                        // examined, so failed codes are tracked as well.
                        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)

                        return when (apiResponse.code) {
                            // 12000 is the only success code. The data can still be null here,
                            // which the D? result type allows.
                            12000 -> ApiResult.Success(
                                apiResponse.data,
                                apiResponse.message
                            )

                            // Both codes show the login-expired dialog with the server message,
                            // and then still return a failure, so callers also receive the error.
                            15001,
                            15004 -> {
                                LoginExpireDialogHelper.instance.show(apiResponse.message)
                                ApiResult.Failure(
                                    ServerException(
                                        apiResponse.code,
                                        apiResponse.message
                                    )
                                )
                            }
                            // 14003 is the only code handed to errorResult. Any other unlisted
                            // code becomes a ServerException that carries the server's code and
                            // message.
                            14003->{
                                errorResult(apiResponse.code,apiResponse.message)
                            }
                            else -> ApiResult.Failure(
                                ServerException(
                                    apiResponse.code,
                                    apiResponse.message
                                )
                            )
                        }
                    }
                }
            } else {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (e: Exception) {
            // The error is logged before the message is mapped, so the original exception message
            // is kept even when the returned message is replaced.
            LogHelper.instance.logError(
                "NetData", "Call failure requestId:" + requestId +
                        " service: " + service + " interfaceName:" +
                        interfaceName + "  params: " + buildQuery(params) + " error: " + e.message
            )

            // Because Exception is caught, coroutine cancellation is not rethrown; it returns a
            // Failure with an empty message. Connection, DNS, TLS and timeout errors, plus i_2 and
            // m_2, share one localized message. Any other exception passes its own message, or ""
            // when it has none.
            val errorMessage = when (e) {
                is CancellationException -> ""
                is i_2, is UnknownHostException,
                is m_2, is SSLException,
                is NoRouteToHostException, is SocketTimeoutException,
                is ConnectException ->   getString(R.string.D_0011)
                else -> e.message ?: ""
            }

            // 발생된 모든 에외를 처리한다
            return ApiResult.Failure(ApiException(message = errorMessage))
        }
    }

    /**
     * This follows the same flow as realCallData, with Any as the payload type. The data therefore
     * has no model type, and callers must check its runtime type before using it.
     */
    suspend inline fun realCallAny(
          service: String,
        interfaceName: String,
        params: Map<*, *>
    ): ApiResult<Any?> {
        val requestId = requestIdNo

        try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val rpcRequestBody = RpcRequestBody(service, interfaceName, params)
            val result = getRepository().sendServiceRequest(rpcRequestBody, requestId)
            if (!result.isNullOrEmpty()) {
                // Any::class.java is passed explicitly because this function has no reified type
                // parameter.
                when (val apiResponse =
                    JsonHelper.fromJsonType<ApiResponse<Any?>>(
                        result,
                        ParameterizedTypeImpl(
                            ApiResponse::class.java,
                            Any::class.java
                        )
                    )) {
                    null -> {
                        // 잘못된 net record삭제
                        NetCostCollectHelper.deleteNetRecord(requestId)
                        LogHelper.instance.logError(
                            "NetData", "GsonHelper.fromJson failure service " + service +
                                    " interfaceName " + interfaceName + " params " + buildQuery(
                                params
                            ) + " result: " + result
                        )
                        return ApiResult.Failure(ServerException(-9999, "data error"))
                    }

                    else -> {
                        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)

                        return when (apiResponse.code) {
                            12000 -> ApiResult.Success(
                                apiResponse.data,
                                apiResponse.message
                            )

                            15001,
                            15004 -> {
                                LoginExpireDialogHelper.instance.show(apiResponse.message)
                                ApiResult.Failure(
                                    ServerException(
                                        apiResponse.code,
                                        apiResponse.message
                                    )
                                )
                            }
                            14003->{
                                errorResult(apiResponse.code,apiResponse.message)
                            }
                            else -> ApiResult.Failure(
                                ServerException(
                                    apiResponse.code,
                                    apiResponse.message
                                )
                            )
                        }
                    }
                }
            } else {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData", "Call failure requestId:" + requestId +
                        " service: " + service + " interfaceName:" +
                        interfaceName + "  params: " + buildQuery(params) + " error: " + e.message
            )

            val errorMessage = when (e) {
                is CancellationException -> ""
                is i_2, is UnknownHostException,
                is m_2, is SSLException,
                is NoRouteToHostException, is SocketTimeoutException,
                is ConnectException ->   getString(R.string.D_0011)
                else -> e.message ?: ""
            }

            // 발생된 모든 에외를 처리한다
            return ApiResult.Failure(ApiException(message = errorMessage))
        }
    }

    /**
     * This follows the same flow as realCallData, with the payload fixed to UserResponse.
     */
    suspend inline fun realCallEntity(
        service: String,
        interfaceName: String,
        params: Map<*, *>
    ): ApiResult<UserResponse?> {
        val requestId = requestIdNo

        try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val rpcRequestBody = RpcRequestBody(service, interfaceName, params)
            val result = getRepository().sendServiceRequest(rpcRequestBody, requestId)
            if (!result.isNullOrEmpty()) {
                when (val apiResponse =
                    JsonHelper.fromJsonType<ApiResponse<UserResponse?>>(
                        result,
                        ParameterizedTypeImpl(
                            ApiResponse::class.java,
                            UserResponse::class.java
                        )
                    )) {
                    null -> {
                        // 잘못된 net record삭제
                        NetCostCollectHelper.deleteNetRecord(requestId)
                        LogHelper.instance.logError(
                            "NetData", "GsonHelper.fromJson failure service " + service +
                                    " interfaceName " + interfaceName + " params " + buildQuery(
                                params
                            ) + " result: " + result
                        )
                        return ApiResult.Failure(ServerException(-9999, "data error"))

                    }

                    else -> {
                        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)

                        return when (apiResponse.code) {
                            12000 -> ApiResult.Success(
                                apiResponse.data,
                                apiResponse.message
                            )

                            15001,
                            15004 -> {
                                LoginExpireDialogHelper.instance.show(apiResponse.message)
                                ApiResult.Failure(
                                    ServerException(
                                        apiResponse.code,
                                        apiResponse.message
                                    )
                                )
                            }
                            14003->{
                                errorResult(apiResponse.code,apiResponse.message)
                            }
                            else -> ApiResult.Failure(
                                ServerException(
                                    apiResponse.code,
                                    apiResponse.message
                                )
                            )
                        }
                    }
                }
            } else {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData", "Call failure requestId:" + requestId +
                        " service: " + service + " interfaceName:" +
                        interfaceName + "  params: " + buildQuery(params) + " error: " + e.message
            )
            val errorMessage = when (e) {
                is CancellationException -> ""
                is i_2, is UnknownHostException,
                is m_2, is SSLException,
                is NoRouteToHostException, is SocketTimeoutException,
                is ConnectException ->   getString(R.string.D_0011)
                else -> e.message ?: ""
            }

            // 발생된 모든 에외를 처리한다
            return ApiResult.Failure(ApiException(message = errorMessage))
        }
    }

    /**
     * This follows the same flow as realCallData, with the payload fixed to LotteryStatusData.
     * Unlike the other three, its result type is declared non-null.
     */
    suspend inline fun realCallHandle(
        service: String,
        interfaceName: String,
        params: Map<*, *>
    ): ApiResult<LotteryStatusData> {
        val requestId = requestIdNo
        try {
            // 비용 수집
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )

            val rpcRequestBody = RpcRequestBody(service, interfaceName, params)
            val result = getRepository().sendServiceRequest(rpcRequestBody, requestId)
            if (!result.isNullOrEmpty()) {
                when (val apiResponse =
                    JsonHelper.fromJsonType<ApiResponse<LotteryStatusData>>(
                        result,
                        ParameterizedTypeImpl(
                            ApiResponse::class.java,
                            LotteryStatusData::class.java
                        )
                    )) {
                    null -> {
                        // 잘못된 net record삭제
                        NetCostCollectHelper.deleteNetRecord(requestId)
                        LogHelper.instance.logError(
                            "NetData", "GsonHelper.fromJson failure service " + service +
                                    " interfaceName " + interfaceName + " params " + buildQuery(
                                params
                            ) + " result: " + result
                        )
                        return ApiResult.Failure(ServerException(-9999, "data error"))

                    }

                    else -> {
                        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)

                        return when (apiResponse.code) {
                            12000 -> ApiResult.Success(
                                apiResponse.data,
                                apiResponse.message
                            )

                            15001,
                            15004 -> {
                                LoginExpireDialogHelper.instance.show(apiResponse.message)
                                ApiResult.Failure(
                                    ServerException(
                                        apiResponse.code,
                                        apiResponse.message
                                    )
                                )
                            }
                            14003->{
                                errorResult(apiResponse.code,apiResponse.message)
                            }
                            else -> ApiResult.Failure(
                                ServerException(
                                    apiResponse.code,
                                    apiResponse.message
                                )
                            )
                        }
                    }
                }
            } else {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData", "Call failure requestId:" + requestId +
                        " service: " + service + " interfaceName:" +
                        interfaceName + "  params: " + buildQuery(params) + " error: " + e.message
            )

            val errorMessage = when (e) {
                is CancellationException -> ""
                is i_2, is UnknownHostException,
                is m_2, is SSLException,
                is NoRouteToHostException, is SocketTimeoutException,
                is ConnectException ->   getString(R.string.D_0011)
                else -> e.message ?: ""
            }

            // 발생된 모든 에외를 처리한다
            return ApiResult.Failure(ApiException(message = errorMessage))
        }
    }


}
