package com.solvotec.room.core.msg.state

/**
 * Kinds of row in the room's message list; value is the adapter's item view type for that row.
 */
enum class RoomMsgUIStateType(val value: Int) {
    System(0),
    Text(1),
    Gift(2),
    Notice(3),
    MemberJoin(4),
    Card(5),
    BlindBox(6),
    Lottery(7),
    FamilyActivityValue(8),
    FollowOwnerGuide(9),
    JoinInteractGuide(10),
    CaldeRiaConvene(11),
    RoomCommonActivityWithBubble(12),
}
