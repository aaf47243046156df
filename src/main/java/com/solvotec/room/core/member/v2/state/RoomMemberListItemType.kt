package com.solvotec.room.core.member.v2.state

/**
 * Rows of the room member list; type is the adapter's item view type for that row.
 */
enum class RoomMemberListItemType(val type: Int) {
    TITLE(0),
    COMMON_MEMBER(1),
    MYSTIC_MEMBER(2),
    INTERACT_MEMBER(3),
    APPLYING_NUM(4),
    GROUP(5),
}
