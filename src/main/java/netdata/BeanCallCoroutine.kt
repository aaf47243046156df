/*
 * Sends one RPC call, given a server, a service and a parameter map, and turns the JSON reply into
 * an ApiResult whose data is BatchGroupInfo. The request id from describe() links the cost record
 * made before sending, the business code stored after parsing, and the log lines. Control leaves
 * by one of four routes: an empty body, a body that cannot be parsed, a branch on the business
 * code, or a caught exception. Cancellation is the only case that propagates to the caller rather
 * than returning a result.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.BatchGroupInfo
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

suspend fun beanCallCoroutine(server: String, service: String, params: Map<*, *>): ApiResult<BatchGroupInfo?> {
    val describe = describe()

    try {
        // Opens the cost entry under this request id before the send; setNetBusCode and
        // deleteNetRecord later find the same entry by that id.
        NetCostCollectHelper.addNetRecord(describe, AppConfig.getRuntimeState(), System.currentTimeMillis(), server, service)
        val result = getRepository().sendServiceRequest(RpcRequestBody(server, service, params), describe)

        if (!result.isNullOrEmpty()) {
            // ParameterizedTypeImpl gives the parser the full type ApiResponse<BatchGroupInfo>, so
            // the data field can be read as BatchGroupInfo; the cast only restores the
            // compile-time type.
            val resultObj = JsonHelper.fromJsonType(result, ParameterizedTypeImpl(ApiResponse::class.java, BatchGroupInfo::class.java)) as ApiResponse<BatchGroupInfo?>?
            if(resultObj == null){
                // On this path the cost entry is removed, while the empty-body and exception paths
                // leave it in place.
                NetCostCollectHelper.deleteNetRecord(describe)
                LogHelper.instance.logError("NetData","GsonHelper.fromJson failure service $server interfaceName $service params ${buildQuery(params)} result: $result")
                return ApiResult.Failure(ServerException(-9999, "data error"))
            }

            NetCostCollectHelper.setNetBusCode(describe, resultObj.code)
            // 12000 is the server's success code
            when (resultObj.code) {
                12000 -> {
                    return ApiResult.Success(resultObj.data, resultObj.message)
                }
                15001,15004 -> {
                    // Codes 15001 and 15004 both raise the login-expired dialog with the server
                    // message and still return Failure, so the caller also sees the error.
                    LoginExpireDialogHelper.instance.show(resultObj.message)
                    return ApiResult.Failure(ServerException(resultObj.code, resultObj.message))
                }

                14003 -> {
                    // For 14003 the code and message go to errorResult, and whatever it returns is
                    // passed back unchanged.
                    return errorResult(resultObj.code, resultObj.message)
                }

                else -> {
                    // Example: code 13000 with message "m" yields Failure(ServerException(13000,
                    // "m")).
                    return ApiResult.Failure(ServerException(resultObj.code, resultObj.message))
                }
            }
        } else {
            LogHelper.instance.logError("NetData","result isNullOrEmpty")
            // A null or zero-length body gives -9999, the same code as a parse failure, and only
            // the message tells the two apart.
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {
        // Every caught exception is logged here, cancellation included, because the rethrow only
        // happens in the when below.
        LogHelper.instance.logError("NetData","Call failure requestId:${describe} service: $server interfaceName:$service  params: ${buildQuery(params)} error: ${e.message}")


        // Cancellation is rethrown. Transport failures such as DNS, connect, TLS,
        // timeout and stream reset all show the same localized network text. Anything else passes
        // its own message through, or an empty one.
        val errorMsg = when(e){
            is CancellationException -> throw e
            is UnknownHostException,
            is StreamResetException,
            is SSLException,
            is TimeoutException,
            is ConnectException,
            is SocketTimeoutException,
            is NoRouteToHostException,  -> getString(R.string.net_error)
            else-> e.message ?: ""
        }

        return ApiResult.Failure(
            ApiException(
                errorMsg
            )
        )
    }
}
