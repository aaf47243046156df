/*
 * Declares the Retrofit endpoints for gateway service requests, timestamp fetch, reports and file
 * transfer, each a suspend call returning the raw body as a String. Callers get an implementation
 * through Builder.instance, which asks NetHelper for a proxy bound to the current API host.
 */
package app.net

import app.rpc.RpcRequestBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiService {


    /**
     * Gateway, secret and upload calls carry a request_id header, while the two report endpoints
     * send none.
     */
    @POST("gateway/v4/service")
    suspend fun sendServiceRequest(@Body body: RpcRequestBody,@Header("request_id")requestId: String): String?


    @GET("gateway/v3/timestamp")
    suspend fun fetchTimestamp(@Header("request_id") requestId: String): String?


    @POST("v3/apiReport")
    suspend fun postApiReport(@Body body: RpcRequestBody): String?

    @POST("v3/behaviorReport")
    suspend fun postBehaviorReport(@Body body: RpcRequestBody): String?

    @POST("gateway/v3/file/secret")
    suspend fun postSecretFile(@Body body: RpcRequestBody,@Header("request_id")requestId: String): String?

    @POST("gateway/v3/file/upload")
    suspend fun uploadFile(@Body body: RequestBody,@Header("request_id")requestId: String): String?

    /** Request groups by name, the same objects NetApi hands out. */
    companion object {
        val Config2 get() = net.ConfigRequests
        val Moment get() = net.MomentRequests
        val PrinoLiaApi get() = net.UserRequests
        val Relation get() = net.RelationshipRequests
    }

    /**
     * Each read of instance calls NetHelper.create again, so a new proxy comes back on every
     * access.
     */
    object Builder {
        // NetHelper keeps one Retrofit per host, so a changed app.api.host is followed.
        val instance: ApiService get() = NetHelper.create(ApiService::class.java)
    }

}
