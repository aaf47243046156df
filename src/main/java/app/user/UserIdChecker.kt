package app.user

/**
 * Checks a user id before it is sent to the server.
 */
object UserIdChecker {

    /** The id itself when it is usable, or null when it is null or blank. */
    fun check(userId: String?): String? = userId?.takeIf { it.isNotBlank() }
}
