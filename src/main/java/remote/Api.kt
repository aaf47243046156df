package remote

/** The request groups of net.NetData reachable as Api.User, Api.Moment and so on. */
object Api {
    val User get() = net.UserRequests
    val Moment get() = net.MomentRequests
    val Admin get() = net.AdminRequests
    val Room get() = net.RoomRequests
    val Relationship get() = net.RelationshipRequests
}
