package app.model

import o8.c_2

/**
 * users is nullable, so callers must treat null as an empty list.
 */
data class ConvUserList(
    @c_2("users") val users: List<ConvUserData>?
) {
    val usersValue: List<ConvUserData>? get() = users
}
