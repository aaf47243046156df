package net

import app.common.flow.ApiResult
import app.log.JsonHelper
import app.net.ApiException
import app.net.ApiService
import java.util.UUID

/**
 * What every NetData shares: the repository that sends the requests, the per-call request id, the
 * params as they are logged and the failure made from a server code.
 */
open class BaseData : NetApi() {

    /**
     * The Retrofit service built on NetHelper's OkHttp client, against AppConfig.getApiHostUrl().
     */
    fun getRepository(): ApiService = ApiService.Builder.instance

    @get:JvmName("repositoryValue")
    val repository: ApiService get() = getRepository()

    /**
     * Returns a random UUID string, used as the per-call request id.
     */
    fun describe(): String {
        return UUID.randomUUID().toString()
    }

    fun generateRequestId(): String = describe()

    /**
     * Relies on Map.toString for logging, so a null map logs as "null" and mapOf("a" to 1) logs as
     * "{a=1}".
     */
    fun buildQuery(params: Map<*, *>?): String {
        return params.toString()
    }

    /**
     * Produces an ApiException carrying the server code, unlike the ServerException used for other
     * codes.
     */
    fun errorResult(
        serverCode: Int,
        message: String?,
    ): ApiResult.Failure {
        return ApiResult.Failure(ApiException(serverCode, message))
    }

    fun handleErrorCode(code: Int, message: String?): ApiResult.Failure = errorResult(code, message)

    /**
     * One server call whose reply data is a D: through net.NetData.realCallData, so the request
     * is recorded, sent by the repository and its ApiResponse mapped like every other.
     */
    @Suppress("UNCHECKED_CAST")
    suspend inline fun <reified D> request(
        service: String, interfaceName: String, params: Map<*, *> = emptyMap<String, Any?>()
    ): ApiResult<D> = NetData.realCallData<D>(service, interfaceName, params) as ApiResult<D>

    // The same helpers under the other names the request code calls them by.
    val api: ApiService get() = getRepository()
    val describe: String get() = describe()
    fun httpTokenError(code: Int, message: String?): ApiResult.Failure = errorResult(code, message)
    fun getOrCreateRequester(): ApiService = getRepository()
    fun createRequestId(): String = describe()
    fun handleSpecialCode(code: Int, message: String?): ApiResult.Failure = errorResult(code, message)
    fun toJson(data: Any?): String = JsonHelper.toJson(data)
    fun describe(netData: BaseData): String = netData.describe()
    fun getRepository(netData: BaseData): ApiService = netData.getRepository()
    fun buildQuery(netData: BaseData, params: Map<*, *>?): String = netData.buildQuery(params)
    fun errorResult(netData: BaseData, serverCode: Int, message: String?): ApiResult.Failure =
        netData.errorResult(serverCode, message)
}

fun Map<*, *>?.buildQuery(): String = toString()
