package com.solvotec.chat.chat.mention

/**
 * The characters [from] until [to] of a message's text that mention the user [identity]; a tap
 * there opens that user.
 */
data class MentionClickRange(
    val from: Int,
    val to: Int,
    val identity: String,
)
