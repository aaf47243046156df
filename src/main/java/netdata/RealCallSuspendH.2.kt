package netdata

import Hl.i_2
import app.api.AppConfig
import app.common.flow.ApiResult
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.AlipayUserCertifyResult
import app.net.ApiException
import app.net.ParameterizedTypeImpl
import app.net.RpcApiService
import app.net.ServerException
import app.rpc.RpcRequestBody
import app.user.info.ApiResponse
import app.dialog.LoginExpireDialogHelper
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import wm.m_2

/**
 * Same flow as the other call helpers, but the response data is deserialized as
 * AlipayUserCertifyResult. Any Exception thrown inside the try comes back as a Failure, never as a
 * throw.
 */
internal suspend fun realCallSuspendH(
    serviceName: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<AlipayUserCertifyResult> {
    // Kept outside the try so the catch log can quote the id that the cost record was registered
    // under.
    val requestId: String = NetData.describe(NetData)

    // The try is an expression: the value of the when or of the catch is returned. The early
    // returns inside it leave the function directly.
    return try {

        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            serviceName,
            interfaceName
        )

        val repository: RpcApiService = NetData.getRepository(NetData)

        val requestBody: RpcRequestBody = RpcRequestBody(serviceName, interfaceName, params)


        val result: String? = repository.sendServiceRequest(requestBody, requestId)



        // Null and "" both end up here. The cost record stays and never gets a business code.
        if (result.isNullOrEmpty()) {
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        // The full ApiResponse<AlipayUserCertifyResult> type is built here, so data is parsed into
        // that class instead of a generic structure.
        val response: ApiResponse<AlipayUserCertifyResult>? = JsonHelper.fromJson(
            result,
            ParameterizedTypeImpl(
                rawType = ApiResponse::class.java,
                typeArguments = AlipayUserCertifyResult::class.java
            )
        )
        // A null result shares -9999 with the empty-body case and differs only by message. The
        // cost record is removed only on this path.
        if(response == null){
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.instance.logError("NetData",
                "GsonHelper.fromJson failure service "+serviceName+" interfaceName "+ interfaceName+" params "+ NetData.buildQuery(NetData,params)+" result: "+result)
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        NetCostCollectHelper.setNetBusCode(requestId, response.code)


        when (response.code) {
            12000 -> {
                ApiResult.Success(response.data, response.message)
            }
            14003 -> {
                // The explicit type argument ties the error result to this function's return type.
                NetData.errorResult<AlipayUserCertifyResult>(NetData, response.code, response.message)
            }
            15001, 15004 -> {
                LoginExpireDialogHelper.instance.show(response.message)
                ApiResult.Failure(ServerException(response.code, response.message))
            }
            else -> {
                ApiResult.Failure(ServerException(response.code, response.message))
            }
        }
    } catch (e: Exception) {
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$requestId service: $serviceName interfaceName:$interfaceName  params: ${NetData.buildQuery(NetData,params)} error: ${e.message}"
        )

        // Cancellation yields a Failure with an empty message instead of propagating.
        val msg = if (e is CancellationException) {
            ""
        } else {
            when (e) {
                is i_2,
                is UnknownHostException,
                is m_2,
                is SSLException,
                is NoRouteToHostException,
                is SocketTimeoutException,
                is ConnectException -> {
                    // These network and TLS failures share one localized message. Any other
                    // exception exposes its own message, or "" if it has none.
                    getString(R.string.net_err_net)
                }
                else -> e.message.orEmpty()
            }
        }
        ApiResult.Failure(ApiException(errorMsg = msg))
    }
}
