package com.solvotec.chat.entity

/**
 * The send state a chat message shows: sent or received, waiting for a result (own message or
 * another's being processed), or failed.
 */
enum class MsgStatus {
    Normal,
    SelfLoading,
    OtherLoading,
    Failure,
}
