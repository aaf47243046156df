package com.solvotec.chat.call.type

/**
 * The kinds of notice carried as custom data in a call's IM group, with the type value on the
 * wire.
 */
enum class ChatCallNoticeType(val type: Int) {
    Refresh(1),
    Close(2),
    MemberJoin(3),
    MemberLeave(4),
    Text(5),
    VideoDurationShareStart(6),
    VideoDurationShareEnd(7),
    VideoDurationWillLack(8),
    CommonToast(9),
}
