/*
 * Sends RPC requests through the repository that BaseData provides, decodes each JSON reply into
 * an ApiResponse envelope with a fixed payload type, and turns it into an ApiResult. Every request
 * takes one id from describe(), and that id links the NetCostCollectHelper record, the repository
 * call and the later bus-code update or record deletion. The business code then picks Success,
 * errorResult, a login-expire dialog plus Failure, or a plain Failure. Thrown exceptions are
 * logged and turned into a message-only ApiException, except cancellation, which is rethrown.
 * Top-level functions at the end forward to NetData, or to a BaseData passed in, for code outside
 * the object.
 */
package netdata

import app.api.AppConfig
import net.BaseData
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.CountResponse
import app.model.HomepageMomentListData
import app.dialog.LoginExpireDialogHelper
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import java.util.concurrent.TimeoutException
import java.net.UnknownHostException
import okhttp3.internal.http2.StreamResetException

/**
 * A singleton BaseData whose three private request methods share the same steps and differ only in
 * the payload type given to the parser; getFallback is the public entry point and uses the Any
 * variant.
 */
object NetData : BaseData() {

    /**
     * 网络请求方法（统一返回 ApiResult）
     */
    private suspend fun realCallYResult(
        serviceName: String,
        interfaceName: String,
        params: Map<String, Any> = mutableMapOf()
    ): ApiResult<CountResponse> {
        // Taken before the try so the catch block can log the same id even when the failure
        // happens during sending or parsing.
        val requestId = describe()
        try {
            // 记录请求开始
            val runtimeState = AppConfig.getRuntimeState()
            // The start time is captured just before the record is added and the request sent, so
            // the record's timing begins ahead of the network call.
            val startTime = System.currentTimeMillis()
            // Adds a record keyed by requestId; setNetBusCode later updates it, and
            // deleteNetRecord removes it when parsing returns null.
            NetCostCollectHelper.addNetRecord(
                requestId,
                runtimeState,
                startTime,
                serviceName,
                interfaceName
            )

            // Any exception from the repository, from parsing or from the helpers falls through to
            // the catch below. Only cancellation is rethrown from there.
            val jsonResult = getRepository()
                .sendServiceRequest(RpcRequestBody(serviceName, interfaceName, params), requestId)
            // A null and an empty string both take the else branch, which returns -9999 "Response
            // is null" and leaves the cost record untouched.
            if (!jsonResult.isNullOrEmpty()) {
                // ParameterizedTypeImpl describes ApiResponse with CountResponse as its type
                // argument, which a plain class literal cannot express because of erasure; the
                // suppression covers assigning that result to the generic type.
                @Suppress("UNCHECKED_CAST")
                val response: ApiResponse<CountResponse>? =
                    JsonHelper.fromJsonType(
                        jsonResult,
                        ParameterizedTypeImpl(ApiResponse::class.java, CountResponse::class.java)
                    )
                // A null parse result and an empty body both fail with code -9999, so only the
                // messages "data error" and "Response is null" tell the two apart.
                if (response == null) {
                    // 解析失败，删除埋点记录
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    // The log includes the raw JSON and the query built from params, so this line
                    // can write the full reply body to the log.
                    LogHelper.instance.logError(
                        "NetData",
                        "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${
                            buildQuery(params
                            )
                        } result: $jsonResult"
                    )
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                } else {
                    // 设置业务错误码
                    NetCostCollectHelper.setNetBusCode(requestId, response.code)

                    // code is the business code, data is the payload and message is the message. Only 12000
                    // produces a Success. Every other code is a Failure carrying the server's code
                    // and message.
                    when (response.code) {
                        12000 -> {
                            // Data and message are passed through unchanged; the message is also
                            // kept on success.
                            return ApiResult.Success(response.data, response.message)
                        }

                        14003 -> {
                            // For 14003 the result comes from BaseData.errorResult, not from the
                            // ServerException built by the other branches.
                            return errorResult(response.code, response.message)
                        }

                        15001, 15004 -> {
                            // The dialog is shown with the server message from inside the request
                            // path, before the caller receives the Failure, which otherwise
                            // matches the else branch.
                            LoginExpireDialogHelper.instance.show(response.message)
                            return ApiResult.Failure(ServerException(response.code, response.message))
                        }

                        else -> {
                            // For example, a reply with code 13000 and message "m" becomes
                            // Failure(ServerException(13000, "m")).
                            return ApiResult.Failure(ServerException(response.code, response.message))
                        }
                    }
                }
            } else {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (e: Exception) {
            // Logging runs before the exception is classified, so a cancelled call is still logged
            // before it is rethrown.
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${
                    buildQuery(params
                    )
                } error: ${e.message}"
            )

            // CancellationException is checked first and rethrown, so cancellation propagates to the
            // caller. The listed connectivity types all collapse to the one
            // localized network message, so their detail appears only in the log above.
            val errorMsg = when {
                // Branches are tested from top to bottom. Anything unmatched uses its own message,
                // or "" when that is null, so IllegalArgumentException("bad") becomes
                // ApiException("bad").
                e is kotlinx.coroutines.CancellationException -> throw e
                e is StreamResetException -> getString(R.string.error_network)
                e is UnknownHostException -> getString(R.string.error_network)
                e is TimeoutException -> getString(R.string.error_network)
                e is javax.net.ssl.SSLException -> getString(R.string.error_network)
                e is java.net.NoRouteToHostException -> getString(R.string.error_network)
                e is java.net.SocketTimeoutException -> getString(R.string.error_network)
                e is java.net.ConnectException -> getString(R.string.error_network)
                else -> e.message ?: ""
            }
            // This ApiException carries only a message, so callers cannot tell a network failure
            // from other errors by code.
            return ApiResult.Failure(ApiException(errorMsg))
        }
    }

    /**
     * 网络请求方法（统一返回 ApiResult - 处理 Object 类型）
     */
    private suspend fun realCallObjectResult(
        serviceName: String,
        interfaceName: String,
        params: Map<String, Any> = mutableMapOf()
    ): ApiResult<Any> {
        // Same flow as the CountResponse variant; the id again ties together the record, the
        // request and the catch log.
        val requestId = describe()
        try {
            // 记录请求开始
            val runtimeState = AppConfig.getRuntimeState()
            val startTime = System.currentTimeMillis()
            NetCostCollectHelper.addNetRecord(
                requestId,
                runtimeState,
                startTime,
                serviceName,
                interfaceName
            )

            // Exceptions from the repository, the parser or the helpers reach the catch below, as
            // in the other variants.
            val jsonResult = getRepository()
                .sendServiceRequest(RpcRequestBody(serviceName, interfaceName, params), requestId)
            if (!jsonResult.isNullOrEmpty()) {
                // With Any as the type argument, the payload keeps whatever shape the parser gives
                // untyped JSON, so callers must check or cast it.
                @Suppress("UNCHECKED_CAST")
                val response: ApiResponse<Any>? =
                    JsonHelper.fromJsonType(
                        jsonResult,
                        ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
                    )
                if (response == null) {
                    // 解析失败，删除埋点记录
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError(
                        "NetData",
                        "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${
                            buildQuery(params
                            )
                        } result: $jsonResult"
                    )
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                } else {
                    // 设置业务错误码
                    NetCostCollectHelper.setNetBusCode(requestId, response.code)

                    // Same code mapping as the CountResponse variant: only 12000 succeeds, 15001
                    // and 15004 also show the dialog.
                    when (response.code) {
                        12000 -> {
                            return ApiResult.Success(response.data, response.message)
                        }

                        14003 -> {
                            return errorResult(response.code, response.message)
                        }

                        15001, 15004 -> {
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
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${
                    buildQuery(params
                    )
                } error: ${e.message}"
            )

            val errorMsg = when {
                // Cancellation is rethrown here too, so cancelling the caller's coroutine is never
                // turned into a Failure.
                e is kotlinx.coroutines.CancellationException -> throw e
                e is StreamResetException -> getString(R.string.error_network)
                e is UnknownHostException -> getString(R.string.error_network)
                e is TimeoutException -> getString(R.string.error_network)
                e is javax.net.ssl.SSLException -> getString(R.string.error_network)
                e is java.net.NoRouteToHostException -> getString(R.string.error_network)
                e is java.net.SocketTimeoutException -> getString(R.string.error_network)
                e is java.net.ConnectException -> getString(R.string.error_network)
                else -> e.message ?: ""
            }
            // Network errors arrive here with only the localized message and no code.
            return ApiResult.Failure(ApiException(errorMsg))
        }
    }

    /**
     * 发起请求并返回 Object 类型结果
     */
    suspend fun getFallback(
        serviceName: String,
        interfaceName: String,
        params: Map<String, Any> = mutableMapOf()
    ): ApiResult<Any> {
        // The default mutableMapOf() gives a new empty map on each call, and params are passed on
        // without copying or checking.
        return realCallObjectResult(serviceName, interfaceName, params)
    }

    /**
     * 网络请求方法（统一返回 ApiResult - 处理 HomepageMomentListData 类型）
     */
    private suspend fun realCallTypedResult(
        serviceName: String,
        interfaceName: String,
        params: Map<String, Any> = mutableMapOf()
    ): ApiResult<HomepageMomentListData> {
        // Same steps as the other variants, with HomepageMomentListData as the payload type of a
        // Success.
        val requestId = describe()
        try {
            // 记录请求开始
            val runtimeState = AppConfig.getRuntimeState()
            val startTime = System.currentTimeMillis()
            NetCostCollectHelper.addNetRecord(
                requestId,
                runtimeState,
                startTime,
                serviceName,
                interfaceName
            )

            // The request body carries serviceName, interfaceName and params as given; the id is
            // passed alongside for the repository's use.
            val jsonResult = getRepository()
                .sendServiceRequest(RpcRequestBody(serviceName, interfaceName, params), requestId)
            if (!jsonResult.isNullOrEmpty()) {
                // The type argument here is HomepageMomentListData, so a Success holds that type
                // directly.
                @Suppress("UNCHECKED_CAST")
                val response: ApiResponse<HomepageMomentListData>? =
                    JsonHelper.fromJsonType(
                        jsonResult,
                        ParameterizedTypeImpl(ApiResponse::class.java, HomepageMomentListData::class.java)
                    )
                if (response == null) {
                    // 解析失败，删除埋点记录
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError(
                        "NetData",
                        "GsonHelper.fromJson failure service $serviceName interfaceName $interfaceName params ${
                            buildQuery(params
                            )
                        } result: $jsonResult"
                    )
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                } else {
                    // 设置业务错误码
                    NetCostCollectHelper.setNetBusCode(requestId, response.code)

                    // Same code mapping as the other two variants.
                    when (response.code) {
                        12000 -> {
                            return ApiResult.Success(response.data, response.message)
                        }

                        14003 -> {
                            return errorResult(response.code, response.message)
                        }

                        15001, 15004 -> {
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
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${
                    buildQuery(params
                    )
                } error: ${e.message}"
            )

            val errorMsg = when {
                // Rethrown after logging, as in the other variants.
                e is kotlinx.coroutines.CancellationException -> throw e
                e is StreamResetException -> getString(R.string.error_network)
                e is UnknownHostException -> getString(R.string.error_network)
                e is TimeoutException -> getString(R.string.error_network)
                e is javax.net.ssl.SSLException -> getString(R.string.error_network)
                e is java.net.NoRouteToHostException -> getString(R.string.error_network)
                e is java.net.SocketTimeoutException -> getString(R.string.error_network)
                e is java.net.ConnectException -> getString(R.string.error_network)
                else -> e.message ?: ""
            }
            // Failure carries only the message, as in the other variants.
            return ApiResult.Failure(ApiException(errorMsg))
        }
    }
}

// The shared helpers, for the request functions of this package that run outside NetData.
val repository get() = NetData.getRepository()
/**
 * Both repository and apiService are getter properties with no backing field, so every access
 * calls NetData.getRepository() again.
 */
val apiService get() = NetData.getRepository()
/**
 * Defaults to NetData, but another BaseData can be passed to take the id from it.
 */
fun describe(netData: BaseData = NetData) = netData.describe()
/**
 * createRequestId and generateRequestId make the same call as describe() with its default
 * argument, so all three take ids from NetData.
 */
fun createRequestId() = NetData.describe()
fun generateRequestId() = NetData.describe()
/**
 * Same pattern as describe: NetData by default, or the BaseData given.
 */
fun getRepository(netData: BaseData = NetData) = netData.getRepository()
/**
 * The one-argument form always builds the query through NetData; the two-argument overload below
 * takes the BaseData explicitly.
 */
fun buildQuery(params: Map<*, *>?) = NetData.buildQuery(params)
fun buildQuery(netData: BaseData, params: Map<*, *>?) = netData.buildQuery(params)
/**
 * Takes the BaseData first; this is the same errorResult that the 14003 branch inside NetData
 * uses.
 */
fun errorResult(netData: BaseData, serverCode: Int, message: String?) = netData.errorResult(serverCode, message)
/**
 * Fixes NetData as the receiver, so handleErrorCode(c, m) gives the same result as
 * errorResult(NetData, c, m).
 */
fun handleErrorCode(code: Int, message: String?) = NetData.errorResult(code, message)
