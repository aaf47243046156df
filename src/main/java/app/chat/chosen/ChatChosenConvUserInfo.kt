/*
 * Immutable record of one chosen user; ChosenUsersViewModel keys these by userId.
 */
package app.chat.chosen

data class ChatChosenConvUserInfo(
    val userId: String,
    val name: String,
    val avatar: String,
    val nationalFlag: String
)
