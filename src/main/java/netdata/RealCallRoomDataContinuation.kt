/*
 * Sends one RPC call and returns its reply as ApiResult<RoomData?>, asking the parser for
 * ApiResponse<RoomData> so that a Success already carries a RoomData. Before the send, the
 * requestId from describe() opens a cost record with the runtime state and the current time. After
 * a non-empty reply is parsed, its code is stored against that id and chooses the result. Only a
 * failed parse deletes the record. Exceptions are logged and wrapped in ApiException, except
 * cancellation, which escapes to the caller.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.GsonHelper
import app.log.LogHelper
import app.log.getString
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import com.solvotec.commonbase.dao.resp.RoomData
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

suspend inline fun NetData.realCallRoomData(
    service: String,
    interfaceName: String,
    params: Map<String, Any>
): ApiResult<RoomData?> {
    // Taking the id outside the try keeps it in scope for the failure log in the catch block.
    val requestId = describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val rpcRequestBody = RpcRequestBody(service, interfaceName, params)
        val result: String? =
            getRepository().sendServiceRequest(rpcRequestBody, requestId)
        // isNullOrEmpty treats both a null reply and "" the same way, so either one gives
        // ServerException(-9999, "Response is null").
        return if (!result.isNullOrEmpty()) {

            // Parse the result as ApiResponse<dataClazz>
            val response = ApiResponse::class.java
            val dataClazz = RoomData::class.java
            // ParameterizedTypeImpl pairs ApiResponse with RoomData so that the parser builds data
            // as RoomData instead of an untyped value.
            val type: Type = ParameterizedTypeImpl(response, dataClazz)
            val parseFromJson: ApiResponse<RoomData>? =
                GsonHelper.fromJsonType(result!!, type)

            // When the parse fails, the cost record for this requestId is deleted and the full
            // reply is logged next to the service, the interface and the query built from params.
            if (parseFromJson == null) {
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData", "GsonHelper.fromJson failure" +
                            " service " + service +
                            " interfaceName " + interfaceName +
                            " params " + buildQuery(params) +
                            " result: " + result
                )
                ApiResult.Failure(ServerException(-9999, "data error"))
            } else {
                // Every parsed code is recorded, including those that end as Failure below.
                NetCostCollectHelper.setNetBusCode(requestId, parseFromJson.code)
                // For example, code 15004 with message m shows the login-expire dialog with m and
                // returns Failure(ServerException(15004, m)); an unlisted code such as 13000
                // returns the same Failure without the dialog.
                when (parseFromJson.code) {
                    12000 -> {
                        // data and message are passed through as parsed; data may still be null
                        // here.
                        ApiResult.Success(parseFromJson.data, parseFromJson.message)
                    }
                    14003 -> {
                        errorResult(parseFromJson.code, parseFromJson.message)
                    }
                    15001,
                    15004 -> {
                        LoginExpireDialogHelper.instance.show(parseFromJson.message)
                        ApiResult.Failure(ServerException(parseFromJson.code, parseFromJson.message))
                    }
                    else -> ApiResult.Failure(ServerException(parseFromJson.code, parseFromJson.message))
                }
            }
        } else {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId" +
                    " service: $service" +
                    " interfaceName:$interfaceName " +
                    " params: ${buildQuery(params)}" +
                    " error: ${e.message}"
        )
        // Cancellation is rethrown instead of getting the network text.
        val erroText: String = if (e is CancellationException) {
            throw e
        } else if (e is StreamResetException || e is UnknownHostException || e is TimeoutException || e is SSLException
            || e is NoRouteToHostException || e is SocketTimeoutException || e is ConnectException
        ) {
            // Connection, DNS, TLS, timeout and stream-reset failures all map to the same
            // localized string_net_exception text.
            getString(R.string.string_net_exception)
        } else {
            // An exception without a message produces ApiException("").
            e.message ?: ""
        }
        return ApiResult.Failure(ApiException(erroText))
    }
}
