package net

import Hl.i_2
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.OnlineStatusResponse
import app.model.PropsData
import app.model.UserRankingEntranceData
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
import wm.TimeoutException

/**
 * Each call sends one service request and maps the reply to an ApiResult; thrown exceptions are
 * caught too, so every failure comes back as ApiResult.Failure.
 */
object NetData {

    suspend inline fun realCallProps(
        serviceName: String, interfaceName: String, params: Map<String, Any?>
    ): ApiResult<PropsData> {
        // One fresh id per call ties together the net record, the request's networkDescribe and
        // the failure log.
        val requestId = generateRequestId()
        return try {
            // Recording happens inside the try, so if it throws, the call returns a Failure just
            // as a network error would.
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                serviceName,
                interfaceName
            )
            // Null and empty bodies both count as no response. A non-empty body that JsonHelper
            // cannot parse goes to the data error branch instead.
            val result = (getRepository().sendServiceRequest(
                body = RpcRequestBody(serviceName, interfaceName, params), networkDescribe = requestId
            )).takeUnless { it.isNullOrEmpty() }?.let { json ->
                JsonHelper.fromJson<ApiResponse<PropsData>>(
                    json, ParameterizedTypeImpl(ApiResponse::class.java, PropsData::class.java)
                )?.let { body ->
                    NetCostCollectHelper.setNetBusCode(requestId, body.code)
                    // The business code is already stored on the record before this point, for
                    // success and failure alike.
                    when (body.code) {
                        12000 -> {
                            ApiResult.Success(body.data, body.message)
                        }

                        // Session-expired codes raise the login-expire dialog but still return a
                        // Failure, so the caller sees an error as well.
                        15001, 15004 -> {
                            LoginExpireDialogHelper.instance.show(body.message)
                            ApiResult.Failure(ServerException(body.code, body.message))
                        }

                        // 14003 is handed to handleErrorCode, and whatever it returns becomes the
                        // result.
                        14003 -> {
                            handleErrorCode(body.code, body.message)
                        }

                        else -> {
                            ApiResult.Failure(ServerException(body.code, body.message))
                        }
                    }
                } ?: run {
                    // Only a parse failure deletes the record. An empty response leaves the record
                    // in place with no business code set.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    // The raw response is logged in full next to the request params, so a bad
                    // payload can be matched to its call.
                    LogHelper.instance.logError(
                        "NetData",
                        "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${params.buildQuery()} result: $json"
                    )
                    // -9999 is used for both local failures, an unparseable body and an empty
                    // response; only the message tells them apart.
                    ApiResult.Failure(ServerException(-9999, "data error"))
                }
            } ?: run {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            result
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${params.buildQuery()} error: ${e.message}"
            )
            ApiResult.Failure(
                ApiException(
                    message = e.takeIf { it !is CancellationException }?.run {
                        // These exception types all share the localized network error string; any
                        // other exception passes its own message through, or an empty string when
                        // it has none.
                        when (this) {
                            is i_2, is UnknownHostException, is TimeoutException, is SSLException, is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> getString(
                                R.string.loading_network_error
                            )

                            else -> this.message.orEmpty()
                        }
                    }.orEmpty())
            )
        }
    }

    /**
     * This call never adds a net record itself; setNetBusCode and deleteNetRecord act on whatever
     * record is keyed by networkDescribe, which is also the only id in its logs.
     */
    suspend inline fun safeCallUploadKey(
        networkDescribe: String, fileMd5: String, filePath: String
    ): ApiResult<String> {
        return try {
            val result = (getRepository().postSecretFile(
                params = RpcRequestBody(
                    params = mapOf(
                        "file_md5" to fileMd5
                    )
                ), filePath = filePath
            )).takeUnless { it.isNullOrEmpty() }?.let { json ->
                JsonHelper.fromJson<ApiResponse<String>>(
                    json, ParameterizedTypeImpl(ApiResponse::class.java, String::class.java)
                )?.let { body ->
                    NetCostCollectHelper.setNetBusCode(networkDescribe, body.code)
                    when (body.code) {
                        12000 -> {
                            ApiResult.Success(body.data, body.message)
                        }

                        15001, 15004 -> {
                            LoginExpireDialogHelper.instance.show(body.message)
                            ApiResult.Failure(ServerException(body.code, body.message))
                        }

                        14003 -> {
                            handleErrorCode(body.code, body.message)
                        }

                        else -> {
                            ApiResult.Failure(ServerException(body.code, body.message))
                        }
                    }
                } ?: run {
                    NetCostCollectHelper.deleteNetRecord(networkDescribe)
                    LogHelper.instance.logError(
                        "NetData",
                        "safeCall GsonHelper.fromJson failure requestId $networkDescribe result: $json"
                    )
                    ApiResult.Failure(ServerException(-9999, "data error"))
                }
            } ?: run {
                // The empty-response case is logged as a warning here, while the other calls log
                // it as an error.
                LogHelper.instance.logWarn("NetData", "result isNullOrEmpty")
                ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            result
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData", "Call failure requestId: $networkDescribe error: ${e.message}"
            )
            ApiResult.Failure(
                ApiException(
                    message = e.takeIf { it !is CancellationException }?.run {
                        // NoRouteToHostException is not in this list, so for uploads it reports
                        // its own message rather than the network error string.
                        when (this) {
                            is i_2, is UnknownHostException, is TimeoutException, is SSLException, is SocketTimeoutException, is ConnectException -> getString(
                                R.string.loading_network_error
                            )

                            else -> this.message.orEmpty()
                        }
                    }.orEmpty())
            )
        }
    }

    /**
     * Same flow as realCallProps, with the body parsed as UserRankingEntranceData.
     */
    suspend inline fun realCallUserRanking(
        serviceName: String, interfaceName: String, params: Map<String, Any?>
    ): ApiResult<UserRankingEntranceData> {
        val requestId = generateRequestId()
        return try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                serviceName,
                interfaceName
            )
            val result = (getRepository().sendServiceRequest(
                body = RpcRequestBody(serviceName, interfaceName, params), networkDescribe = requestId
            )).takeUnless { it.isNullOrEmpty() }?.let { json ->
                JsonHelper.fromJson<ApiResponse<UserRankingEntranceData>>(
                    json, ParameterizedTypeImpl(ApiResponse::class.java, UserRankingEntranceData::class.java)
                )?.let { body ->
                    NetCostCollectHelper.setNetBusCode(requestId, body.code)
                    when (body.code) {
                        12000 -> {
                            ApiResult.Success(body.data, body.message)
                        }

                        15001, 15004 -> {
                            LoginExpireDialogHelper.instance.show(body.message)
                            ApiResult.Failure(ServerException(body.code, body.message))
                        }

                        14003 -> {
                            handleErrorCode(body.code, body.message)
                        }

                        else -> {
                            ApiResult.Failure(ServerException(body.code, body.message))
                        }
                    }
                } ?: run {
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError(
                        "NetData",
                        "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${params.buildQuery()} result: $json"
                    )
                    ApiResult.Failure(ServerException(-9999, "data error"))
                }
            } ?: run {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            result
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${params.buildQuery()} error: ${e.message}"
            )
            ApiResult.Failure(
                ApiException(
                    message = e.takeIf { it !is CancellationException }?.run {
                        when (this) {
                            is i_2, is UnknownHostException, is TimeoutException, is SSLException, is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> getString(
                                R.string.loading_network_error
                            )

                            else -> this.message.orEmpty()
                        }
                    }.orEmpty())
            )
        }
    }

    /**
     * Same flow as realCallProps, with the body parsed as OnlineStatusResponse.
     */
    suspend inline fun realCallOnlineStatus(
        serviceName: String, interfaceName: String, params: Map<String, Any?>
    ): ApiResult<OnlineStatusResponse> {
        val requestId = generateRequestId()
        return try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                serviceName,
                interfaceName
            )
            val result = (getRepository().sendServiceRequest(
                body = RpcRequestBody(serviceName, interfaceName, params), networkDescribe = requestId
            )).takeUnless { it.isNullOrEmpty() }?.let { json ->
                JsonHelper.fromJson<ApiResponse<OnlineStatusResponse>>(
                    json, ParameterizedTypeImpl(ApiResponse::class.java, OnlineStatusResponse::class.java)
                )?.let { body ->
                    NetCostCollectHelper.setNetBusCode(requestId, body.code)
                    when (body.code) {
                        12000 -> {
                            ApiResult.Success(body.data, body.message)
                        }

                        15001, 15004 -> {
                            LoginExpireDialogHelper.instance.show(body.message)
                            ApiResult.Failure(ServerException(body.code, body.message))
                        }

                        14003 -> {
                            handleErrorCode(body.code, body.message)
                        }

                        else -> {
                            ApiResult.Failure(ServerException(body.code, body.message))
                        }
                    }
                } ?: run {
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError(
                        "NetData",
                        "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${params.buildQuery()} result: $json"
                    )
                    ApiResult.Failure(ServerException(-9999, "data error"))
                }
            } ?: run {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
            result
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${params.buildQuery()} error: ${e.message}"
            )
            ApiResult.Failure(
                ApiException(
                    message = e.takeIf { it !is CancellationException }?.run {
                        when (this) {
                            is i_2, is UnknownHostException, is TimeoutException, is SSLException, is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> getString(
                                R.string.loading_network_error
                            )

                            else -> this.message.orEmpty()
                        }
                    }.orEmpty())
            )
        }
    }
}
