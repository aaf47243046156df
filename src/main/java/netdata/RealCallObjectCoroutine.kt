/*
 * Sends single RPC calls and turns each reply into an ApiResult, in variants that differ in
 * receiver, payload type, default params and error wording. Every variant takes a request id,
 * opens a cost record, sends an RpcRequestBody and rejects null or empty text with -9999. It then
 * decodes an ApiResponse and either deletes the record on a null decode or stores the server code
 * and branches on it. Code 12000 yields Success, 14003 goes to errorResult, 15001 and 15004 show
 * the login-expired dialog before a Failure, and caught exceptions become ApiException failures.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.getString
import app.log.JsonHelper
import app.log.LogHelper
import app.dialog.LoginExpireDialogHelper
import app.net.ApiException
import app.net.ApiService
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.util.concurrent.TimeoutException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException
import app.log.AppLogger
import app.model.MemberResponse

/**
 * Runs one RPC and maps success, server codes and thrown Exceptions into an ApiResult. No
 * Exception other than cancellation propagates to the caller.
 */
internal suspend fun realCallObject(
    serviceName: String,
    interfaceName: String,
    params: Map<String?, Any?>,
): ApiResult<Any> {
    // Taken outside the try so the catch block can log it. The same id goes to addNetRecord,
    // sendServiceRequest and the later record updates.
    val requestId = describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName
        )
        val apiService = getRepository()
        val requestBody = RpcRequestBody(serviceName, interfaceName, params)
        val result = apiService.sendServiceRequest(requestBody, requestId)
        // Null and empty text both return -9999 "Response is null" without decoding or touching
        // the cost record again.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(
                ServerException(
                    -9999,
                    "Response is null"
                )
            )
        } else {
            // The payload type is Any, so base.data arrives in whatever form JsonHelper produces
            // for an untyped value. The cast checks only the raw ApiResponse class.
            val base = JsonHelper.fromJsonType(
                result,
                ParameterizedTypeImpl(
                    ApiResponse::class.java,
                    Any::class.java
                )
            ) as ApiResponse<Any>?
            if (base == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${buildQuery(params)} result: $result"
                )
                return ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                // Every decoded code is stored on the record before the when, failure codes
                // included.
                NetCostCollectHelper.setNetBusCode(requestId, base.code)
                val code = base.code
                return when (code) {
                    // success
                    12000 -> {
                        ApiResult.Success(base.data, base.message)
                    }

                    14003 -> {
                        // 14003 returns errorResult's value directly, with no dialog and no extra
                        // logging here.
                        errorResult(code, base.message)
                    }

                    // token expired: ask the user to log in again
                    15001, 15004 -> {
                        // Shows the dialog and still returns a Failure carrying the same code, so
                        // callers must treat 15001 and 15004 as errors too.
                        LoginExpireDialogHelper.show(base.message)
                        ApiResult.Failure(ServerException(code, base.message))
                    }

                    else -> {
                        ApiResult.Failure(ServerException(code, base.message))
                    }
                }
            }
        }
    } catch (e: Exception) {
        // This log runs before the cancellation check, so a cancelled call is also logged as a
        // failure.
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName " +
                    " params: ${buildQuery(params)} error: ${e.message}"
        )
        // Coroutine cancellation arrives as this CancellationException, which kotlinx.coroutines
        // aliases. It is rethrown.
        val message =
            if (e is CancellationException) {
                throw e // 取消协程
            } else if (e is StreamResetException
                || e is UnknownHostException
                || e is TimeoutException
                || e is SSLException
                || e is NoRouteToHostException
                || e is SocketTimeoutException
                || e is ConnectException
            ) {
                // The listed transport exceptions all map to the localized error_network_link text
                // instead of their own messages.
                getString(R.string.error_network_link)
            } else {
                e.message ?: ""
            }
        // ApiException with code 0 separates caught exceptions from server replies, which use
        // ServerException.
        return ApiResult.Failure(ApiException(0, message))
    }
}

/**
 * Sends one RPC call and maps every outcome to an ApiResult. Any Exception thrown inside the try,
 * other than cancellation, is returned as a Failure.
 */
internal suspend fun NetData.realCallObjectCoroutine2(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    val requestId = describe()
    return try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        // The request body is built inline from the three arguments. A null or empty response is
        // rejected next, before decoding.
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(service, interfaceName, params),
            requestId
        )
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        // Decoding uses ApiResponse with an Any payload. A null result is treated below as a
        // decode failure.
        val apiResponse =
            JsonHelper.fromJsonType<ApiResponse<Any?>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
            )
        if (apiResponse == null) {
            // On a null decode the record is removed rather than given a code, and the raw result
            // is logged.
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.logError(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                    buildQuery(
                        params
                    )
                } result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }

        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        // 12000 is success, 14003 goes to errorResult, 15001/15004 show the login-expired dialog
        when (apiResponse.code) {
            // Branch order does not matter because the codes are distinct. 15001 and 15004 both
            // show the dialog and still return a Failure with that code.
            15001, 15004 -> {
                LoginExpireDialogHelper.show(apiResponse.message)
                return ApiResult.Failure(
                    ServerException(
                        apiResponse.code, apiResponse.message
                    )
                )
            }

            12000 -> {
                return ApiResult.Success(apiResponse.data, apiResponse.message)
            }

            14003 -> {
                return errorResult(apiResponse.code, apiResponse.message)
            }

            else -> {
                return ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
            }
        }
    } catch (e: Exception) {
        // Logged for every exception, cancellation included, because the rethrow sits in the when
        // below.
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        // Cancellation is rethrown. The listed transport errors share one localized network
        // message. Anything else uses its message, or "" if none.
        val errorMsg = when (e) {
            is CancellationException -> throw e

            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException -> getString(R.string.network_connect_str)

            else -> e.message ?: ""
        }
        // Unlike realCallObject, the ApiException is built from the message alone, and the
        // transport text comes from network_connect_str.
        return ApiResult.Failure(ApiException(errorMsg))
    }
}

/**
 * Follows the same request flow as realCallObjectCoroutine2, but without a NetData receiver.
 * Params default to an empty HashMap, and the branches are written as expressions instead of
 * explicit returns.
 */
@Suppress("TooGenericExceptionCaught")
internal suspend fun realCallObjectCoroutine3(
    service: String,
    interfaceName: String,
    params: Map<String, Any?> = HashMap()
): ApiResult<Any> {
    val requestId = describe()
    return try {
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
        val bodyOrigin = RpcRequestBody(service, interfaceName, params)
        // Sends through the repository property rather than getRepository(), with requestId as the
        // second argument.
        val result = repository.sendServiceRequest(bodyOrigin, requestId)
        if (result.isNullOrEmpty()) {
            AppLogger.instance.logError("NetData", "result isNullOrEmpty")
            // There is no return here: this value becomes the if expression's result and so the
            // value of the try.
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            val type = ParameterizedTypeImpl(
                ApiResponse::class.java,
                Any::class.java
            )
            val response =
                JsonHelper.fromJsonType<ApiResponse<Any>>(result, type)
            if (response == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                AppLogger.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result")
                ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                // The when is the last expression of the else branch, so the ApiResult it picks is
                // what the function returns.
                when (response.code) {
                    12000 -> ApiResult.Success(response.data, response.message)
                    15001, 15004 -> {
                        // The dialog is reached through LoginExpireDialogHelper.instance here. The
                        // Failure still carries the server code.
                        LoginExpireDialogHelper.instance.show(response.message)
                        val responseMsg = response.message
                        ApiResult.Failure(ServerException(response.code, responseMsg))
                    }
                    14003 -> errorResult(response.code, response.message)
                    else -> {
                        val responseMsg = response.message
                        ApiResult.Failure(ServerException(response.code, responseMsg))
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Checked before logging, so a cancelled call is rethrown without the failure log line
        // that the other functions write.
        if (e is CancellationException) throw e
        AppLogger.instance.logError("NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}")
        // Cancellation is rethrown above. The listed network types map to one shared string,
        // and others use their own message or "".
        val msg: String = if (e !is CancellationException) {
            when (e) {
                is StreamResetException,
                is UnknownHostException,
                is TimeoutException,
                is SSLException,
                is NoRouteToHostException,
                is SocketTimeoutException,
                is ConnectException -> {
                    // common network error text
                    getString(2131887309)
                }

                else -> {
                    e.message ?: ""
                }
            }
        } else {
            ""
        }
        // The ApiException is built from the message alone, as in realCallObjectCoroutine2.
        ApiResult.Failure(ApiException(msg))
    }
}

/**
 * Sends one RPC as a NetData extension and decodes the payload as MemberResponse, with params
 * defaulting to an empty map. Every outcome except cancellation comes back as an ApiResult.
 */
suspend fun NetData.realCallObjectCoroutine4(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?> = emptyMap()
): ApiResult<MemberResponse> {
    val requestId = describe()
    try {
        // The fully qualified name reaches the same NetCostCollectHelper that is imported above.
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

        // The ParameterizedTypeImpl gives JsonHelper MemberResponse as the payload type, so
        // data.data is typed MemberResponse on success.
        val data = JsonHelper.fromJsonType<ApiResponse<MemberResponse>>(
            result,
            ParameterizedTypeImpl(
                ApiResponse::class.java,
                MemberResponse::class.java
            )
        )
        // The if is the returned expression. A null decode deletes the record and returns -9999
        // "data error"; otherwise the code is recorded and matched.
        return if (data == null) {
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
            app.helper.NetCostCollectHelper.setNetBusCode(
                requestId,
                data.code
            )
            when (data.code) {
                12000 -> {
                    ApiResult.Success(data.data, data.message)
                }
                // 15001 and 15004 have separate branches with identical bodies: each shows the
                // dialog with the server message, then returns a Failure with that code.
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
        // A cancelled call is rethrown. Each listed exception type maps to the shared
        // network_unreachable text. Anything else keeps its own message, or "" when it has none.
        val msg = if (e is CancellationException) {
            throw e
        } else if ((e is StreamResetException
                || e is UnknownHostException
                || e is TimeoutException
                || e is SSLException
                || e is NoRouteToHostException
                || e is SocketTimeoutException
                || e is ConnectException)
        ) {
            // The seven transport types use the network_unreachable resource, which differs from
            // the strings the other functions in this file choose.
            app.log.getString(R.string.network_unreachable)
        } else {
            e.message?:""
        }
        // Built from the message alone; unlike realCallObject, no numeric code is passed.
        return ApiResult.Failure(
            ApiException(
                msg
            )
        )
    }
}

/**
 * Sends one RPC call and turns every outcome, thrown exceptions included, into an ApiResult.
 * Only cancellation is rethrown, so a cancelled call does not come back as a Failure.
 */
suspend fun NetData.realCallObjectCoroutine5(service: String, interfaceName: String, params: Map<String, Any?>)
: ApiResult<Any?> {
    // Taken before the try so the catch log can name the request.
    val requestId = describe()
    return try {
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)

        val result = getRepository().sendServiceRequest(RpcRequestBody(service, interfaceName, params), requestId)
        // The condition is inverted compared with the other functions: the non-empty path comes
        // first, and the null or empty case sits in the else.
        if (!result.isNullOrEmpty()) {
            // The explicit type ApiResponse<Any?>? lets fromJsonType infer its type argument,
            // while the ParameterizedTypeImpl supplies the runtime type.
            val resultObject: ApiResponse<Any?>? = JsonHelper.fromJsonType(result, ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java))
            when {
                resultObject == null -> {
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    AppLogger.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result")
                    ApiResult.Failure(ServerException( -9999, "data error"))
                }
                else -> {
                    // The cast only changes the static type argument and is unchecked at runtime,
                    // since generic arguments are erased.
                    NetCostCollectHelper.setNetBusCode(requestId, (resultObject as ApiResponse<Any>).code)
                    when (resultObject.code) {
                        12000 -> {
                            ApiResult.Success(resultObject.data, resultObject.message)
                        }

                        15001, 15004 -> {
                            LoginExpireDialogHelper.show(resultObject.message)
                            ApiResult.Failure(ServerException(resultObject.code, resultObject.message))
                        }

                        14003 -> {
                            errorResult(resultObject.code, resultObject.message)
                        }

                        else -> {
                            ApiResult.Failure(ServerException(resultObject.code, resultObject.message))
                        }
                    }
                }
            }
        } else {
            AppLogger.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException( -9999, "Response is null"))
        }
    } catch (e: Exception) {
        // Written for every exception before the when, so cancellation is also logged before it is
        // rethrown.
        AppLogger.instance.logError("NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}")

        val message = when {
            // A cancelled call is rethrown so the caller stops.
            e is CancellationException -> throw e
            e is StreamResetException || e is UnknownHostException || e is ConnectException ||
                    e is TimeoutException || e is SocketTimeoutException ||
                    e is SSLException || e is NoRouteToHostException -> {
                // Uses the same raw resource id as realCallObjectCoroutine3, so both functions
                // show the same network text.
                getString(2131887309)
            }
            // 其他异常可以给出简单提示
            else -> e.message ?: ""
        }
        // The try/catch is the returned expression, so this Failure is the function's result for
        // every non-cancellation exception.
        ApiResult.Failure(ApiException(message))
    }
}
