/*
 * Runs one RPC call for AdminOperateShortcutsData and reduces every outcome to an ApiResult. The
 * flow has a fixed order: it opens a cost record, sends the RpcRequestBody through the repository,
 * decodes the JSON into ApiResponse<AdminOperateShortcutsData> and stores the business code on the
 * record. It then branches on that code. Transport and other exceptions are logged with the
 * request id and the query built from params, then wrapped in ApiException. Cancellation is the
 * one exception allowed to escape.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model.AdminOperateShortcutsData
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
 * Sends one RPC call and maps every outcome to an ApiResult. Any Exception thrown inside the try,
 * other than cancellation, ends as a Failure instead of propagating.
 */
internal suspend fun NetData.realCallDto(
    service: String,
    interfaceName: String,
    params: Map<String, Any?>
): ApiResult<AdminOperateShortcutsData> {
    // The id is kept outside the try so the catch can still report it. Each NetCostCollectHelper
    // call and the repository request share this id.
    val requestId = describe()
    return try {
        // Registration comes first, so even a failed send leaves a record under requestId.
        NetCostCollectHelper.addNetRecord(
            requestId,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        val result = getRepository().sendServiceRequest(
            RpcRequestBody(service, interfaceName, params),
            requestId
        )
        // This covers null and "" alike. The result is a ServerException with -9999 and "Response
        // is null", and the cost record is not deleted.
        if (result.isNullOrEmpty()) {
            LogHelper.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }

        // The runtime type ApiResponse<AdminOperateShortcutsData> is built explicitly so the
        // parser can fill data with the model class instead of a generic structure.
        val apiResponse =
            JsonHelper.fromJsonType<ApiResponse<AdminOperateShortcutsData>>(
                result,
                ParameterizedTypeImpl(ApiResponse::class.java, AdminOperateShortcutsData::class.java)
            )
        // A null from fromJsonType counts as a decode failure. The record is dropped and the raw
        // reply is logged for inspection.
        if (apiResponse == null) {
            NetCostCollectHelper.deleteNetRecord(requestId)
            LogHelper.logError(
                "NetData",
                "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                    buildQuery(
                        params
                    )
                } result: $result"
            )
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }

        // This runs for every successfully decoded reply, whatever its code.
        NetCostCollectHelper.setNetBusCode(requestId, apiResponse.code)
        // 12000 is success, 14003 goes to errorResult, 15001/15004 show the login-expired dialog
        when (apiResponse.code) {
            15001, 15004 -> {
                // The dialog is shown with the server's message before the Failure is returned, so
                // callers get the error after the user has already been prompted.
                LoginExpireDialogHelper.show(apiResponse.message)
                return ApiResult.Failure(
                    ServerException(
                        apiResponse.code, apiResponse.message
                    )
                )
            }

            12000 -> {
                return ApiResult.Success(apiResponse.data, apiResponse.message)
            }

            14003 -> {
                // Code 14003 is the only case decided by errorResult, not by this function.
                return errorResult(apiResponse.code, apiResponse.message)
            }

            else -> {
                // Any code not listed above keeps the server's code and message inside a
                // ServerException.
                return ApiResult.Failure(ServerException(apiResponse.code, apiResponse.message))
            }
        }
    } catch (e: Exception) {
        LogHelper.logError(
            "NetData",
            "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${
                buildQuery(
                    params
                )
            } error: ${e.message}"
        )
        // Cancellation is rethrown. The listed transport errors share one localized
        // network message. Others keep their own message, or "" when null.
        val errorMsg = when (e) {
            is CancellationException -> throw e

            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException -> getString(R.string.network_connect_str)

            else -> e.message ?: ""
        }
        // For example, a ConnectException becomes ApiException(network_connect_str text). A
        // RuntimeException("boom") becomes ApiException("boom").
        return ApiResult.Failure(ApiException(errorMsg))
    }
}
