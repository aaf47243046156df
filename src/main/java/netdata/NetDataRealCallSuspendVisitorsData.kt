/*
 * Sends the RPC call for VisitorsData and converts the reply into an ApiResult. The request id
 * from NetData.describe() keys a cost record that is opened first, given the business code once
 * the envelope parses, and deleted only if parsing yields null. Server codes decide the branch,
 * while an empty reply or a null parse returns a Failure with -9999.
 */
package netdata

import app.R
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model2.VisitorsData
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
 * Returns Success only for code 12000. Code 14003 goes to NetData.errorResult, and 15001 and 15004
 * also show the login-expire dialog. Every other code, an empty reply, a null parse or a caught
 * exception ends in a Failure, with cancellation rethrown.
 */
suspend fun netDataRealCallSuspendVisitorsData(
    serviceName: String,
    interfaceName: String,
    p: Map<*, *>?
): ApiResult<VisitorsData> {
    // Read before the try so the catch can log it.
    val requestId = NetData.describe()
    return try {
        //记录网络耗时
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), serviceName, interfaceName)
        val repository = NetData.getRepository()
        val requestBody = RpcRequestBody(
            serviceName,
            interfaceName,
            p
        )
        val result = repository.sendServiceRequest(requestBody, requestId)

        // A null or empty reply, such as "", gives Failure(ServerException(-9999, "Response is
        // null")).
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            ApiResult.Failure(ServerException(-9999, "Response is null"))
        } else {
            // The type argument VisitorsData is passed alongside the envelope class so the parser
            // can fill the payload with the right type.
            val any = JsonHelper.fromJsonType<ApiResponse<VisitorsData>>(
                result, ParameterizedTypeImpl(
                    ApiResponse::class.java, VisitorsData::class.java
                )
            )
            // Every when branch returns from the function, so the code after this block handles
            // only a null parse.
            any?.let {
                //记录网络返回的业务码
                NetCostCollectHelper.setNetBusCode(requestId, it.code)
                when (it.code) {
                    // success code
                    12000 -> return ApiResult.Success((it.data), it.message)
                    14003 -> return NetData.errorResult(it.code, it.message)
                    15001, 15004 -> {
                        LoginExpireDialogHelper.show(it.message)
                        return ApiResult.Failure(ServerException(it.code, it.message))
                    }
                    else -> return ApiResult.Failure(ServerException(it.code, it.message))
                }
            }

            //数据为空
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError(
                "NetData", "GsonHelper.fromJson failure " + "service " + serviceName +
                        " interfaceName " + interfaceName + " params " + NetData.buildQuery(p) + " result: " + result
            )
            ApiResult.Failure(ServerException(-9999, "data error"))
        }
    } catch (e: Exception) {
        // Logging runs for every caught exception, cancellation included; the rethrow happens
        // afterwards inside the when, before an ApiException is built.
        LogHelper.instance.logError(
            "NetData", "Call failure " + "requestId:" + requestId +
                    " service: " + serviceName + " interfaceName:" + interfaceName + "  params: " + NetData.buildQuery(p) + " error: " + e.message
        )
        // Cancellation is rethrown. Network errors give the shared localized string,
        // and the rest give their own message.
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
                    is ConnectException, -> {
                        getString(R.string.string_net_work_exception)
                    }
                    else -> {
                        // Other exceptions pass their message through, or "" when it is null.
                        e.message ?: ""
                    }
                }
            )
        )
    }
}
