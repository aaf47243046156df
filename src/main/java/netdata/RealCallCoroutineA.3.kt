package netdata

import Hl.i_2
import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.AccountInfo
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
import javax.net.ssl.SSLException
import wm.m_2

/**
 * Sends one RPC and maps every outcome to an ApiResult; any Exception thrown inside the try comes
 * back as a Failure instead of propagating.
 */
suspend fun realCallA(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>,
): ApiResult<AccountInfo> {
    // Created outside the try so the catch block can still log it.
    val requestId = NetData.describe()
    try {
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val response = NetData.getRepository().sendServiceRequest(
            RpcRequestBody<AccountInfo>(
                service = service,
                interfaceName = interfaceName,
                params = params
            ),
            requestId,
        )
        // A null body and an empty body are treated alike and reported with code -9999.
        if (response.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(
                ServerException(
                    code = -9999,
                    message = "Response is null"
                )
            )
        }
        // Builds ApiResponse<AccountInfo> at runtime, because the type argument is erased and the
        // parser needs it to fill data.
        val mType =
            ParameterizedTypeImpl(ApiResponse::class.java, AccountInfo::class.java)
        // The cast is unchecked; a null result means the body could not be parsed.
        val apiResponse =
            JsonHelper.fromJsonType(response!!, mType) as ApiResponse<AccountInfo>?
        if (apiResponse == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.logError(
                "NetData",
                "GsonHelper.fromJson failure service " +
                        service + " interfaceName " + interfaceName +
                        " params " + NetData.buildQuery(params) + " result: " + response
            )
            return ApiResult.Failure(
                ServerException(
                    code = -9999,
                    message = "data error"
                )
            )
        }
        // Stored before branching so the business code is recorded for every parsed response,
        // success or not.
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        when (apiResponse.code) {
            12000 -> return ApiResult.Success(
                data = apiResponse.data,
                message = apiResponse.message
            )
            14003 -> return NetData.errorResult(
                code = 14003,
                message = apiResponse.message
            )
            15001, 15004 -> {
                LoginExpireDialogHelper.show(apiResponse.message)
                return ApiResult.Failure(
                    ServerException(
                        code = apiResponse.code,
                        message = apiResponse.message
                    )
                )
            }
            else -> {
                return ApiResult.Failure(
                    ServerException(
                        code = apiResponse.code, message = apiResponse.message
                    )
                )
            }
        }
    } catch (e: Exception) {
        LogHelper.logError(
            tag = "NetData",
            msg = "Call failure requestId:" + requestId + " service: " + service + " interfaceName:" + interfaceName +
                    "  params: " + NetData.buildQuery(params) + " error: " + e.message,
        )
        // Cancellation gives an empty message, the listed network errors share one localized
        // string, and any other exception keeps its own message or empty.
        return ApiResult.Failure(
            ApiException(
                message = when (e) {
                    is CancellationException -> {
                        ""
                    }

                    is i_2,
                    is UnknownHostException,
                    is m_2,
                    is SSLException,
                    is NoRouteToHostException,
                    is SocketTimeoutException,
                    is ConnectException,
                    -> getString(R.string.network_request_error)

                    else -> e.message.orEmpty()
                }
            )
        )
    }
}
