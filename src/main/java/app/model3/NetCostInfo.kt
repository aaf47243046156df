package app.model3

import o8.c_2

/**
 * Only service, interfaceName and the two status codes may be null; every other field is declared
 * non-null.
 */
data class NetCostInfo(
    @c_2("request_id")
    val requestId: String,
    @c_2("request_time")
    val requestTime: String,
    @c_2("net_work")
    val netWorkType: Int,
    @c_2("service")
    val service: String?,
    @c_2("interface")
    val interfaceName: String?,
    @c_2("request_chain")
    val requestChain: String,
    @c_2("access_use_time")
    val connectCost: Int,
    @c_2("http_status_code")
    val httpStatusCode: Int?,
    @c_2("bus_status_code")
    val busStatusCode: Int?
)
