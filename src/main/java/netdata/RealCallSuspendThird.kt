/*
 * Sends one RPC call through the NetData repository and turns the raw JSON reply into an
 * ApiResult<CommentPage>. The request id from describe() comes first and is shared by the cost
 * record, the business code, the record deletion and each log line. Data passes through send, an
 * empty check, parsing into ApiResponse<CommentPage>, recording the code, and a branch on that
 * code. Apart from cancellation and non-Exception throwables, the function always returns a
 * result.
 */
package netdata

import app.api.AppConfig
import app.common.flow.ApiResult
import app.dialog.LoginExpireDialogHelper
import app.helper.NetCostCollectHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getString
import app.model2.CommentPage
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
 * Returns Success only for business code 12000. Server-side failures use ServerException, and any
 * caught Exception other than cancellation becomes an ApiException failure.
 */
public suspend fun NetData.RealCallSuspendThird(
    service: String, interfaceName: String,
    params: Map<String, Any?>
): ApiResult<CommentPage> {
    // 生成请求标识，便于日志追踪和问题定位
    val requestId = describe()
    // Recording, building and sending all sit inside the try. Their exceptions, except
    // cancellation, therefore end as a Failure instead of propagating.
    try {
        // 记录请求信息（包括ID、时间戳、服务名、接口名）
        NetCostCollectHelper.addNetRecord(requestId, AppConfig.getRuntimeState(), System.currentTimeMillis(), service, interfaceName)
        // 获取数据仓库实例，实际承担网络请求的处理
        val momentRepository = getRepository()
        // 封装请求参数：将服务名、接口名和参数等信息封装为请求实体
        val requestBody = RpcRequestBody(service, interfaceName, params)
        // 核心：执行网络请求，发送请求体到服务端并获取原始响应字符串
        val result = momentRepository.sendServiceRequest(requestBody, requestId)

        // Null and empty bodies are treated the same here, and both give -9999 with "Response is
        // null". The cost record added earlier is left in place, and no business code is recorded.
        if (result.isNullOrEmpty()) {
            // 响应为空：记录错误日志
            LogHelper.instance.logError("NetData", "result isNullOrEmpty")
            // 响应为空返回一般性错误（码为-9999，提示响应为空）
            return ApiResult.Failure(ServerException(-9999, "Response is null"))
        }
        // 解析响应：将服务端返回的JSON字符串解析为ApiResponse对象
        val response = JsonHelper.fromJsonType<ApiResponse<CommentPage>>(result,
            ParameterizedTypeImpl(ApiResponse::class.java, CommentPage::class.java))

        // An unparseable body returns -9999 as well, told apart only by the message "data error".
        // This path removes the cost record and logs the raw body, so setNetBusCode is called only
        // for parsed replies.
        if (response == null) {
            // 清除当前请求的记录
            NetCostCollectHelper.deleteNetRecord(requestId)
            // 解析失败：记录错误日志，包含请求信息和原始响应数据，便于分析解析错误原因
            LogHelper.instance.logError("NetData", "GsonHelper.fromJson failure service $service interfaceName $interfaceName params ${buildQuery(params)} result: $result")
            // 解析失败返回一般性错误（码为-9999，提示数据错误）
            return ApiResult.Failure(ServerException(-9999, "data error"))
        }
        // 记录业务响应码
        NetCostCollectHelper.setNetBusCode(requestId, response.code)

        // 根据业务响应码处理不同情况
        return when (response.code) {
            // This is the single Success path. It forwards the parsed data and message as they
            // are.
            12000 -> {
                // 成功情况：业务码12000表示成功，封装成功结果（携带数据和响应消息）
                ApiResult.Success(response.getData(), response.getMessage())
            }
            // The dialog is shown for every reply with either code, then a Failure is returned.
            // That Failure carries the same message and the server's original code.
            15001, 15004 -> {
                // 登录过期情况：两种不同的登录过期状态码，统一处理逻辑

                // 显示登录过期提示弹窗
                LoginExpireDialogHelper.instance.show(response.getMessage())
                // 封装失败结果，携带错误码和错误消息
                ApiResult.Failure(ServerException(response.code, response.getMessage()))
            }
            // NetData.errorResult supplies the result for 14003, and this branch shows no dialog.
            // A code that no branch names, such as 14002, ends in else.
            14003 -> {
                // 交由 NetData 的错误码处理逻辑生成结果
                errorResult(response.code, response.getMessage())
            }
            else -> {
                // 其他业务错误码：封装为失败结果
                ApiResult.Failure(ServerException(response.code, response.getMessage()))
            }
        }
    } catch (ex: Exception) {
        // This is the cancellation type that kotlinx.coroutines uses, so rethrowing it first keeps
        // a cancelled call from turning into a Failure. An Error falls outside the Exception
        // catch. Worked cases: an SSLException maps to the home_request_fail string, and other
        // exceptions map to their own message, or "" when they have none.
        if (ex is CancellationException) throw ex
        // 捕获请求过程中的所有异常（网络异常、解析异常、逻辑异常等）
        // 记录请求失败日志：包含请求标识、服务名、接口名、请求参数、错误信息
        LogHelper.instance.logError("NetData", "Call failure requestId:$requestId service: $service interfaceName:$interfaceName  params: ${buildQuery(params)} error: ${ex.message}")
        // 根据异常类型生成友好的错误提示信息
        val errorMessage = when (ex) {
            // 协程被取消：通常是调用方主动取消请求，不需要特殊提示
            is CancellationException -> ""
            // 主机未知异常：无法解析给定的主机名（如URL错误、网络配置问题）
            // SSL异常：SSL握手失败、证书验证失败等
            // 网络不可达：目标主机无法通过当前网络访问
            // Socket超时：连接或读取数据超时
            // 连接异常：无法建立与服务器的连接
            is StreamResetException,
            is UnknownHostException,
            is TimeoutException,
            is SSLException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is ConnectException -> getString(R.string.home_request_fail)
            else -> ex.message ?: ""
        }
        // This failure has no server code. An exception without a message gives an empty
        // message.
        return ApiResult.Failure(ApiException(errorMessage))
    }
}
