package com.solvotec.room.core

import app.binding5.RoomLayoutBinding
import app.binding5.RoomLayoutBinding2

// The room screen's views under the names the room code reads them by; the two bindings hold
// them under their layouts' field names.

internal val RoomLayoutBinding2.barrageView get() = barrage
internal val RoomLayoutBinding2.roomInputView get() = input
internal val RoomLayoutBinding2.touchLayout get() = cleanReceiver
internal val RoomLayoutBinding2.containerGiftDrawer get() = giftDrawer
internal val RoomLayoutBinding2.panelView get() = panelSwitch

internal val RoomLayoutBinding.lotteryEntranceView get() = roomLotteryEntranceView
internal val RoomLayoutBinding.noticeView get() = roomNoticeView
internal val RoomLayoutBinding.screenRecordSign get() = imageRecord
internal val RoomLayoutBinding.uiMsgRvContainer get() = roomUiMsgContainer
