package app.net

import app.rpc.RpcRequestBody
import okhttp3.k_2
import zm.a_2
import zm.f_2
import zm.i_2
import zm.o_2

interface ApiService {


    /**
     * The gateway paths take a caller-supplied request_id, while the two report paths take none.
     * Every call returns the raw body as a nullable String for the caller to parse.
     */
    @o_2("gateway/v4/service")
    suspend fun sendServiceRequest(@a_2 body: RpcRequestBody,@i_2("request_id")requestId: String): String?


    @f_2("gateway/v3/timestamp")
    suspend fun fetchTimestamp(@i_2("request_id") requestId: String): String?


    @o_2("v3/apiReport")
    suspend fun postApiReport(@a_2 body: RpcRequestBody): String?

    @o_2("v3/behaviorReport")
    suspend fun postBehaviorReport(@a_2 body: RpcRequestBody): String?

    @o_2("gateway/v3/file/secret")
    suspend fun postSecretFile(@a_2 body: RpcRequestBody,@i_2("request_id")requestId: String): String?

    @o_2("gateway/v3/file/upload")
    suspend fun uploadFile(@a_2 body: k_2,@i_2("request_id")requestId: String): String?

    /** Request groups by name, the same objects NetApi hands out. */
    companion object {
        val Config2 get() = net.ConfigRequests
        val Moment get() = net.MomentRequests
        val PrinoLiaApi get() = net.UserRequests
        val Relation get() = net.RelationshipRequests
    }

    object Builder {
        // NetHelper keeps one Retrofit per host, so a changed app.api.host is followed.
        val instance: ApiService get() = NetHelper.create(ApiService::class.java)
    }

}
