package api

/** The admin requests (net.AdminRequests) reachable as AdminApi.Admin. */
object AdminApi {
    val Admin get() = net.AdminRequests
}
