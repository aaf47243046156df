/*
 * Records the timing and status of one network request for Gson, mapping fields to snake_case keys
 * such as access_use_time.
 */
package app.model3

import com.google.gson.annotations.SerializedName

/**
 * Service, interface name and both status codes may be null; the other fields must be given to the
 * constructor.
 */
data class NetCostInfo(
    @SerializedName("request_id")
    val requestId: String,
    @SerializedName("request_time")
    val requestTime: String,
    @SerializedName("net_work")
    val netWorkType: Int,
    @SerializedName("service")
    val service: String?,
    @SerializedName("interface")
    val interfaceName: String?,
    @SerializedName("request_chain")
    val requestChain: String,
    @SerializedName("access_use_time")
    val connectCost: Int,
    @SerializedName("http_status_code")
    val httpStatusCode: Int?,
    @SerializedName("bus_status_code")
    val busStatusCode: Int?
)
