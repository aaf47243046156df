/*
 * Pairs a user id with an alias string; neither field may be null.
 */
package app.event

data class EditAlisaEvent(
    val userId: String,
    val alias: String
)
