/*
 * Offers two ways to make an untyped RPC call: the NetData extension realCallRaw, and
 * RealCallRawCoroutine, whose invoke runs the same steps with the request fixed at construction.
 * Both register a cost record, send an RpcRequestBody through the repository, decode the reply as
 * ApiResponse with Any as its data type, tag the record with the business code and map that code
 * to an ApiResult. Both rethrow cancellation and turn every other exception into an ApiException
 * Failure. For transport errors the class uses the network_error_please_try_again string, while
 * the extension uses network_connect_str.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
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
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Sends one RPC call and turns every outcome into an ApiResult. Any Exception thrown inside the
 * try, other than cancellation, becomes a Failure.
 */
internal suspend fun NetData.realCallRaw(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<Any?> {
    // The id is assigned before the try so the catch block's log line can include it.
    val requestId = describe()
    return try {
        // The record is opened before the send, so every path after this point finds it in place.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(service, interfaceName, params),
            requestId
        )
        // A null or empty reply returns a -9999 Failure without calling deleteNetRecord.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        // With Any as the type argument, data is not tied to a model class, so callers must
        // convert it themselves.
        val apiResponse =
            JsonHelper.fromJsonType<ApiResponse<Any?>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
            )
        if (apiResponse == null) {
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

        // The business code is attached to the record for every decoded reply before the branch is
        // chosen.
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        // 12000 is success, 14003 goes to errorResult, 15001/15004 show the login-expired dialog
        when (apiResponse.code) {
            15001, 15004 -> {
                // The dialog receives the server's message, and that same message is also returned
                // inside the Failure.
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
                // Code 14003 is delegated to errorResult, and its result is returned as is.
                return errorResult(apiResponse.code, apiResponse.message)
            }

            else -> {
                return ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
            }
        }
    } catch (e: Exception) {
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        // Cancellation is rethrown. The listed transport errors share one localized network message.
        // Others use their own message, or "" when null.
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
        // Example: an UnknownHostException yields ApiException with the network_connect_str text,
        // and an exception with a null message yields ApiException("").
        return ApiResult.Failure(ApiException(errorMsg))
    }
}

/**
 * Wraps one untyped request so it can be built now and run later through invoke. requestId is
 * fixed when the instance is created, so calling invoke twice opens two cost records under the
 * same id.
 */
internal class RealCallRawCoroutine(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>
) {

    /**
     * The id is assigned once per instance from NetData.describe(), and it can be read from
     * outside the class.
     */
    val requestId = NetData.describe()

    /**
     * The steps match realCallRaw, but here the non-empty reply is handled first, and null or
     * empty falls through to the else at the end.
     */
    suspend fun invoke(): ApiResult<Any?> {
        try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.getRuntimeState(),
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            // The repository is looked up on NetData on each call.
            val result = NetData.getRepository() .sendServiceRequest(
                RpcRequestBody(service, interfaceName, params),
                requestId
            )
            if (!result.isNullOrEmpty()) {
                val typeRef = ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
                // The declared type ApiResponse<Any>? fixes fromJsonType's type argument, and
                // typeRef supplies the same generic type at runtime.
                val any: ApiResponse<Any>? = JsonHelper.fromJsonType(result, typeRef)
                if (any == null) {
                    // Only this decode failure deletes the record. An empty reply keeps it.
                    NetCostCollectHelper.deleteNetRecord(requestId)
                    LogHelper.instance.logError(
                        "NetData",
                        "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${NetData.buildQuery(params)} result: $result"
                    )
                    return ApiResult.Failure(ServerException(-9999, "data error"))
                }
                // This runs for every decoded reply, before the branch below returns.
                NetCostCollectHelper.setNetBusCode(requestId, any.code)
                // Server business codes: 12000 is success, 15001/15004 show the login-expired dialog
                return when (any.code) {
                    // Each branch matches a distinct constant, so the order of branches does not
                    // change which one is picked.
                    12000 -> ApiResult.Success(any.data, any.message)
                    15001, 15004 -> {
                        // The message shown in the dialog is also the one carried by the returned
                        // ServerException.
                        LoginExpireDialogHelper.instance.show(any.message)
                        ApiResult.Failure(ServerException(any.code, any.message))
                    }
                    // Code 14003 is decided by NetData.errorResult, and its value becomes invoke's
                    // return value.
                    14003 -> NetData.errorResult(
                        any.code,
                        any.message
                    )
                    else -> ApiResult.Failure(ServerException(any.code, any.message))
                }
            } else {
                LogHelper.instance.logError("NetData", "result isNullOrEmpty")
                // This uses the same -9999 code as the decode failure, but a different message, so
                // the two cases can be told apart by message only.
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
            }
        } catch (exception: Exception) {
            // The log includes the request id and the query built from params, so one failed call
            // can be traced next to its cost record.
            LogHelper.instance.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${NetData.buildQuery(params)} error: ${exception.message}"
            )
            // Cancellation is rethrown before any Failure is built. The listed transport errors
            // share the network_error_please_try_again text, and other exceptions use their own
            // message, or "" when it is null.
            val errorMessage = when (exception) {
                is CancellationException -> throw exception
                is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException,
                is NoRouteToHostException, is SocketTimeoutException, is ConnectException ->
                    getString(R.string.network_error_please_try_again)
                else -> exception.message ?: ""
            }
            // Example: a TimeoutException yields ApiException with the
            // network_error_please_try_again text, and IllegalArgumentException("bad") yields
            // ApiException("bad").
            return ApiResult.Failure(
                ApiException(
                    errorMessage
                )
            )

        }
    }
}
