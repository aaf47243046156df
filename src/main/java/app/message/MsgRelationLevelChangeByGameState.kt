/*
 * Holds content, button text and a user id, all non-null strings.
 */
package app.message

data class MsgRelationLevelChangeByGameState(
    val content: String,
    val btnText: String,
    val userId: String,
)
