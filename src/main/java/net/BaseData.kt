package net

import app.common.flow.ApiResult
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

    /**
     * Returns a random UUID string, used as the per-call request id.
     */
    fun describe(): String {
        return UUID.randomUUID().toString()
    }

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

    /**
     * One server call whose reply data is a D: through net.NetData.realCallData, so the request
     * is recorded, sent by the repository and its ApiResponse mapped like every other.
     */
    @Suppress("UNCHECKED_CAST")
    suspend inline fun <reified D> request(
        service: String, interfaceName: String, params: Map<*, *> = emptyMap<String, Any?>()
    ): ApiResult<D> = NetData.realCallData<D>(service, interfaceName, params) as ApiResult<D>
}
