package com.solvotec.room.core.msg.state

/**
 * Translation state of a text message in the room's message list.
 */
enum class RoomMsgUIStateTextTranslateStatus {
    Initial,
    Translating,
    Translated,
}
