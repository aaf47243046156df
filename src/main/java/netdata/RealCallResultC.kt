/*
 * Makes one RPC request and maps its JSON reply into an ApiResult<Any?>, leaving the payload
 * untyped. The id from NetData.describe() ties together the NetCostCollectHelper cost record and
 * the repository request, and it appears in the catch-block log. A non-empty reply is parsed as
 * ApiResponse<Any?>, its code is saved on the record, and the code chooses the outcome: 12000
 * gives Success, 14003 goes through NetData.errorResult, 15001 and 15004 show the login-expire
 * dialog, and the rest give Failure. Empty replies, unparseable replies and caught exceptions all
 * end as Failure, and cancellation alone is rethrown.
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
import com.solvotec.commonbase.R
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

/**
 * 调用一次获取网络接口，并传输到需要执行的Bean
 * 该方法追加了提示用户重新登录对话框
 */
suspend fun RealCallResultC(
    service: String,
    interfaceName: String,
    params: Map<String, Any>
): ApiResult<Any?> {
    // 唯一ID
    val describe = NetData.describe()
    // Every exception thrown in this block ends in the catch below; only cancellation is rethrown.
    try {
        // The record is opened before anything else so that later setNetBusCode or deleteNetRecord
        // calls keyed by describe have an entry to act on.
        NetCostCollectHelper.addNetRecord(
            describe,
            AppConfig.getRuntimeState(),
            System.currentTimeMillis(),
            service,
            interfaceName
        )
        // The reply is a string that may be null or empty, and both cases go to the check below.
        val result = NetData.getRepository().sendServiceRequest(
            RpcRequestBody(
                service,
                interfaceName,
                params
            ),
            describe
        )
        // A null or "" reply yields the "Response is null" failure, while whitespace-only text
        // still goes to the parser.
        if (!result.isNullOrEmpty()) {
            // Because Any is the payload class, data.data is whatever the parser produces for an
            // unspecified type.
            val data = JsonHelper.fromJson<ApiResponse<Any?>>(
                result,
                ParameterizedTypeImpl(
                    ApiResponse::class.java,
                    Any::class.java
                )
            )
            if (data != null) {
                // The code is saved before branching, so it is recorded for every parsed reply,
                // including failing ones.
                NetCostCollectHelper.setNetBusCode(describe, data.code)
                return when (data.code) {
                    // Only 12000 maps to Success, and its data may be null, in line with the Any?
                    // type.
                    12000 -> ApiResult.Success(
                        data.data,
                        data.message
                    )

                    14003 -> {
                        // 14003 is passed to NetData.errorResult with the code and message, and no
                        // dialog appears.
                        NetData.errorResult(
                            data.code,
                            data.message
                        )
                    }

                    15001 -> {
                        // 15001 and 15004 are treated the same: a reply {code:15001, message:m}
                        // shows m and returns Failure(ServerException(15001, m)).
                        LoginExpireDialogHelper.instance.show(data.message)
                        ApiResult.Failure(
                            ServerException(
                                data.code,
                                data.message
                            )
                        )
                    }

                    15004 -> {
                        LoginExpireDialogHelper.instance.show(data.message)
                        ApiResult.Failure(
                            ServerException(
                                data.code,
                                data.message
                            )
                        )
                    }

                    else -> ApiResult.Failure(
                        ServerException(
                            data.code,
                            data.message
                        )
                    )
                }
            } else {
                //打印Json 转换对象错误
                NetCostCollectHelper.deleteNetRecord(describe)
                // The record is deleted before this log, which keeps the raw reply and the
                // query-built params for inspecting the failed parse.
                LogHelper.instance.logError(
                    "NetData",
                    "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${
                        NetData.buildQuery(
                            params
                        )
                    } result: $result"
                )
                // -9999 is also used for an empty reply, so the message "data error" is what
                // identifies a parse failure.
                return ApiResult.Failure(
                    ServerException(
                        -9999,
                        "data error"
                    )
                )
            }
        } else {
            // On this path no business code is set and the cost record is not removed.
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            return ApiResult.Failure(
                ServerException(
                    -9999,
                    "Response is null"
                )
            )
        }
    } catch (e: Exception) {
        // This log runs before the when, so cancellation is also logged before it is rethrown.
        LogHelper.instance.logError(
            "NetData",
            "Call failure requestId:$describe service: $service interfaceName:$interfaceName" +
                    "  params: ${
                        NetData.buildQuery(params)
                    } error: ${e.message}"
        )
        // Cancellation is rethrown, the listed network failures share the connect_weak
        // text, and any other exception passes its own message through.
        return ApiResult.Failure(
            ApiException(
                when (e) {
                    is CancellationException -> throw e

                    is StreamResetException, is UnknownHostException,
                    is TimeoutException, is SSLException, is NoRouteToHostException,
                    is SocketTimeoutException, is ConnectException -> {
                        // For example, an SSLException gives the connect_weak text,
                        // IllegalArgumentException("bad") gives ApiException("bad"), and a null
                        // message gives "".
                        getString(R.string.connect_weak)
                    }

                    else -> e.message.orEmpty()
                }
            )
        )
    }
}
