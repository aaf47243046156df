package app.chat.call

/**
 * Whose video a call page shows full screen: one member, the host, the group, every member,
 * the multi-person layout, or oneself.
 */
sealed class CallRole {
    data class CallMemberRole(val userId: String) : CallRole()
    class CallHostRole : CallRole()
    class CallGroupRole : CallRole()
    class AllMembers : CallRole()
    class MultiMode : CallRole()
    class SelfRole : CallRole()

    /** Roles without a member are equal when they are of the same kind. */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun toString(): String = this::class.simpleName ?: "CallRole"
}
