/*
 * Runs a single RPC that should return a GroupRoomList and reduces every outcome to an ApiResult.
 * NetData supplies the request id, the repository and the query string for logs, while
 * NetCostCollectHelper keeps a per-request cost record keyed by that id. Replies are checked for
 * content, parsed into ApiResponse<GroupRoomList>, then sorted by business code, and parse
 * failures remove the cost record. Thrown exceptions are logged with the params and translated
 * into an ApiException.
 */
package net

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.GroupRoomList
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
 * Runs one RPC for a GroupRoomList. Exceptions other than cancellation are turned into a Failure;
 * cancellation is rethrown.
 */
suspend fun NetData.realCallGroupRoomList(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<GroupRoomList> {
    val requestId = describe()
    // The try is an expression: the last value of whichever branch runs becomes the return value.
    return try {
        NetCostCollectHelper.addNetRecord(
            requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(),
            serviceName, interfaceName
        )
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(serviceName, interfaceName, params), requestId
        )
        if (!result.isNullOrEmpty()) {
            // ApiResponse and GroupRoomList are joined into one runtime parameterized type, so the
            // parser can build data as GroupRoomList.
            val response =
                JsonHelper.fromJsonType<ApiResponse<GroupRoomList>>(
                    result,
                    ParameterizedTypeImpl(ApiResponse::class.java, GroupRoomList::class.java))
            if (response != null) {
                NetCostCollectHelper.setNetBusCode(requestId, response.code)
                when (response.code) {
                    // success
                    12000 -> ApiResult.Success(response.data, response.message)
                    // login no longer valid
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(response.message)
                        ApiResult.Failure(ServerException(response.code, response.message))
                    }
                    // Code 14003 is handed to NetData's errorResult with the raw code and message
                    // instead of building a Failure here.
                    14003 -> errorResult(response.code, response.message)
                    else -> ApiResult.Failure(ServerException(response.code, response.message))
                }
            } else {
                NetCostCollectHelper.deleteNetRecord(requestId);
                LogHelper.instance.logError("NetData",
                    "GsonHelper.fromJson failure service ${serviceName} interfaceName ${interfaceName} params ${buildQuery(params)} result: ${result}")
                ApiResult.Failure(ServerException(-9999, "data error"))
            }
        } else {
            // For example, a reply of "" ends here with Failure(ServerException(-9999, "Response
            // is null")), and no business code is stored for it.
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {
        // An exception with no message ends up as ApiException(""), and Errors fall outside catch
        // (e: Exception) and propagate unlogged.
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: ${serviceName} interfaceName:${interfaceName}  params: ${buildQuery(params)} error: ${e.message}"
        )
        // The network exception family gets a shared localized message. A cancellation is
        // rethrown, and other errors fall back to e.message or "".
        ApiResult.Failure(
            ApiException(
                when (e) {
                    is CancellationException -> throw e
                    is StreamResetException,
                    is UnknownHostException,
                    is TimeoutException,
                    is SSLException,
                    is NoRouteToHostException,
                    is SocketTimeoutException,
                    is ConnectException -> getString(2131887309)
                    else -> e.message ?: ""
                }
            )
        )
    }
}
