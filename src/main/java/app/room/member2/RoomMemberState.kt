package app.room.member2

import app.room.member.RoomMsgMemberFamilyBadgeState
import app.room.member.RoomMsgMemberState

// The message sender shown beside a room message, and their family badge, under the names the
// message UI states use.
typealias RoomMemberState = RoomMsgMemberState
typealias FamilyBadgeState = RoomMsgMemberFamilyBadgeState
