package netdata

import Hl.i_2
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
import com.solvotec.commonbase.R
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import kotlinx.coroutines.CoroutineScope
import wm.m_2

/**
 * Sends one RPC call as a suspend lambda and wraps every outcome in ApiResult. Exceptions raised
 * inside the try become a Failure.
 */
internal class ObjectCallCoroutine(
    private val service: String,
    private val interfaceName: String,
    private val params: Map<String, Any?>,
) : suspend CoroutineScope.() -> ApiResult<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(coroutineScope: CoroutineScope): ApiResult<Any?> {
        // Created before the try so the catch log can name the request.
        val requestId = NetData.describe()
        return try {
            NetCostCollectHelper.addNetRecord(
                requestId,
                AppConfig.runtimeState,
                System.currentTimeMillis(),
                service,
                interfaceName
            )
            val result = NetData.getRepository().sendServiceRequest(
                RpcRequestBody(service, interfaceName, params),
                requestId
            )
            if (result.isNullOrEmpty()) {
                LogHelper.logError(
                    "NetData",
                    "result isNullOrEmpty"
                )
                // An empty body and an unparsable body both use -9999; only the message tells them
                // apart.
                return ApiResult.Failure(ServerException(code = -9999, message = "Response is null"))
            }
            // With Any as the type argument, data keeps whatever form the parser gives an untyped
            // JSON value. Callers must convert it.
            val apiResponse = GsonHelper.fromJsonType<ApiResponse<Any>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, Any::class.java)
            )
            if (apiResponse == null) {
                // The cost record is dropped when the body cannot be parsed.
                NetCostCollectHelper.deleteNetRecord(requestId)
                LogHelper.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                        NetData.buildQuery(params)
                    } result: $result"
                )
                return ApiResult.Failure(ServerException(code = -9999, message = "data error"))
            }
            // Stored before the code is checked, so rejected responses are tagged as well.
            NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
            val code = apiResponse.code
            val msg = apiResponse.message
            // 12000 is success; every other business code becomes a failure
            when (code) {
                12000 -> {
                    return ApiResult.Success(
                        result = apiResponse.data,
                        message = msg
                    )
                }

                15001, 15004 -> {
                    // Only a side effect; a Failure with the server code follows.
                    LoginExpireDialogHelper.show(apiResponse.message)
                    return ApiResult.Failure(error = ServerException(code = code, message = msg))
                }

                14003 -> {
                    return NetData.errorResult(code, msg)
                }

                else -> return ApiResult.Failure(error = ServerException(code = code, message = msg))
            }
        } catch (throwable: Exception) {
            LogHelper.logError(
                "NetData",
                "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                    NetData.buildQuery(
                        params
                    )
                } error: ${throwable.message}"
            )
            // Cancellation also reaches this catch, because kotlinx.coroutines aliases this type
            // on the JVM, and it yields "". The listed network errors map to one localized string.
            // Other exceptions pass on their message, or "".
            val msg = when {
                (throwable !is CancellationException) && ((throwable is i_2) || (throwable is UnknownHostException) || (throwable is m_2)
                        || (throwable is SSLException) || (throwable is NoRouteToHostException) || (throwable is SocketTimeoutException) || (throwable is ConnectException)) -> {
                    getString(R.string.app_net_fail)
                }

                (throwable !is CancellationException) -> {
                    throwable.message ?: ""
                }

                else -> ""
            }
            // Holds no business code, which separates caught failures from the ServerException
            // results.
            ApiResult.Failure(error = ApiException(errorMsg = msg))
        }
    }

}
