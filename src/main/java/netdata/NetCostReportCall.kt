/*
 * Posts a list of entries to the report endpoint under the key "data" and maps the raw reply to an
 * ApiResult<String?>. When the reply parses, its code picks the outcome: 12000 succeeds, 14003
 * goes to errorResult, 15001 and 15004 also show the login-expire dialog, and any other code fails
 * with the server's message. The given requestId keys the NetCostCollectHelper calls, which here
 * only delete the record or set its business code.
 */
package netdata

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
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

suspend fun NetData.netCostReportCall(requestId: String, list: List<*>):
        ApiResult<String?> { return try {
    val result = getRepository().postApiReport(RpcRequestBody(params = mapOf("data" to list)))

    // Null and "" both count as empty, and the -9999 failure leaves the cost record untouched.
    if (result.isNullOrEmpty()) {
        LogHelper.logWarn("NetData", "result isNullOrEmpty")
        ApiResult.Failure(ServerException(-9999, "Response is null"))
    } else {
        val responseType =
            ParameterizedTypeImpl(ApiResponse::class.java, String::class.java)
        // Type erasure hides the data type at runtime, so this parameterized type is what tells
        // the parser that data is a String.
        val response: ApiResponse<String?>? =
            JsonHelper.fromJsonType(result, responseType)
        // The early return lets response be used as non-null below; -9999 is shared with the empty
        // case, so only the message text tells the two apart.
        if (response == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.logError(
                "NetData",
                "safeCall GsonHelper.fromJson failure requestId $requestId result: $result"
            )
            return ApiResult.Failure(
                ServerException(
                    -9999,
                    "data error"
                )
            )
        }
        // Every parsed code, 12000 included, is recorded before the branch.
        NetCostCollectHelper.setNetBusCode(requestId, response.code)
        when (response.code) {
            12000 -> ApiResult.Success(
                response.data,
                response.message
            )

            14003 -> {
                errorResult(response.code, response.message)
            }

            15001, 15004 -> {
                val failure =
                    ApiResult.Failure(
                        ServerException(
                            response.code,
                            response.message
                        )
                    )
                LoginExpireDialogHelper.instance.show(response.message)
                failure
            }

            else -> ApiResult.Failure(
                ServerException(
                    response.code,
                    response.message  // 默认使用服务器返回的message
                )
            )
        }
    }
} catch (e: Exception) {
    // Catches every Exception; cancellation is rethrown, the rest become a failure.
    LogHelper.logError(
        "NetData",
        "Call failure requestId: $requestId error: ${e.message}"
    )
    // 检测是否为连接相关异常
    val errorMessage = when (e) {
        is CancellationException -> throw e // 协程取消时继续抛出
        //连接相关异常
        is StreamResetException,
        is UnknownHostException,
        is TimeoutException,
        is SSLException,
        is SocketTimeoutException,
        is ConnectException -> {

            // For example, SocketTimeoutException gives this resource string,
            // IllegalStateException("boom") gives "boom", and a null message gives "".
            // NoRouteToHostException is not listed, so it falls to else.
            getString(R.string.toast_server_error)
        }

        else -> e.message ?: ""
    }
    ApiResult.Failure(
        ApiException(
            errorMessage
        )
    )
}
}
