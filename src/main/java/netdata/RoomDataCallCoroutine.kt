/*
 * Sends one RPC call for a server, a service and parameters, and converts the JSON reply into an
 * ApiResult carrying RoomData. The request id from describe() joins the log lines to the
 * NetCostCollectHelper entry, which is opened before sending, updated with the business code, and
 * deleted only on a null parse. The reply's code picks the outcome: success for 12000, the
 * login-expired dialog plus Failure for 15001 and 15004, errorResult for 14003, and Failure
 * otherwise. Exceptions turn into Failure, except cancellation.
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
import com.solvotec.commonbase.dao.resp.RoomData
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

suspend fun roomDataCallCoroutine(server: String, service: String, params: Map<*, *>): ApiResult<RoomData?> {
    val describe = describe()

    try {
        // Opens the cost entry under the request id before sending; the later calls address it by
        // that same id.
        NetCostCollectHelper.addNetRecord(describe, AppConfig.getRuntimeState(), System.currentTimeMillis(), server, service)
        val result = getRepository().sendServiceRequest(RpcRequestBody(server, service, params), describe)

        if (!result.isNullOrEmpty()) {
                // ParameterizedTypeImpl passes ApiResponse<RoomData> to the parser, so data can be
                // read as RoomData; the cast adds no runtime check of the type argument.
                val resultObj = JsonHelper.fromJsonType(
                result, ParameterizedTypeImpl(
                    ApiResponse::class.java,
                    RoomData::class.java
                )
            ) as ApiResponse<RoomData?>?

                if(resultObj == null){
                // Removes the entry so an unparseable reply leaves no cost record, unlike the
                // empty-body and exception paths.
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
                    // The server message is shown in the login-expired dialog and also returned
                    // inside ServerException with the same code.
                    LoginExpireDialogHelper.instance.show(resultObj.message)
                    return ApiResult.Failure(ServerException(resultObj.code, resultObj.message))
                }

                14003 -> {
                    // 14003 hands the code and message to errorResult and returns its result as
                    // is.
                    return errorResult(resultObj.code, resultObj.message)
                }

                else -> {
                    // Example: code 13000 with message "m" returns Failure(ServerException(13000,
                    // "m")).
                    return ApiResult.Failure(ServerException(resultObj.code, resultObj.message))
                }
            }
        } else {
            LogHelper.instance.logError("NetData","result isNullOrEmpty")
                // Both a null body and a zero-length body come here and get -9999 "Response is
                // null".
                return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
    } catch (e: Exception) {
        // The log is written before the when, so cancellations are logged before being rethrown.
        LogHelper.instance.logError("NetData","Call failure requestId:${describe} service: $server interfaceName:$service  params: ${buildQuery(params)} error: ${e.message}")

        // A cancelled call is rethrown. Network-level errors collapse
        // into one localized string. Other exceptions keep their message, or an empty string when
        // it is null.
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

        // Example: an UnknownHostException gives Failure(ApiException) carrying the net_error
        // text; a plain IOException with a null message gives an empty message.
        return ApiResult.Failure(
            ApiException(
                errorMsg
            )
        )
    }
}
