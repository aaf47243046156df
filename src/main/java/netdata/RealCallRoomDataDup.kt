/*
 * Sends one RPC call for service and interfaceName and maps the raw reply to an ApiResult of
 * RoomData. The id from NetData.describe() ties the cost record, the repository request and the
 * log lines together. So the record is opened before the request goes out, then tagged with the
 * server's business code or deleted when parsing yields null. A non-empty reply is parsed as an
 * ApiResponse envelope whose code chooses the result.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import util.getString
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import com.solvotec.commonbase.dao.resp.RoomData
import java.util.concurrent.TimeoutException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * Every path returns an ApiResult: any Exception thrown in the try, including from the cost record
 * or JSON parsing, becomes a Failure rather than propagating. Only cancellation is rethrown.
 */
suspend fun realCallRoomDataDup(service: String, interfaceName: String, params: Map<String, Any?>): ApiResult<RoomData> {
    // Kept outside the try so the catch block can still put it in the log.
    val requestId = NetData.describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val result = NetData.getRepository().sendServiceRequest(
            RpcRequestBody(service, interfaceName, params),
            requestId
        )
        // A null or "" result skips parsing, leaves the try and ends in the "Response is null"
        // Failure.
        if (!result.isNullOrEmpty()) {
            val response = JsonHelper.fromJsonType(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, RoomData::class.java)
            ) as ApiResponse<RoomData>?
            if (response == null) {
                // Only a null parse removes the cost record; parsed replies keep it and get a
                // code.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service " + service + " interfaceName " + interfaceName + " params " + NetData.buildQuery(
                        params
                    ) + " result: " + result
                )
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }
            // Set before the when, so every parsed reply records its code whatever the branch.
            NetCostCollectHelper.setNetBusCode(requestId, response.code)
            when (response.code) {
                // success
                12000 -> {
                    return ApiResult.Success(response.data, response.message)
                }

                14003 -> {
                    // Code 14003 defers building its Failure to NetData.errorResult.
                    return NetData.errorResult(response.code, response.message)
                }

                // these codes also show the login-expired dialog
                15001, 15004 -> {
                    LoginExpireDialogHelper.showLoginExpire(response.message)
                    return ApiResult.Failure(ServerException(response.code, response.message))
                }

                else -> {
                    // Unlisted codes keep the server's code and message in a ServerException.
                    return ApiResult.Failure(ServerException(response.code, response.message))
                }
            }
        }
    } catch (tr: Exception) {
        // Runs before the cancellation check, so cancelled calls are logged as well.
        LogHelper.logError(
            "NetData", "Call failure requestId:" + requestId
                    + " service: " + service
                    + " interfaceName:" + interfaceName
                    + "  params: " + NetData.buildQuery(params)
                    + " error: " + tr.message
        )
        // Since throw has type Nothing, the if expression still types msg as String.
        val msg =
            if (tr is CancellationException) {
                // Coroutine cancellation uses this exception type, so rethrowing lets the
                // enclosing scope cancel normally.
                throw tr
            } else {
                when (tr) {
                    is StreamResetException, is UnknownHostException,
                    is TimeoutException, is SSLException, is NoRouteToHostException,
                    is SocketTimeoutException, is ConnectException -> {
                        // For example, an SSLException yields the err_network string rather than
                        // its own text.
                        getString(R.string.err_network)
                    }

                    else -> {
                        // An exception whose message is null gives ApiException("").
                        tr.message ?: ""
                    }
                }
            }
        //转成Failure
        return ApiResult.Failure(ApiException(msg))
    }
    LogHelper.logError("NetData", "result isNullOrEmpty")
    return ApiResult.Failure(ServerException(-9999, "Response is null"))
}
