package request

/** The moment requests under the name some presenters import; the same object as NetApi.Moment. */
object MomentRequest {
    val Api get() = net.MomentRequests
}
