/*
 * Wraps the user list from the JSON users key, which may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ConvUserList(
    @SerializedName("users") val users: List<ConvUserData>?
) {
    val usersValue: List<ConvUserData>? get() = users
}
