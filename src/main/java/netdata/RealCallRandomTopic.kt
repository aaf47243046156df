/*
 * Performs one RPC call whose reply is parsed as an ApiResponse of RoomRandomTopicInfo and
 * returned as an ApiResult. A single id from describe links the cost record, the repository
 * request and the business code stored after parsing. Bad bodies and non-success codes yield
 * Failure. Caught exceptions become ApiException failures, but cancellation is thrown on to the
 * caller.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.RoomRandomTopicInfo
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

suspend fun NetData.realCallRandomTopic(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<RoomRandomTopicInfo> {
    val requestId = describe()
    return try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )

        // The same requestId goes with the request, so the network call and the cost record added
        // above share one key.
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(
                service,
                interfaceName,
                params
            ),
            requestId
        )
        // An empty or null body returns Failure with -9999 at once, so no parsing or code
        // recording happens.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        val response = JsonHelper.fromJson<ApiResponse<RoomRandomTopicInfo>>(
            result,
            ParameterizedTypeImpl(ApiResponse::class.java, RoomRandomTopicInfo::class.java)
        )
        // When parsing yields null, the cost record is deleted and a -9999 failure returned, with
        // the raw body included in the log.
        if (response == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result")
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }

        NetCostCollectHelper.setNetBusCode(requestId, response.code)

        // As the value of the try, this when decides the result. Only 12000 yields Success. 14003
        // is delegated to errorResult, 15001 and 15004 first show the login-expire dialog, and
        // every other code becomes a ServerException failure with that code.
        when (response.code) {
            12000 -> ApiResult.Success(response.data, response.message)
            14003 -> errorResult(14003, response.message)
            15001, 15004 -> {
                LoginExpireDialogHelper.instance.show(response.message)
                ApiResult.Failure(ServerException(response.code, response.message))
            }
            else -> {
                ApiResult.Failure(ServerException(response.code, response.message))
            }
        }
    } catch (e: Exception) {
        // Logging comes before classification, so cancelled calls are logged even though they are
        // rethrown below.
        LogHelper.instance.logError("NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${e.message}")
        // Cancellation is rethrown, the listed connection errors share one string
        // resource, and others keep their own message.
        val msg = when (e) {
            is CancellationException -> throw e
            is StreamResetException, is UnknownHostException, is TimeoutException, is SSLException,
            is NoRouteToHostException, is SocketTimeoutException, is ConnectException -> getString(2131887309)
            else -> e.message.orEmpty()
        }
        // A SocketTimeoutException, say, ends here as ApiException carrying the shared resource
        // string. An IllegalStateException with message "x" ends as ApiException("x").
        ApiResult.Failure(ApiException(msg))
    }
}
