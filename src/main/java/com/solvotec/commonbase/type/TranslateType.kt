package com.solvotec.commonbase.type

/** Where a translated text comes from. */
enum class TranslateType(val type: Int) { C2C(1), GroupChat(2), RoomMsg(3), Moment(4), Comment(5), RoomInfo(6), Barrage(7), AdminNotice(8), Other(0) }
