/*
 * Call request fields with defaults: supportSDK defaults to [0, 2] and permission to 4.
 */
package request.model

data class CreateChatCall(
    val callee: String = "",
    val cameraBanned: Int = 1,
    val micBanned: Int = 1,
    val supportSDK: List<Int> = listOf(
        0, 2
    ),
    val permission: Int = 1 + 3,
)
